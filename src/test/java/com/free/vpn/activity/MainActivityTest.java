/*
 * Robolectric tests for the main screen. They cover the views on start, connecting through VPN
 * consent to starting OpenVPNService, and the refusals for a bad config or no network. They also
 * cover the automatic server entry, the clock, cancelling and disconnecting, dark mode, the drawer
 * menu, back handling and the apps button. Tests seed a server with saveServer, and open() then
 * builds the activity, drains the looper and takes the permission request off the queue, so later
 * checks see only the activities the test itself starts. The helpers are package-visible;
 * forgetEarlierScreens is also used by the policy screens test.
 */
package com.free.vpn.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.free.vpn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collection;

import broadcast.LocalBroadcaster;
import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.VpnStatus;
import decoder.StringDecoder;
import model.PhotoItem;
import storage.AppState;
import storage.Counters;
import vpn.ProfileBinder;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static final String CONFIG = "client\ndev tun\nproto udp\nremote 127.0.0.1 1194\n<ca>\nTEST CA\n</ca>\n";

    static void saveServer(String config) {
        // A server built from a StringDecoder name, a config, a country code and a country name,
        // labelled and saved as the selected server the screen reads on start.
        PhotoItem server = new PhotoItem(StringDecoder.decode(-1511706760396L), config, "de", "Germany");
        server.label = "Frankfurt";
        AppState.Preferences.save(server);
    }

    static MainActivity open() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Setup posts work to the main looper, so the looper is drained before returning.
        ShadowLooper.idleMainLooper();
        // the notification permission request of onCreate
        shadowOf(activity).getNextStartedActivityForResult();
        return activity;
    }

    /** Lets the drawer's slide run: frames advance the clock, computeScroll moves the drawer. */
    static void settle(MainActivity activity) {
        // One second of clock time in ten steps, enough for the drawer to finish opening or
        // closing.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            activity.drawerLayout.computeScroll();
        }
    }

    static void tap(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Click handlers may post work, so the looper is drained after each tap.
        ShadowLooper.idleMainLooper();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void opensThroughTheApplicationWithItsViews() {
        saveServer(CONFIG);
        MainActivity activity = open();
        // The drawer menu must hold eight rows, and dark mode starts off when nothing is stored.
        assertEquals("Version 1.0.12", text(activity, R.id.appVersion));
        assertEquals(8, ((RecyclerView) activity.findViewById(R.id.appList)).getAdapter().getItemCount());
        assertFalse(activity.darkModeSwitch.isChecked());
        assertEquals("Germany", text(activity, R.id.serverNameText));
        // the server list's address is hidden: the request fails and the list stays empty
        assertTrue(MainActivity.servers.isEmpty());
        assertEquals(activity.getString(R.string.status_not_connected), text(activity, R.id.connectionStatus));
    }

    @Test
    public void connectAsksForConsentThenStartsTheEngineOnce() {
        saveServer(CONFIG);
        // A non-null prepare result means the system must ask for consent first, so the tap may
        // only start that intent.
        ShadowVpnService.setPrepareResult(new Intent("consent"));
        MainActivity activity = open();
        tap(activity, R.id.connectAnimation);
        ShadowActivity.IntentForResult consent = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("consent", consent.intent.getAction());
        // Before consent there is no second activity start and no service start.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertNull(shadowOf(activity.getApplication()).getNextStartedService());

        // Delivering RESULT_OK for the consent intent is what starts the engine, and exactly one
        // service start follows.
        shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_OK, null);
        Intent service = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(OpenVPNService.class.getName(), service.getComponent().getClassName());
        assertNull(shadowOf(activity.getApplication()).getNextStartedService());
        // The started profile is shared through ProfileBinder.connectedProfile; its server comes
        // from CONFIG's remote line, and app filtering is off.
        assertSame(activity.profile, ProfileBinder.connectedProfile);
        assertEquals("127.0.0.1", activity.profile.server);
        assertFalse(activity.profile.appFilterEnabled);
        // The counter under the same key that the usage test seeds as its total is now 1.
        assertEquals(1L, Counters.instance.getLong(StringDecoder.decode(-1799469569228L)));
        assertEquals("Connecting to Germany…", text(activity, R.id.connectionStatus));
        // The last log entry names the host, port and protocol taken from CONFIG.
        assertEquals("Connecting to 127.0.0.1:1194 (udp)", VpnStatus.getlogbuffer()[VpnStatus.getlogbuffer().length - 1].toString());
    }

    @Test
    public void aBadConfigOrNoNetworkStartsNothing() {
        // This config has no <ca> block, so connecting stops with error_no_ca; a null prepare
        // result means no consent step is needed.
        saveServer("client\nremote 127.0.0.1 1194\n");
        ShadowVpnService.setPrepareResult(null);
        MainActivity activity = open();
        tap(activity, R.id.connectAnimation);
        assertNull(shadowOf(activity.getApplication()).getNextStartedService());
        assertEquals(activity.getString(R.string.error_no_ca), ShadowToast.getTextOfLatestToast());
        assertEquals(activity.getString(R.string.status_not_connected), text(activity, R.id.connectionStatus));

        // stopVpn ends the failed attempt; with no active network, the next tap stops at the
        // no-internet check.
        activity.stopVpn();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        tap(activity, R.id.connectAnimation);
        assertEquals(activity.getString(R.string.error_no_internet), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity.getApplication()).getNextStartedService());
    }

    @Test
    public void theAutomaticEntryConnectsWithThePickedServersConfig() {
        saveServer("client\nremote 10.0.0.1 1194\n");
        ShadowVpnService.setPrepareResult(null);
        MainActivity activity = open();
        // The selected server gets the automatic label and goes into the list beside a Netherlands
        // entry using CONFIG; connecting then uses the Netherlands config rather than the selected
        // server's own 10.0.0.1.
        activity.selectedServer.label = activity.getString(R.string.server_label);
        MainActivity.servers.add(activity.selectedServer);
        MainActivity.servers.add(new PhotoItem(StringDecoder.decode(-1511706760396L), CONFIG, "nl", "Netherlands"));
        tap(activity, R.id.connectAnimation);
        assertEquals("127.0.0.1", activity.profile.server);
        assertEquals("Connecting to Netherlands…", text(activity, R.id.connectionStatus));
    }

    @Test
    public void theClockTicksUntilTheScreenIsDestroyed() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // The clock runnable is posted by hand, and its text is then cleared, so only a later tick
        // can fill it again.
        activity.clockHandler.post(activity.clockRunnable);
        ShadowLooper.idleMainLooper();
        activity.clockText.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(text(activity, R.id.clockText).isEmpty());
        // After destroy the runnable is no longer scheduled, so the cleared text is still empty a
        // second later.
        controller.pause().stop().destroy();
        activity.clockText.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(text(activity, R.id.clockText).isEmpty());
    }

    @Test
    public void aTapCancelsAnAttemptAndDisconnectingIsConfirmed() {
        saveServer(CONFIG);
        ShadowVpnService.setPrepareResult(null);
        MainActivity activity = open();
        tap(activity, R.id.connectAnimation);
        // A tap during an attempt cancels it: connecting is cleared and
        // OpenVPNService.stoppedByUser is set.
        assertTrue(activity.connecting);
        tap(activity, R.id.connectAnimation);
        assertFalse(activity.connecting);
        assertTrue(OpenVPNService.stoppedByUser);
        assertEquals(activity.getString(R.string.status_not_connected), text(activity, R.id.connectionStatus));

        // the engine's status broadcast reaches the screen; its state names are hidden tokens, so
        // the connected state is then set as that state would set it
        tap(activity, R.id.connectAnimation);
        Intent state = new Intent(StringDecoder.decode(-2383585121484L)).putExtra(StringDecoder.decode(-60007814348L), "CONNECTED");
        LocalBroadcaster.get(activity).sendBroadcast(state);
        ShadowLooper.idleMainLooper();
        // The screen stores the state extra of the local broadcast in vpnState.
        assertEquals("CONNECTED", activity.vpnState);
        // The fields and views are set to what a connected state shows, so the active animation
        // can be tapped.
        activity.connected = true;
        activity.setConnectingVisible(false);
        activity.connectAnimation.setVisibility(View.GONE);
        activity.activeAnimation.setVisibility(View.VISIBLE);

        tap(activity, R.id.activeAnimation);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancel in the disconnect dialog keeps the session, so connecting stays true.
        dialog.findViewById(dev.shreyaspatil.MaterialDialog.R.id.button_negative).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.connecting);

        // Reset here, so the next check proves that the confirm button set it.
        OpenVPNService.stoppedByUser = false;
        tap(activity, R.id.activeAnimation);
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(dev.shreyaspatil.MaterialDialog.R.id.button_positive).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(OpenVPNService.stoppedByUser);
        assertEquals(activity.getString(R.string.status_not_connected), text(activity, R.id.connectionStatus));

        // once paused, the screen no longer listens
        activity.onPause();
        // The same intent, now carrying EXITING, leaves vpnState at CONNECTED.
        LocalBroadcaster.get(activity).sendBroadcast(state.putExtra(StringDecoder.decode(-60007814348L), "EXITING"));
        ShadowLooper.idleMainLooper();
        assertEquals("CONNECTED", activity.vpnState);
    }

    /**
     * Robolectric can't recreate a live activity for a night-mode change: earlier tests' screens
     * are forgotten before a test changes the mode, and its own are gone by then.
     */
    static void forgetEarlierScreens() throws ReflectiveOperationException {
        // sActivityDelegates is AppCompatDelegate's private static collection of delegates;
        // emptying it through reflection leaves setDefaultNightMode nothing to recreate.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
    }

    @Test
    public void darkModeIsStoredAndShownAgain() throws Exception {
        forgetEarlierScreens();
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        // The switch is clicked on the already destroyed activity; it still stores true and sets
        // MODE_NIGHT_YES.
        first.pause().stop().destroy().get().darkModeSwitch.performClick();
        assertTrue(AppState.Preferences.prefs.getBoolean("onOffDarkMode", false));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // the app's start applies the stored value
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        // After a reset to follow-system, running Application.onCreate again restores YES from the
        // stored value.
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        ActivityController<MainActivity> reopened = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(reopened.pause().stop().destroy().get().darkModeSwitch.isChecked());
        // Clicking the checked switch turns dark mode off, which sets NO and stores false.
        reopened.get().darkModeSwitch.performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertFalse(AppState.Preferences.prefs.getBoolean("onOffDarkMode", true));
    }

    @Test
    public void drawerOpensFromTheToolbarAndItsRowsRoute() {
        MainActivity activity = open();
        RecyclerView menu = activity.findViewById(R.id.appList);
        String[] rows = {"Privacy policy", "Rate us", "Feedback"};
        String[] opened = {PrivacyPolicyActivity.class.getName(), "rating", "feedback"};
        for (int i = 0; i < rows.length; i++) {
            // Clicking the toolbar's ImageButton opens the drawer.
            for (int child = 0; child < activity.toolbar.getChildCount(); child++) {
                if (activity.toolbar.getChildAt(child) instanceof ImageButton) {
                    activity.toolbar.getChildAt(child).performClick();
                }
            }
            settle(activity);
            assertTrue(activity.drawerLayout.isOpen());
            for (int row = 0; row < menu.getChildCount(); row++) {
                // The menu row whose title matches is clicked, which closes the drawer and routes
                // to that row's target.
                if (((TextView) menu.getChildAt(row).findViewById(R.id.title)).getText().toString().equals(rows[i])) {
                    menu.getChildAt(row).performClick();
                }
            }
            settle(activity);
            assertFalse(activity.drawerLayout.isOpen());
            // Privacy policy starts an activity, while Rate us and Feedback add fragments tagged
            // "rating" and "feedback".
            if (i == 0) {
                assertEquals(opened[0], shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            } else {
                assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(opened[i]));
            }
        }
    }

    @Test
    public void backClosesTheDrawerThenHintsThenLeaves() {
        MainActivity activity = open();
        activity.drawerLayout.open();
        settle(activity);
        // The first back only closes the open drawer and leaves lastBackPressTime at 0, so no hint
        // is shown yet.
        activity.onBackPressed();
        settle(activity);
        assertFalse(activity.drawerLayout.isOpen());
        assertEquals(0L, activity.lastBackPressTime);

        // The second back shows a snackbar hint, set in Open Sans bold and coloured black.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        TextView hint = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(activity.getString(R.string.press_back_again_to_leave), hint.getText().toString());
        assertSame(ResourcesCompat.getFont(activity, R.font.open_sans_bold), hint.getTypeface());
        assertEquals(activity.getColor(R.color.black), hint.getCurrentTextColor());
        assertFalse(shadowOf(activity).isTaskMovedToBack());
        // A third back, with no time advanced, moves the task to the back instead of finishing it.
        activity.onBackPressed();
        assertTrue(shadowOf(activity).isTaskMovedToBack());
    }

    @Test
    public void appsButtonOpensTheAppListWithAToastWhileConnected() {
        MainActivity activity = open();
        tap(activity, R.id.appsButton);
        // While not connected, the apps button opens the app list for a result and shows no toast.
        assertEquals(InstalledAppActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertNull(ShadowToast.getLatestToast());
        activity.connected = true;
        tap(activity, R.id.appsButton);
        // While connected, it shows a toast with a StringDecoder text and still opens the list.
        assertEquals(StringDecoder.decode(-1107979834572L), ShadowToast.getTextOfLatestToast());
        assertEquals(InstalledAppActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}

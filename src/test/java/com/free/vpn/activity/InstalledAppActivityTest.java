/*
 * Robolectric tests for the installed-apps screen. The screen loads packages in the background and
 * lists them sorted by label, each with an icon and a per-app switch. Chips filter the list to
 * user or system apps, a count animates to match, and a mode with its include or exclude maps is
 * stored in AppState.Preferences. Five packages are installed into the shadow package manager
 * before each test, and the app under test also appears, which is why six titles are seen. open()
 * waits for the load and lays out the list, and the row helpers find rows by their package text,
 * so rows are only reachable after open().
 */
package com.free.vpn.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.free.vpn.R;
import com.l4digital.fastscroll.FastScrollRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import model.AppItem;
import storage.AppState;

@RunWith(RobolectricTestRunner.class)
public class InstalledAppActivityTest {
    /**
     * Icons keyed by package name, kept so a test can check that a row shows the very drawable
     * handed to the package manager.
     */
    private final HashMap<String, ColorDrawable> icons = new HashMap<>();

    @Before
    public void installApps() {
        // "alpha" is lower case, and the expected order puts it before "Beta", so the sort ignores
        // case; the last two packages carry FLAG_SYSTEM for the system chip.
        install("org.zeta", "Zeta", 0);
        install("org.alpha", "alpha", 0);
        install("org.beta", "Beta", 0);
        install("sys.camera", "Camera", ApplicationInfo.FLAG_SYSTEM);
        install("sys.dialer", "Dialer", ApplicationInfo.FLAG_SYSTEM);
    }

    private void install(String pkg, String label, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        // ApplicationInfo.loadLabel returns nonLocalizedLabel when it is set, so this becomes the
        // row title.
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        // Each package gets its own colour from the hash of its name, and
        // setUnbadgedApplicationIcon makes the package manager return that same drawable object.
        icons.put(pkg, new ColorDrawable(pkg.hashCode()));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setUnbadgedApplicationIcon(pkg, icons.get(pkg));
    }

    /**
     * Opens the screen and waits until the background load is delivered and counted, whatever the
     * saved mode; rows are laid out.
     */
    private InstalledAppActivity open() throws InterruptedException {
        InstalledAppActivity activity = Robolectric.buildActivity(InstalledAppActivity.class).setup().get();
        // Polls up to 400 times with 5 ms sleeps (about 2 s), idling the main looper each round so
        // the worker's posted result is delivered, until the progress dialog closes.
        for (int i = 0; i < 400 && activity.progressDialog.isShowing(); i++) {
            Thread.sleep(5);
            shadowOf(getMainLooper()).idle();
        }
        // The count animates, so the looper is advanced before the count is checked against the
        // adapter's size.
        finishCount();
        assertEquals(String.valueOf(activity.appAdapter.items.size()), activity.countText.getText().toString());
        // Without measure and layout a RecyclerView has no child rows; 2000 px of height fits all
        // six.
        layout(activity, 2000);
        return activity;
    }

    private static FastScrollRecyclerView layout(InstalledAppActivity activity, int height) {
        FastScrollRecyclerView list = activity.findViewById(R.id.rv_installed_apps);
        // Width is fixed at 480 px and both specs are EXACTLY, so the number of rows created
        // depends only on the height passed in.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, height);
        return list;
    }

    private static List<String> titles(InstalledAppActivity activity) {
        List<String> titles = new ArrayList<>();
        for (AppItem app : activity.appAdapter.items) {
            titles.add(app.title);
        }
        return titles;
    }

    private static View row(InstalledAppActivity activity, String pkg) {
        FastScrollRecyclerView list = layout(activity, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Rows are matched on their summary, which holds the package name; only laid-out
            // children are searched, so a row outside the visible height raises the
            // AssertionError.
            if (((TextView) row.findViewById(R.id.summary)).getText().toString().equals(pkg)) {
                return row;
            }
        }
        throw new AssertionError("no row for " + pkg);
    }

    private static SwitchCompat toggle(InstalledAppActivity activity, String pkg) {
        return row(activity, pkg).findViewById(R.id.toggle);
    }

    /** What a user does: touch the switch, which then flips. */
    private static void userToggle(InstalledAppActivity activity, String pkg) {
        SwitchCompat toggle = toggle(activity, pkg);
        // The touch comes before the click because only a switch change that follows a touch is
        // saved; a bare setChecked is ignored, as a later test checks.
        toggle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        toggle.performClick();
    }

    private static void finishCount() {
        // Three seconds of looper time lets the count animation finish in these tests.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void loadsSortedRowsWithLabelPackageIconAndSwitch() throws Exception {
        InstalledAppActivity activity = open();

        // The progress dialog was shown during the load and is closed once the rows arrive.
        assertTrue(ShadowDialog.getShownDialogs().contains(activity.progressDialog));
        assertFalse(activity.progressDialog.isShowing());
        // Five installed apps plus the app under test, sorted ignoring case.
        assertEquals(Arrays.asList("alpha", "Beta", "Camera", "Dialer", "Free VPN", "Zeta"), titles(activity));
        View row = row(activity, "org.zeta");
        assertEquals("Zeta", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertSame(icons.get("org.zeta"), ((ImageView) row.findViewById(R.id.icon)).getDrawable());
        // With no saved mode, every switch starts on.
        assertTrue(((SwitchCompat) row.findViewById(R.id.toggle)).isChecked());
    }

    @Test
    public void chipsFilterUserOrSystemAppsAndTheCountFollows() throws Exception {
        InstalledAppActivity activity = open();
        int all = titles(activity).size();

        // the count runs from the previous count to the new one
        activity.findViewById(R.id.chip_system).performClick();
        assertEquals(Arrays.asList("Camera", "Dialer"), titles(activity));
        // Right after the chip the list has already changed, but the count still shows the old
        // total while it animates.
        assertTrue(activity.countText.isAnimating);
        assertEquals(String.valueOf(all), activity.countText.getText().toString());
        finishCount();
        assertFalse(activity.countText.isAnimating);
        assertEquals("2", activity.countText.getText().toString());

        // user apps; a second change while the count still runs does not retarget it
        activity.findViewById(R.id.chip_user).performClick();
        assertFalse(titles(activity).contains("Camera"));
        assertTrue(titles(activity).containsAll(Arrays.asList("alpha", "Beta", "Zeta")));
        // Tapping user again unchecks it and brings every app back, yet the running count keeps
        // its first target: all minus the two system apps.
        activity.findViewById(R.id.chip_user).performClick();
        assertEquals(all, titles(activity).size());
        finishCount();
        assertEquals(String.valueOf(all - 2), activity.countText.getText().toString());
    }

    @Test
    public void modeRadiosAreStoredAndCheckedOnReopen() throws Exception {
        InstalledAppActivity activity = open();
        assertTrue(activity.allAppsRadio.isChecked());

        // Modes are 1 for all apps, 2 for exclude and 3 for include; in exclude mode with nothing
        // saved, alpha's switch is off.
        activity.excludeRadio.performClick();
        assertEquals(2, AppState.Preferences.getMode());
        assertFalse(toggle(activity, "org.alpha").isChecked());
        activity.includeRadio.performClick();
        assertEquals(3, AppState.Preferences.getMode());
        // A second screen reads the stored mode back and checks the matching radio; the first
        // screen is still used afterwards.
        assertTrue(open().includeRadio.isChecked());

        activity.allAppsRadio.performClick();
        assertEquals(1, AppState.Preferences.getMode());
        // Back in mode 1, every switch is on again.
        assertTrue(toggle(activity, "org.alpha").isChecked());
        assertTrue(open().allAppsRadio.isChecked());
    }

    @Test
    public void touchedSwitchesSaveIntoTheModesMapAndShowOnReopen() throws Exception {
        // Mode 2 is stored before opening, so rows bind against the exclude map.
        AppState.Preferences.setMode(2);
        InstalledAppActivity activity = open();
        userToggle(activity, "org.zeta");
        userToggle(activity, "org.beta");
        // Zeta is touched twice and ends off and unsaved, beta is touched once and stays; each
        // saved key maps to itself.
        userToggle(activity, "org.zeta");
        // a change without a touch (as when rows are bound) saves nothing
        toggle(activity, "org.alpha").setChecked(true);
        HashMap<String, String> excluded = new HashMap<>();
        excluded.put("org.beta", "org.beta");
        assertEquals(excluded, AppState.Preferences.getMap("selectAppsNot"));

        InstalledAppActivity reopened = open();
        assertTrue(toggle(reopened, "org.beta").isChecked());
        assertFalse(toggle(reopened, "org.zeta").isChecked());
        assertFalse(toggle(reopened, "org.alpha").isChecked());

        // Include mode reads its own map, onlySelectApps, so beta, saved only for exclude, shows
        // off.
        reopened.includeRadio.performClick();
        assertFalse(toggle(reopened, "org.beta").isChecked());
        userToggle(reopened, "sys.camera");
        assertEquals("{sys.camera=sys.camera}", AppState.Preferences.getMap("onlySelectApps").toString());

        // mode 1: every switch on, and a change saves nothing
        reopened.allAppsRadio.performClick();
        assertTrue(toggle(reopened, "org.zeta").isChecked());
        userToggle(reopened, "org.zeta");
        // Neither map changed after the touch in mode 1.
        assertEquals(excluded, AppState.Preferences.getMap("selectAppsNot"));
        assertEquals("{sys.camera=sys.camera}", AppState.Preferences.getMap("onlySelectApps").toString());
    }

    @Test
    public void fastScrollShowsTheUpperCasedFirstLetter() throws Exception {
        InstalledAppActivity activity = open();
        FastScrollRecyclerView list = activity.findViewById(R.id.rv_installed_apps);
        // In a 100 px tall list only the top rows exist; position 3 is Dialer, so the bubble shows
        // "D", and position 0 is "alpha", shown as "A".
        list.scrollToPosition(3);
        layout(activity, 100);
        assertEquals("D", list.sectionText.toString());
        list.scrollToPosition(0);
        layout(activity, 100);
        assertEquals("A", list.sectionText.toString());
        // a position without a row gives the position itself
        assertEquals("99", activity.appAdapter.getSectionText(99).toString());
    }

    @Test
    public void backFinishesWithItsTransition() throws Exception {
        InstalledAppActivity activity = open();
        activity.findViewById(R.id.ibtn_back).performClick();
        assertTrue(activity.isFinishing());
        // Finishing sets slide_out_top as the exit transition.
        assertEquals(R.anim.slide_out_top, shadowOf(activity).getPendingTransitionExitAnimationResourceId());

        InstalledAppActivity other = open();
        // The toolbar's home item is handled, returns true and also finishes the screen.
        assertTrue(other.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(other.isFinishing());
    }
}

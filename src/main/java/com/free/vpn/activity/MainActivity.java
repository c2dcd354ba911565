/*
 * Main screen of a VPN client. onCreate builds the server list from fetched JSON, restores or
 * receives the selected server, and wires views and listeners. A tap on the connect view goes
 * through onClick to startVpnConnection, which builds a profile from a bundled asset or a stored
 * or fetched config. It then either asks for system VPN consent or calls applyProfile to start the
 * tunnel. Status broadcasts reach statusReceiver, which is registered in onResume and removed in
 * onPause, and onStateChanged uses them to drive the text, animations, the connected and
 * connecting flags, and the elapsed-time clock.
 */
package com.free.vpn.activity;

import ui.BaseActivity;
import ui.DrawerToggle;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.VpnService;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.free.vpn.R;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.snackbar.Snackbar;

import dev.shreyaspatil.MaterialDialog.MaterialDialog;

import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.VpnStatus;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;
import java.util.TimeZone;

import app.adapters.ImageListAdapter;
import broadcast.LocalBroadcaster;
import decoder.StringDecoder;
import app.speedtest.ActivityCallback;
import app.speedtest.AudioFocusTask;
import app.speedtest.DarkModeSwitchListener;
import app.speedtest.DeviceInfoHelper;
import app.speedtest.MediaFeatureHandler;
import handlers.MessageCallback;
import app.speedtest.MultiEventListener;
import handlers.StateCallback;
import app.vpn.ForceDarkHelper;
import app.vpn.ServerConfigLoader;

import com.google.gson.Gson;

import storage.AppState;
import storage.Counters;

import org.json.JSONArray;
import org.json.JSONObject;

import models.GalleryItem;
import model.PhotoItem;

import profile.ServerProfile;

import vpn.ProfileBinder;
import vpn.ProfileParser;
import vpn.VpnLauncher;
import vpn.VpnManager;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import imaging.ImageLoader;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Static, so every instance shares it; onCreate rebuilds it. An entry whose label matches
     * server_label gets index -1 and stands for a random pick. startVpnConnection draws that pick
     * from indexes 1 and up.
     */
    public static ArrayList<PhotoItem> servers;
    /**
     * Set once in onCreate from the current date and used as the prefix of the per-day counter key
     * in updateTrafficCounters. A session that runs past midnight keeps counting under the day the
     * activity was created.
     */
    public String dateKey;
    /**
     * Built by startVpnConnection and then changed further by applyProfile, so applyProfile needs
     * a successful startVpnConnection first.
     */
    public ServerProfile profile;
    /**
     * Comes from saved preferences or from a JSON intent extra in onCreate; onResume reloads it
     * from preferences if it is still null.
     */
    public PhotoItem selectedServer;
    /**
     * Self-reference set in onCreate. Methods that pass it as a Context need onCreate to have run
     * first.
     */
    public MainActivity activity;
    /**
     * Set true only when onStateChanged reaches case 5 and cleared only in cases 7 and 8. stopVpn
     * leaves it alone and waits for the broadcast.
     */
    public boolean connected = false;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity.
     * clockRunnable re-posts itself here.
     */
    public final Handler clockHandler = new Handler();
    public DrawerLayout drawerLayout;
    public LottieAnimationView connectAnimation, connectedAnimation, activeAnimation, pulseAnimation, spinAnimation, glowAnimation;
    public ImageView flagImage, appsButton;
    /**
     * Replaced with a new StateCallback handler on every onStart.
     */
    public Handler handler;
    public Toolbar toolbar;
    /**
     * Set when case 5 arrives; clockRunnable subtracts it from the current time.
     */
    public long clockStartTime;
    public TextView statusText, clockText, uploadText, downloadText, totalDownloadText, totalUploadText, serverNameText;
    public ConstraintLayout serverSelectLayout;
    public SwitchCompat darkModeSwitch;
    public RecyclerView menuList;

    /**
     * Set true by applyProfile and case 5, and cleared by stopVpn and cases 7 and 8.
     * startVpnConnection treats this flag or connected as a request to stop instead of connect.
     */
    public boolean connecting = false;
    /**
     * Last state string received. The delayed check in case 4 compares against it to see whether
     * the state has moved on.
     */
    public String vpnState = StringDecoder.decode(-167381996748L);
    /**
     * Launched from onCreate on Android 13 and later when a permission is not yet granted;
     * DeviceInfoHelper.TYPE_1 receives the result.
     */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
            DeviceInfoHelper.TYPE_1);

    /**
     * Opens InstalledAppActivity from the apps button; MediaFeatureHandler.TYPE_0 receives the
     * result.
     */
    public final ActivityResultLauncher<Intent> appsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            MediaFeatureHandler.TYPE_0);

    /**
     * Shows the system VPN consent screen when VpnService.prepare returns an intent; a
     * MultiEventListener on this activity gets the result.
     */
    public final ActivityResultLauncher<Intent> vpnLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MultiEventListener(MainActivity.this));

    /**
     * Gets broadcasts only between onResume and onPause. State and traffic rates are handled in
     * separate try blocks, so a failure in one still lets the other update.
     */
    public final BroadcastReceiver statusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // A missing state extra reaches onStateChanged as null, and that method returns
                // early on null.
                onStateChanged(intent.getStringExtra(StringDecoder.decode(-60007814348L)));
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }
            try {
                String downloadExtra = intent.getStringExtra(StringDecoder.decode(-85777618124L));
                String uploadExtra = intent.getStringExtra(StringDecoder.decode(-115842389196L));

                // A missing extra shows the connecting text. Otherwise only the part before the
                // first separator is kept, without its first character.
                String downloadRate = downloadExtra == null ? getString(R.string.status_connecting) : downloadExtra.split(StringDecoder.decode(-150202127564L))[0].substring(1);
                String uploadRate = uploadExtra == null ? getString(R.string.status_connecting) : uploadExtra.split(StringDecoder.decode(-158792062156L))[0].substring(1);

                // Writes to the views directly, so the receiver relies on being called on the main
                // thread.
                downloadText.setText(downloadRate);
                uploadText.setText(uploadRate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Passed to ForceDarkHelper.notifyHandler when the connect view is tapped while no attempt is
     * running; messages go to a MessageCallback.
     */
    public final Handler callbackHandler = new Handler(new MessageCallback(this, 0));

    /**
     * Reads the whole body line by line. readLine drops the line ends, so the lines are joined
     * with no separator. A failure while reading returns a fixed fallback string instead of
     * throwing, but failures when building the URL or opening the connection still propagate. The
     * finally block disconnects on every path after the connection is opened.
     */
    public final String fetchText() throws IOException, IllegalArgumentException {

        StringBuilder response = new StringBuilder();
        HttpURLConnection urlConnection = (HttpURLConnection) new URL(StringDecoder.decode(-2263326037196L)).openConnection();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
            String inputLine;
            while ((inputLine = reader.readLine()) != null) {
                response.append(inputLine);
            }
            return (response.toString());
        } catch (Exception e) {
            Log.getStackTraceString(e);
            return StringDecoder.decode(-2379290154188L);
        } finally {
            urlConnection.disconnect();
        }
    }

    /**
     * Works as a toggle: a running or pending connection is stopped, otherwise a profile is built
     * and the tunnel started. Every failure before the consent step shows a toast and returns, so
     * the status text and animations stay as they were.
     */
    public final void startVpnConnection() {
        if (connected || connecting) {
            stopVpn();
            return;
        }
        // getActiveNetworkInfo returns null when there is no active network, so that case counts
        // as offline along with a network that is neither connected nor connecting.
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = (activeNetwork != null) && activeNetwork.isConnectedOrConnecting();

        if (!isConnected) {
            Toast.makeText(activity, getString(R.string.error_no_internet), Toast.LENGTH_SHORT).show();
            return;
        }
        PhotoItem server = null;
        try {
            // The entry matching server_label stands for a random pick. The range skips index 0:
            // with 5 entries, nextInt(4) + 1 gives 1 to 4. With fewer than two entries nextInt
            // throws, and the catch below starts nothing.
            if (selectedServer.label.equalsIgnoreCase(getString(R.string.server_label))) {
                // pick a random server, skipping the first entry
                int startInclusive = 1;
                int endExclusive = servers.size();
                server = servers.get((new Random().nextInt(endExclusive - startInclusive) + startInclusive));
            } else {
                server = selectedServer;
            }

            // Both branches feed text to the same parser: bundled asset lines for most types, or
            // the item's own config string for the one type compared below.
            ProfileParser configParser = new ProfileParser();
            if (!server.type.equals(StringDecoder.decode(-1511706760396L))) {
                // For these types, config holds an asset file name, and open throws IOException if
                // no such asset exists.
                InputStream inputStream = getAssets().open(server.config);
                InputStreamReader inReader = new InputStreamReader(inputStream);
                BufferedReader br = new BufferedReader(inReader);
                String line;
                StringBuilder text = new StringBuilder();
                while ((line = br.readLine()) != null) {
                    text.append(line);
                    // readLine strips line ends, so a separator is appended after each line before
                    // parsing.
                    text.append(StringDecoder.decode(-1537476564172L));
                }
                br.readLine();
                br.close();
                configParser.parse(new StringReader(text.toString()));
            } else {
                // An empty config is fetched once and saved with the selection, so later connects
                // reuse the stored copy.
                if (server.config.isEmpty()) {
                    server = ServerConfigLoader.loadConfig(activity, server);
                    AppState.Preferences.save(selectedServer);
                }
                // A fetch that fails may leave config empty, and the parser then sees empty input.
                configParser.parse(new StringReader(server.config));
            }
            // The profile's name and server fields are overwritten from remoteHost and remotePort
            // only for asset-based types; the fetched type keeps whatever the parser set.
            profile = configParser.build();
            if (!server.type.equals(StringDecoder.decode(-1511706760396L))) {
                profile.creatorPackage = activity.getPackageName();
                profile.name = server.remoteHost;
                profile.server = server.remotePort;
            }
            // check returns a string resource id, and any value other than no_error_found is
            // turned into an exception carrying that message. The general catch below shows it as
            // a toast.
            if (profile.check(activity) != R.string.no_error_found) {
                throw new RemoteException(getString(profile.check(activity)));
            }
            // Credentials are filled in after validation: the user name takes the item's country,
            // the two passwords take fixed values, and usePassword is switched on.
            profile.userName = server.country;
            profile.password = StringDecoder.decode(-1546066498764L);
            profile.keyPassword = StringDecoder.decode(-1580426237132L);
            profile.usePassword = true;
        } catch (IOException | ProfileParser.ParseError e) {
            e.printStackTrace();
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        // prepare returns null once consent is already granted, and then the profile is applied
        // right away. Otherwise the consent screen opens and its result goes to vpnLauncher's
        // listener.
        Intent intent = VpnService.prepare(activity);
        if (intent != null) {
            vpnLauncher.launch(intent);
        } else {
            applyProfile();
        }
        // The block above returns on failure, so a server was chosen.
        if (server != null) {
            if (!server.country.isEmpty()) {
                serverNameText.setText(server.country);
            } else {
                serverNameText.setText(server.label);
            }
        }
        // Runs even while the consent screen is open, so the connecting text and animation show
        // before the user answers.
        statusText.setText(getString(R.string.status_connecting_server, serverNameText.getText()));
        statusText.setTextColor(getResources().getColor(R.color.accent));
        setConnectingVisible(true);
    }

    /**
     * Turns a state name into a case index, then updates the UI. Each branch first compares the
     * hash and then confirms with equals, so an unknown string leaves the index at -1 and only
     * vpnState changes.
     */
    public final void onStateChanged(String state) {

        if (state == null) return;
        // Stored before matching, so unknown states also count as a change for the delayed check
        // in case 4.
        vpnState = state;
        // map the state name to a case index
        int stateIndex = -1;
        switch (state.hashCode()) {
            case -2087582999:
                if (state.equals(StringDecoder.decode(-2065757541580L))) {
                    stateIndex = 5;
                }
                break;
            case -2026270421:
                if (state.equals(StringDecoder.decode(-2151656887500L))) {
                    stateIndex = 7;
                }
                break;
            case -1153699605:
                if (state.equals(StringDecoder.decode(-2108707214540L))) {
                    stateIndex = 6;
                }
                break;
            case -737963731:
                if (state.equals(StringDecoder.decode(-2022807868620L))) {
                    stateIndex = 4;
                }
                break;
            case -455703884:
                if (state.equals(StringDecoder.decode(-1872484013260L))) {
                    stateIndex = 0;
                }
                break;
            case -46558210:
                if (state.equals(StringDecoder.decode(-1924023620812L))) {
                    stateIndex = 1;
                }
                break;
            case 2020776:
                if (state.equals(StringDecoder.decode(-2001333032140L))) {
                    stateIndex = 3;
                }
                break;
            case 2656629:
                if (state.equals(StringDecoder.decode(-1979858195660L))) {
                    stateIndex = 2;
                }
                break;
            case 935892539:
                if (state.equals(StringDecoder.decode(-2207491462348L))) {
                    stateIndex = 8;
                }
                break;
            default:
                break;
        }
        switch (stateIndex) {
            case 0:
                // Only the text changes here; the colour and animations stay as the previous state
                // left them.
                statusText.setText(getString(R.string.status_pending));
                break;
            case 1:
            case 2:
                statusText.setText(getString(R.string.status_connecting_server, serverNameText.getText()));
                statusText.setTextColor(getResources().getColor(R.color.accent));
                setConnectingVisible(true);
                break;
            case 3:
                statusText.setText(getString(R.string.status_waiting_for_user_input));
                statusText.setTextColor(getResources().getColor(R.color.accent));
                setConnectingVisible(true);
                break;
            case 4:
                // The timer is never cancelled. Example: this state arrives at 0 s and another
                // state at 3 s, so at 10 s vpnState differs and nothing happens. If the same state
                // comes twice, two timers run and either one can stop the VPN.
                new Handler(Looper.getMainLooper())
                        .postDelayed(() -> {
                            // Still in this state after the wait: give up the attempt.
                            if (vpnState.equals(state)) stopVpn();
                        }, 10000L);
                break;
            case 5:
                // Both flags are set, so a later startVpnConnection call or a tap on the connect
                // view treats the session as active.
                connected = true;
                connecting = true;
                statusText.setText(getString(R.string.status_connected));
                connectAnimation.setVisibility(View.GONE);
                activeAnimation.setVisibility(View.VISIBLE);
                setConnectingVisible(false);
                pulseAnimation.playAnimation();
                glowAnimation.playAnimation();
                spinAnimation.playAnimation();
                // The clock starts from this moment, and posting with zero delay shows the first
                // value at once.
                clockStartTime = System.currentTimeMillis();
                clockHandler.postDelayed(clockRunnable, 0L);
                // Starts an AudioFocusTask on a background thread with arguments 2 and 0; onCreate
                // starts the same class with 1 and 0.
                Thread uploadThread = new Thread(new AudioFocusTask(MainActivity.this, 2, 0));
                uploadThread.start();
                break;
            case 7:
            case 8:
                // connected is true only after a case-5 visit, so the status text reset and
                // animation reset run only for a session that actually connected. A failed attempt
                // keeps its last status text.
                connecting = false;
                if (connected) {
                    connected = false;
                    statusText.setText(getString(R.string.status_not_connected));
                    resetAnimations();
                }
                // The total-upload view gets a fixed label here instead of a number.
                totalUploadText.setText(getString(R.string.status_incoming_outgoing));
                connectAnimation.setVisibility(View.VISIBLE);
                activeAnimation.setVisibility(View.GONE);
                setConnectingVisible(false);
                break;
            default:
                break;
        }
    }

    /**
     * Applies app filtering from the saved mode, starts the tunnel with the prepared profile, and
     * counts the connection. Mode 2 marks the stored apps as disallowed, mode 3 marks them as
     * allowed, and any other mode leaves the list empty and the flag untouched. Any exception is
     * only logged, so connecting then stays false and the counters stay unchanged.
     */
    public final void applyProfile() {
        try {
            int serversSelectType = AppState.Preferences.getMode();
            ArrayList<String> selectApps = new ArrayList<>();
            try {
                if (serversSelectType == 2) {
                    try {
                        // The package names are the keys of a stored map. A failing read gives an
                        // empty list, so the profile runs without a filter but keeps the disallow
                        // flag set just before.
                        selectApps = new ArrayList<>(AppState.Preferences.getMap(StringDecoder.decode(-1387152708812L)).keySet());
                    } catch (Exception e) {
                        selectApps = new ArrayList<>();
                    }
                    profile.appsDisallowed = true;
                } else if (serversSelectType == 3) {
                    try {
                        selectApps = new ArrayList<>(AppState.Preferences.getMap(StringDecoder.decode(-1447282250956L)).keySet());
                    } catch (Exception e) {
                        selectApps = new ArrayList<>();
                    }
                    profile.appsDisallowed = false;
                }
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }

            // Filtering is switched on only when at least one package was found, and the packages
            // go into allowedApps in both modes.
            if (selectApps.size() > 0) {
                profile.allowedApps.addAll(selectApps);
                profile.appFilterEnabled = true;
            }
            // The profile is published on VpnLauncher before start is called, so code reading
            // currentProfile sees this profile.
            VpnLauncher.currentProfile = profile;
            VpnLauncher.start(activity, profile, true, true);

            ProfileBinder.bind(profile, activity);
            // Set only after start and bind return without an exception.
            connecting = true;
            updateTrafficCounters();
            statusText.setText(getString(R.string.status_connecting_server, serverNameText.getText()));
            statusText.setTextColor(getResources().getColor(R.color.accent));
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    /**
     * Keeps two launch counts: one keyed by dateKey plus a suffix for today, and one running
     * total. It stores each read value plus one. For example, a day count of 3 and a total of 40
     * become 4 and 41.
     */
    public final void updateTrafficCounters() {
        long dayCount = Counters.instance.getLong(dateKey + StringDecoder.decode(-1614785975500L));
        long totalCount = Counters.instance.getLong(StringDecoder.decode(-1670620550348L));
        Counters.instance.putLong(dateKey + StringDecoder.decode(-1743634994380L), dayCount + 1L);
        Counters.instance.putLong(StringDecoder.decode(-1799469569228L), totalCount + 1L);
    }

    /**
     * Sets stoppedByUser before stopping, then calls the launcher, the manager and the service in
     * that order. An exception skips the remaining steps and the status text, but connecting and
     * the animation are already reset. connected clears only when the service's broadcast reaches
     * case 7 or 8.
     */
    public final void stopVpn() {
        try {
            connecting = false;
            setConnectingVisible(false);
            OpenVPNService.stoppedByUser = true;
            VpnLauncher.stop(this);
            VpnManager.instance.disconnect();
            VpnManager.service.destroy();
            statusText.setText(getString(R.string.status_not_connected));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public final void onBackPressed() {
        if (drawerLayout != null && drawerLayout.isOpen()) {
            drawerLayout.close();
        } else {
            // A second press within 2000 ms sends the task to the background instead of finishing
            // the activity. Example: a press at 0 s shows the hint, a press at 1.5 s leaves, and a
            // press at 2.5 s would show the hint again.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                try {
                    Snackbar snackbar = Snackbar.make(findViewById(R.id.main), getString(R.string.press_back_again_to_leave), Snackbar.LENGTH_SHORT);
                    TextView textView = snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
                    textView.setTypeface(ResourcesCompat.getFont(activity, R.font.open_sans_bold));
                    textView.setTextColor(ContextCompat.getColor(activity, R.color.black));
                    snackbar.show();
                } catch (Exception e) {
                    Log.getStackTraceString(e);
                    // A Toast with the same text is used when the Snackbar cannot be built or
                    // styled.
                    Toast.makeText(activity, getString(R.string.press_back_again_to_leave), Toast.LENGTH_SHORT).show();
                }
                // The window restarts from the time of the hint, not the time of the first press.
                lastBackPressTime = System.currentTimeMillis();
            } else {
                moveTaskToBack(true);
            }
        }
    }

    /**
     * Starts at 0, so the current time is far more than 2000 ms past it and the first back press
     * always shows the hint.
     */
    public long lastBackPressTime = 0;

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.serverSelectLayout) {
            StringDecoder.openActivity(activity, SelectServersActivity.class);
        } else if (i == R.id.connectAnimation || i == R.id.activeAnimation) {
            // A connected session asks for confirmation, and ActivityCallback handles the yes
            // button.
            if (connected) {
                String title = getString(R.string.dialog_disconnect_title);
                String message = getString(R.string.button_disconnect);
                String button1 = getString(R.string.yes);
                String button2 = getString(R.string.no);
                new MaterialDialog.Builder(this).setTitle(title).setMessage(message).setCancelable(false)
                        .setPositiveButton(button1, R.drawable.ic_success_grey_bg_green, new ActivityCallback(MainActivity.this))
                        .setNegativeButton(button2, R.drawable.ic_exit_grey_bg_primary, DeviceInfoHelper.TYPE_0)
                        .build().show();
            } else {
                // connectedAnimation is visible only while setConnectingVisible(true) is in
                // effect, so its visibility marks a pending attempt. A tap then cancels that
                // attempt; otherwise the handler is notified.
                if (connectedAnimation.getVisibility() == View.GONE) {
                    ForceDarkHelper.notifyHandler(activity, callbackHandler);
                } else {
                    stopVpn();
                }
            }
        } else if (i == R.id.appsButton) {
            // The toast is only informational, and the app picker opens whether or not a session
            // is connected.
            if (connected) {
                Toast.makeText(activity, StringDecoder.decode(-1107979834572L), Toast.LENGTH_SHORT).show();
            }
            final Intent intent = new Intent(activity, InstalledAppActivity.class);
            appsLauncher.launch(intent);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        activity = MainActivity.this;

        // Formats today's date with a fixed pattern in the English locale, so the counter key does
        // not change with the device language.
        dateKey = new SimpleDateFormat(StringDecoder.decode(-614058595532L), Locale.ENGLISH).format(Calendar.getInstance().getTime());
        toolbar = findViewById(R.id.toolbar);
        drawerLayout = findViewById(R.id.drawerLayout);
        menuList = findViewById(R.id.appList);
        statusText = findViewById(R.id.connectionStatus);
        serverSelectLayout = findViewById(R.id.serverSelectLayout);
        TemplateView templateView = findViewById(R.id.my_template);
        connectAnimation = findViewById(R.id.connectAnimation);
        activeAnimation = findViewById(R.id.activeAnimation);

        flagImage = findViewById(R.id.flagView);
        appsButton = findViewById(R.id.appsButton);
        serverNameText = findViewById(R.id.serverNameText);
        clockText = findViewById(R.id.clockText);
        connectedAnimation = findViewById(R.id.connectedAnimation);
        pulseAnimation = findViewById(R.id.pulseAnimation);
        glowAnimation = findViewById(R.id.glowAnimation);
        spinAnimation = findViewById(R.id.spinAnimation);
        downloadText = findViewById(R.id.downloadSpeedText);
        uploadText = findViewById(R.id.uploadSpeedText);
        totalDownloadText = findViewById(R.id.totalDownload);
        totalUploadText = findViewById(R.id.totalUpload);
        darkModeSwitch = findViewById(R.id.darkMode);
        TextView appVersion = findViewById(R.id.appVersion);
        appVersion.setText(getString(R.string.app_version, "1.0.12"));

        String jsonString = ServerConfigLoader.fetchServerList(MainActivity.this);
        ArrayList<PhotoItem> serverList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            // A JSON failure is only printed. Entries parsed before the bad one stay in the list,
            // and an unreadable response gives an empty list.
            JSONArray dataArray = jsonObject.getJSONArray(StringDecoder.decode(-974835848396L));

            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject dataObject = dataArray.getJSONObject(i);
                // Only the country comes from each entry; the other constructor values are fixed
                // decoded strings, and the label copies the country.
                String country = dataObject.getString(StringDecoder.decode(-1017785521356L));
                String city = StringDecoder.decode(-1052145259724L);
                StringDecoder.decode(-1077915063500L);
                StringDecoder.decode(-1082210030796L);
                StringDecoder.decode(-1086504998092L);
                String ipAddress = StringDecoder.decode(-1090799965388L);
                String status = StringDecoder.decode(-1095094932684L);
                StringDecoder.decode(-1099389899980L);
                StringDecoder.decode(-1103684867276L);
                PhotoItem server = new PhotoItem(city, ipAddress, country, status);
                server.label = country;
                serverList.add(server);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        servers = new ArrayList<>();
        int index = 0;
        // Real servers get consecutive indexes while the server_label entry gets -1. Example: A,
        // label, B gives 0, -1, 1.
        for (int loop = 0; loop < serverList.size(); loop++) {
            PhotoItem server = serverList.get(loop);
            if (server.label.equalsIgnoreCase(getString(R.string.server_label))) {
                server.index = -1;
            } else {
                server.index = index;
                index++;
            }
            servers.add(server);
        }
        try {
            if (AppState.Preferences.getSelected() == null) {
                // First run saves the first list entry as the selection. An empty list throws
                // here, and the catch only logs it.
                AppState.Preferences.save(servers.get(0));
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        try {
            // An intent carrying a server as JSON replaces the saved selection and connects
            // immediately. Without the extra, the saved selection is used.
            if (getIntent().getStringExtra(StringDecoder.decode(-665598203084L)) == null) {
                selectedServer = AppState.Preferences.getSelected();
            } else {
                String server = getIntent().getStringExtra(StringDecoder.decode(-712842843340L));
                selectedServer = new Gson().fromJson(server, PhotoItem.class);
                if (connected) {
                    stopVpn();
                }
                // Items of this type get their config fetched and saved before connecting, so
                // startVpnConnection finds it filled.
                if (selectedServer.type.equals(StringDecoder.decode(-760087483596L))) {
                    selectedServer = ServerConfigLoader.loadConfig(activity, selectedServer);
                    AppState.Preferences.save(selectedServer);
                }
                startVpnConnection();
            }
            if (!selectedServer.countryCode.isEmpty()) {
                serverNameText.setText(ForceDarkHelper.getCountryName(selectedServer.countryCode));
                // The flag image URL is built from a fixed prefix, the lowercased country code and
                // a fixed suffix.
                ImageLoader.getInstance().load(StringDecoder.decode(-785857287372L) + selectedServer.countryCode.toLowerCase() + StringDecoder.decode(-953361011916L)).into(flagImage, null);
            } else {
                serverNameText.setText(selectedServer.label);
                // Resource id 0 clears the flag when there is no country code.
                flagImage.setImageResource(0);
            }
        } catch (Exception e) {
            // A missing selection or a failed connect attempt is only logged, so the rest of setup
            // still runs.
            Log.getStackTraceString(e);
        }
        VpnStatus.initLogCache(activity.getCacheDir());
        boolean darkModeEnabled = AppState.Preferences.prefs.getBoolean("onOffDarkMode", false);
        // The listener is attached after setChecked, so restoring the saved value does not fire
        // it.
        darkModeSwitch.setChecked(darkModeEnabled);
        darkModeSwitch.setOnCheckedChangeListener(DarkModeSwitchListener.INSTANCE);
        Thread uploadThread = new Thread(new AudioFocusTask(MainActivity.this, 1, 0));
        uploadThread.start();
        serverSelectLayout.setOnClickListener(this);
        connectAnimation.setOnClickListener(this);
        activeAnimation.setOnClickListener(this);
        appsButton.setOnClickListener(this);
        DrawerToggle toggle = new DrawerToggle(MainActivity.this, drawerLayout, toolbar);
        DrawerArrowDrawable arrowDrawable = toggle.arrowDrawable;
        int color = getResources().getColor(R.color.accent);
        // The arrow is recoloured to the accent colour and redrawn only when its paint colour
        // differs.
        if (color != arrowDrawable.getPaint().getColor()) {
            arrowDrawable.getPaint().setColor(color);
            arrowDrawable.invalidateSelf();
        }
        // register the toggle as a drawer listener
        drawerLayout.addDrawerListener(toggle);
        // enable the drawer indicator and sync it with the drawer state
        if (!toggle.indicatorEnabled) {
            toggle.setUpIndicator(toggle.arrowDrawable,
                    toggle.drawer.isOpen() ? toggle.closeDescription : toggle.openDescription);
            toggle.indicatorEnabled = true;
        }
        // Position 1 draws the drawer-open form of the arrow and 0 the closed form, matching the
        // drawer as it is now.
        toggle.setPosition(toggle.drawer.isOpen() ? 1.0F : 0.0F);
        if (toggle.indicatorEnabled) {
            toggle.setUpIndicator(toggle.arrowDrawable,
                    toggle.drawer.isOpen() ? toggle.closeDescription : toggle.openDescription);
        }
        // Eight fixed menu entries with icons; ActivityCallback on this activity handles taps
        // through the adapter.
        menuList.setLayoutManager(new LinearLayoutManager(this));
        ArrayList<GalleryItem> items = new ArrayList<>();
        items.add(new GalleryItem(getString(R.string.button_privacy_policy), R.drawable.ic_privacy));
        items.add(new GalleryItem(getString(R.string.action_rate), R.drawable.ic_rate));
        items.add(new GalleryItem(getString(R.string.button_share), R.drawable.ic_share));
        items.add(new GalleryItem(getString(R.string.button_feedback), R.drawable.ic_feedback));
        items.add(new GalleryItem(getString(R.string.button_more_apps), R.drawable.ic_more_apps));
        items.add(new GalleryItem(getString(R.string.button_subscribe), R.drawable.ic_subscribe));
        items.add(new GalleryItem(getString(R.string.button_unsubscribe), R.drawable.ic_unsubscribe));
        items.add(new GalleryItem(getString(R.string.button_support), R.drawable.ic_support));
        ImageListAdapter listAdapter = new ImageListAdapter(activity, getSupportFragmentManager(), items, new ActivityCallback(MainActivity.this));
        menuList.setAdapter(listAdapter);
        listAdapter.notifyDataSetChanged();
        SharedPreferences sharedPreferences = getSharedPreferences(StringDecoder.decode(-171676964044L), Context.MODE_PRIVATE);
        // The flag read from this preferences file is only logged here.
        boolean isFirstLaunch = sharedPreferences.getBoolean(StringDecoder.decode(-248986375372L), false);
        Log.e(StringDecoder.decode(-218921604300L), isFirstLaunch + StringDecoder.decode(-283346113740L));
        // The permission is checked and requested only on Android 13 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            int readPermission = ContextCompat.checkSelfPermission(this, StringDecoder.decode(-287641081036L));
            if (readPermission != PackageManager.PERMISSION_GRANTED) {
                permissionLauncher.launch(StringDecoder.decode(-450849838284L));
            }
        }
    }

    /**
     * Removes statusReceiver from the local broadcaster. It locks the same receivers map that
     * onResume locks, so registering and removing do not interleave.
     */
    @Override
    public final void onPause() {
        // unregister the status receiver from the local broadcaster
        LocalBroadcaster broadcaster = LocalBroadcaster.get(activity);
        BroadcastReceiver receiver = this.statusReceiver;
        synchronized (broadcaster.receivers) {
            // Every record this receiver added is removed at once and marked dead, so repeated
            // onResume registrations are all undone.
            ArrayList<LocalBroadcaster.Record> records = broadcaster.receivers.remove(receiver);
            if (records != null) {
                for (int i = records.size() - 1; i >= 0; i--) {
                    LocalBroadcaster.Record record = records.get(i);
                    record.dead = true;
                    for (int j = 0; j < record.filter.countActions(); j++) {
                        String action = record.filter.getAction(j);
                        ArrayList<LocalBroadcaster.Record> actionRecords = broadcaster.actions.get(action);
                        if (actionRecords != null) {
                            // Walks backwards so removing by index does not skip the next element,
                            // and removes only records owned by this receiver.
                            for (int k = actionRecords.size() - 1; k >= 0; k--) {
                                LocalBroadcaster.Record actionRecord = actionRecords.get(k);
                                if (actionRecord.receiver == receiver) {
                                    actionRecord.dead = true;
                                    actionRecords.remove(k);
                                }
                            }
                            // An action whose last record is gone loses its map entry, so no empty
                            // lists are left behind.
                            if (actionRecords.size() <= 0) {
                                broadcaster.actions.remove(action);
                            }
                        }
                    }
                }
            }
        }
        super.onPause();
    }

    /**
     * Registers statusReceiver for a single action while the activity is resumed; onPause undoes
     * this.
     */
    @Override
    public final void onResume() {
        // register the status receiver with the local broadcaster
        LocalBroadcaster broadcaster = LocalBroadcaster.get(activity);
        BroadcastReceiver receiver = this.statusReceiver;
        IntentFilter filter = new IntentFilter(StringDecoder.decode(-2383585121484L));
        synchronized (broadcaster.receivers) {
            LocalBroadcaster.Record record = new LocalBroadcaster.Record(filter, receiver);
            ArrayList<LocalBroadcaster.Record> records = broadcaster.receivers.get(receiver);
            if (records == null) {
                records = new ArrayList<>(1);
                broadcaster.receivers.put(receiver, records);
            }
            // The same record goes into the per-receiver list, which onPause uses to find it, and
            // into each per-action list, which delivery reads from.
            records.add(record);
            for (int i = 0; i < filter.countActions(); i++) {
                String action = filter.getAction(i);
                ArrayList<LocalBroadcaster.Record> actionRecords = broadcaster.actions.get(action);
                if (actionRecords == null) {
                    actionRecords = new ArrayList<>(1);
                    broadcaster.actions.put(action, actionRecords);
                }
                actionRecords.add(record);
            }
        }
        if (selectedServer == null) {
            selectedServer = AppState.Preferences.getSelected();
        }
        super.onResume();
    }

    /**
     * Showing sets only connectedAnimation visible and leaves connectAnimation alone. Hiding also
     * brings connectAnimation back, so the connect button is visible again after any reset.
     */
    public final void setConnectingVisible(boolean visible) {
        if (visible) {
            connectedAnimation.setVisibility(View.VISIBLE);
        } else {
            connectedAnimation.setVisibility(View.GONE);
            connectAnimation.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stops the three session animations, rewinds them to frame 0, and stops the clock with its
     * text back at the default. Exceptions are dropped.
     */
    public final void resetAnimations() {
        try {
            pulseAnimation.cancelAnimation();
            glowAnimation.cancelAnimation();
            spinAnimation.cancelAnimation();
            pulseAnimation.setFrame(0);
            glowAnimation.setFrame(0);
            spinAnimation.setFrame(0);
            if (clockRunnable != null) {
                clockHandler.removeCallbacks(clockRunnable);
                clockText.setText(R.string.default_timer);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Ticks the session clock on clockHandler from case 5 onward. The elapsed milliseconds become
     * a Date formatted with a fixed pattern and time zone.
     */
    public final Runnable clockRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                long elapsedTime = System.currentTimeMillis() - clockStartTime;
                Date date = new Date(elapsedTime);
                SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(-4173239500L), Locale.ENGLISH);
                format.setTimeZone(TimeZone.getTimeZone(StringDecoder.decode(-42827945164L)));
                String formattedTime = format.format(date);
                // An exception before the re-post line ends the ticking, because nothing posts the
                // runnable again.
                clockText.setText(formattedTime);
                // Re-posting every 500 ms keeps the shown seconds at most half a second late.
                // Ticks stop through removeCallbacks in resetAnimations and onDestroy.
                clockHandler.postDelayed(this, 500);
            } catch (Exception e) {
            }
        }
    };

    @Override
    public final void onStart() {
        super.onStart();
        try {
            // A new handler is built on every start, replacing the one from the previous start.
            handler = new Handler(new StateCallback(MainActivity.this));
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        // Stops the clock so no tick touches the views after the activity is destroyed.
        clockHandler.removeCallbacks(clockRunnable);
        super.onDestroy();
    }
}

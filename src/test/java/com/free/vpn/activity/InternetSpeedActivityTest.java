/*
 * Robolectric tests for the internet speed screen. They cover a full run against a local test
 * server, a run with no reachable server, the mapping from Mbps to gauge progress, the speed
 * formula, and the choice of the nearest server not yet failed. The start button's listener runs
 * the measurement on a worker thread that posts its updates to the main looper, so runSpeedTest
 * waits on that thread in short steps while idling the looper. SpeedTester.baseUrl and the
 * SpeedDisplay settings are static, so each test sets them before its run, and the server is
 * stopped after every test.
 */
package com.free.vpn.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;

import com.free.vpn.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import app.net.SpeedTester;
import app.speedtest.SpeedClickListener;
import app.speedtest.SpeedDisplay;
import measurement.TimerViewHolder;
import speedserver.SpeedTestServer;

@RunWith(RobolectricTestRunner.class)
public class InternetSpeedActivityTest {

    @After
    public void stopServer() {
        // Stops the local server so its port and thread do not outlive the test.
        SpeedTestServer.stop();
    }

    /** Opens the screen, taps start and lets the main looper handle what the run posts until it ends. */
    private static InternetSpeedActivity runSpeedTest() throws InterruptedException {
        InternetSpeedActivity activity = Robolectric.buildActivity(InternetSpeedActivity.class).setup().get();
        activity.startButton.performClick();
        assertFalse(activity.startButton.isEnabled());
        // The worker thread is read off the start button's listener, so the test can wait on it
        // directly.
        Thread worker = ((SpeedClickListener) shadowOf(activity.startButton).getOnClickListener()).worker;
        // Up to 500 rounds of a 20 ms join plus 20 ms of looper time, about 10 s at most; the
        // looper is idled each round so the worker's posted updates run while it is still alive.
        for (int i = 0; i < 500 && worker.isAlive(); i++) {
            worker.join(20);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertFalse("still running", worker.isAlive());
        // A final 100 ms drains whatever the worker posted just before it ended.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    @Test
    public void speedTestMeasuresPingDownloadAndUploadAgainstTheServer() throws Exception {
        // Port 0 lets the server take a free port, and start returns the base URL for it.
        SpeedTester.baseUrl = SpeedTestServer.start(0);
        // Three pings and 700 ms phases keep the run short.
        SpeedDisplay.pingCount = 3;
        SpeedDisplay.phaseMillis = 700;
        InternetSpeedActivity activity = runSpeedTest();
        // throttled by the server to 40 and 20 Mbps: inside the gauge's 1-100 Mbps
        assertTrue(activity.speedText.getText().toString().matches("[0-9.,]+ ms"));
        assertTrue(activity.downloadText.getText().toString().matches("[1-9][0-9]?([.,][0-9]+)? Mbps"));
        assertTrue(activity.uploadText.getText().toString().matches("[1-9][0-9]?([.,][0-9]+)? Mbps"));
        // progressPeak is static and holds the highest gauge value reached during the run.
        assertTrue(InternetSpeedActivity.progressPeak > 30);
        // the needle turned while downloading
        assertTrue(shadowOf(activity.refreshButton).getAnimations().get(0) instanceof RotateAnimation);
        assertEquals(activity.getString(R.string.position), activity.startButton.getText().toString());
        // Each chart must fill its container exactly, and each container must have a height once
        // laid out.
        for (int id : new int[] {R.id.ll_ping_chart, R.id.ll_download_chart, R.id.ll_upload_chart}) {
            ViewGroup container = activity.findViewById(id);
            View chart = container.getChildAt(0);
            assertTrue(container.getHeight() > 0);
            assertEquals(container.getHeight(), chart.getHeight());
            assertEquals(container.getWidth(), chart.getWidth());
        }
    }

    @Test
    public void withNoServerReachableTheButtonComesBack() throws Exception {
        // a loopback port nobody listens on any more
        SpeedTester.baseUrl = SpeedTestServer.start(0);
        // Stopping right after starting leaves the URL pointing at a port that is closed.
        SpeedTestServer.stop();
        InternetSpeedActivity activity = runSpeedTest();
        assertTrue(activity.startButton.isEnabled());
        assertEquals("No Connection...", ShadowToast.getTextOfLatestToast());
        assertEquals(activity.getString(R.string.start), activity.startButton.getText().toString());
    }

    @Test
    public void gaugeAndSpeedRules() {
        InternetSpeedActivity activity = Robolectric.buildActivity(InternetSpeedActivity.class).get();
        // The mapping rises but is not linear: going from 5 to 20 Mbps adds 60 progress, while
        // going from 75 to 150 adds only 30, so high speeds are compressed toward the top of the
        // gauge.
        assertEquals(15, activity.speedToProgress(0.5));
        assertEquals(60, activity.speedToProgress(5));
        assertEquals(120, activity.speedToProgress(20));
        assertEquals(165, activity.speedToProgress(40));
        assertEquals(210, activity.speedToProgress(75));
        assertEquals(240, activity.speedToProgress(150));

        TimerViewHolder timer = new TimerViewHolder("", 0);
        // With an end time of 2,000,000,000 a million bytes give 4.0, so the time is read in
        // nanoseconds.
        timer.endTime = 2_000_000_000L;
        timer.finished = true;
        assertEquals(4.0, timer.computeSpeed(1_000_000), 1e-9); // 8 Mbit in 2 s
        // An end time of 0 gives 0 rather than a division by zero.
        timer.endTime = 0;
        assertEquals(0.0, timer.computeSpeed(1_000_000), 0);
    }

    @Test
    public void nearestServerNotFailedIsChosen() {
        SpeedTester tester = new SpeedTester();
        // Seen from this point, London is closer than Frankfurt and New York is farthest, so
        // failing servers one by one moves the choice along until none is left and nearest returns
        // null.
        tester.clientLat = 48.86; // Paris
        tester.clientLon = 2.35;
        addServer(tester, "fra", 50.11, 8.68);
        addServer(tester, "lon", 51.51, -0.13);
        addServer(tester, "nyc", 40.71, -74.0);
        Set<String> failed = new HashSet<>();
        assertEquals("lon", tester.nearest(failed).url);
        failed.add("lon");
        assertEquals("fra", tester.nearest(failed).url);
        failed.add("fra");
        failed.add("nyc");
        assertNull(tester.nearest(failed));
    }

    private static void addServer(SpeedTester tester, String url, double lat, double lon) {
        // Servers go straight into the tester's list; url is also the name checked against the
        // failed set.
        SpeedTester.Server server = new SpeedTester.Server();
        server.url = url;
        server.lat = lat;
        server.lon = lon;
        tester.servers.add(server);
    }
}

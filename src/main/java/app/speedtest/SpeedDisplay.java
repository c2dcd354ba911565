/*
 * Drives one test run from its worker thread: run polls the shared SpeedTester, then calls measure
 * for servers nearest first until one passes. measure starts a StatsViewHolder, a TimerViewHolder
 * and a SpeedViewHolder thread in that order and polls each one's volatile fields, so each phase
 * begins only after the one before has ended without failure. A failed server's URL goes into
 * activity.results, which nearest skips; once no server is left, the set is cleared and a fresh
 * SpeedTester is started.
 */
package app.speedtest;

import android.graphics.Color;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;

import com.free.vpn.R;
import com.free.vpn.activity.InternetSpeedActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.net.SpeedTester;
import measurement.SpeedViewHolder;
import measurement.StatsViewHolder;
import measurement.TimerViewHolder;
import style.SeriesValues;

/**
 * One run of the speed test, on its own thread: waits for the server list, takes the nearest
 * server that has not failed (activity.results holds the failed ones), then measures ping,
 * download and upload, posting the read-outs and charts to the UI thread.
 */
public final class SpeedDisplay implements Runnable {
    /** Pings per test and the length of the download and upload phases (ms). */
    public static int pingCount = 10;
    public static long phaseMillis = 8000;

    public final InternetSpeedActivity activity;
    public final DecimalFormat df;
    public RotateAnimation rotateAnimation;

    public SpeedDisplay(InternetSpeedActivity activity, DecimalFormat df) {
        this.activity = activity;
        this.df = df;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new NoConnectionTask(this, 0));
        SpeedTester tester = activity.speedTester;
        // Waits for the list at most 150 × 100 ms, about 15 s; if it is still not in, the loop
        // below does not run and the run ends on the retry path.
        for (int i = 0; i < 150 && !tester.finished; i++) {
            pause(100);
        }
        SpeedTester.Server server;
        // Each pass returns the nearest server not yet failed, and each failure adds one URL, so
        // the loop ends after at most one pass per listed server.
        while (tester.finished && (server = tester.nearest(activity.results)) != null) {
            if (measure(server.url)) {
                return;
            }
            // With servers at 50 km and 300 km, a failure at the first makes the next pass try the
            // second.
            activity.results.add(server.url);
        }
        // Nothing left to try: fetch the list again and forget the failures, so a new tap retries.
        activity.results.clear();
        activity.speedTester = new SpeedTester();
        activity.speedTester.start();
        activity.runOnUiThread(new NoConnectionTask(this, 1));
    }

    /** Ping, download and upload against one server; false when a phase fails. */
    private boolean measure(String url) {
        LinearLayout pingChart = activity.findViewById(R.id.ll_ping_chart);
        LinearLayout downloadChart = activity.findViewById(R.id.ll_download_chart);
        LinearLayout uploadChart = activity.findViewById(R.id.ll_upload_chart);
        activity.runOnUiThread(new ResultResetTask(this, pingChart, downloadChart, uploadChart));

        List<Double> pingList = Collections.synchronizedList(new ArrayList<>());
        SeriesValues pingStyle = style(Color.rgb(255, 193, 7));
        StatsViewHolder ping = new StatsViewHolder(url, pingCount);
        ping.start();
        for (int seen = 0; ; pause(50)) {
            // done is read before count: count is written before finished, so the last ping is
            // still picked up on the pass that ends the loop.
            boolean done = ping.finished;
            // Only one point is added per poll, so if two pings land within the same 50 ms only
            // the later one is charted.
            if (ping.count > seen) {
                seen = ping.count;
                pingList.add(ping.currentSpeed);
                activity.runOnUiThread(new UiUpdateRunnable(this, df, ping, 1));
                activity.runOnUiThread(new ResultResetTask(this, pingList, pingStyle, pingChart));
            }
            if (done) {
                break;
            }
        }
        if (ping.failed) {
            return false;
        }
        activity.runOnUiThread(new TaskDispatchRunnable(this, df, ping, 0));

        List<Double> downloadList = Collections.synchronizedList(new ArrayList<>());
        SeriesValues downloadStyle = style(Color.rgb(33, 150, 243));
        TimerViewHolder download = new TimerViewHolder(url, phaseMillis);
        download.start();
        // One point per 100 ms poll, so an 8000 ms phase charts about 80 points.
        while (!download.finished) {
            pause(100);
            downloadList.add(download.currentSpeed);
            InternetSpeedActivity.lastProgress = InternetSpeedActivity.progressPeak;
            InternetSpeedActivity.progressPeak = activity.speedToProgress(download.currentSpeed);
            activity.runOnUiThread(new UiUpdateRunnable(this, df, download, 2));
            activity.runOnUiThread(new ChartTask(this, downloadList, downloadStyle, downloadChart, 0));
        }
        if (download.failed) {
            return false;
        }
        activity.runOnUiThread(new TaskDispatchRunnable(this, df, download, 1));

        List<Double> uploadList = Collections.synchronizedList(new ArrayList<>());
        SeriesValues uploadStyle = style(Color.rgb(76, 175, 80));
        SpeedViewHolder upload = new SpeedViewHolder(url, phaseMillis);
        upload.start();
        while (!upload.finished) {
            pause(100);
            // Unlike the download's 100 ms window, each upload point is the mean rate since the
            // phase began.
            uploadList.add(upload.computeSpeed(upload.sample));
            activity.runOnUiThread(new UiUpdateRunnable(this, df, upload, 0));
            activity.runOnUiThread(new ChartTask(this, uploadList, uploadStyle, uploadChart, 1));
        }
        if (upload.failed) {
            return false;
        }
        // One more read-out after the loop: once finished, computeSpeed measures up to endTime, so
        // this shows the rate over the whole phase.
        activity.runOnUiThread(new UiUpdateRunnable(this, df, upload, 0));
        return true;
    }

    private static SeriesValues style(int color) {
        SeriesValues style = new SeriesValues();
        style.color = color;
        style.lineWidth = 4f;
        return style;
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of ending the run; later sleeps then throw at
            // once, so the polls keep going without waiting.
            Thread.currentThread().interrupt();
        }
    }
}

package app.speedtest;

import android.view.View;

import com.free.vpn.activity.InternetSpeedActivity;

import java.text.DecimalFormat;

/** The start button: disables itself and runs one speed test (SpeedDisplay) on a new thread. */
public final class SpeedClickListener implements View.OnClickListener {
    public final InternetSpeedActivity activity;
    public final DecimalFormat df;
    /** The thread of the last run. */
    public Thread worker;

    public SpeedClickListener(InternetSpeedActivity activity, DecimalFormat df) {
        this.activity = activity;
        this.df = df;
    }

    @Override
    public void onClick(View view) {
        activity.startButton.setEnabled(false);
        // NoConnectionTask puts the size back to 16 when the test fails.
        activity.startButton.setTextSize(14);
        worker = new Thread(new SpeedDisplay(activity, df));
        worker.start();
    }
}

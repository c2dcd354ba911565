/*
 * Runnable that updates the speed test start button on the display's activity: kind 0 only
 * relabels it, while any other kind shows a long "No Connection..." toast and restores the button
 * to enabled, text size 16 and the start label.
 */
package app.speedtest;

import android.widget.Toast;

import com.free.vpn.R;

public final class NoConnectionTask implements Runnable {
    public final SpeedDisplay owner;
    /**
     * 0 sets the label only, and every other value runs the no-connection reset.
     */
    public final int kind;

    public NoConnectionTask(SpeedDisplay owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                SpeedDisplay activity0 = owner;
                activity0.activity.startButton.setText(activity0.activity.getString(R.string.position));
                break;
            default:
                SpeedDisplay activity1 = owner;
                Toast.makeText(activity1.activity.getApplicationContext(), "No Connection...",
                        Toast.LENGTH_LONG).show();
                activity1.activity.startButton.setEnabled(true);
                activity1.activity.startButton.setTextSize(16);
                activity1.activity.startButton.setText(activity1.activity.getString(R.string.start));
                break;
        }
    }
}

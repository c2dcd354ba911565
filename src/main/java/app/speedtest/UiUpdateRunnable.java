/*
 * Runs one of five UI or executor actions chosen by a branch number, with its inputs held as
 * untyped references cast inside run(). Three branches write a formatted speed plus a unit string
 * into the activity's text views, and one of them also restarts a rotation animation on the
 * refresh button. The others hand an exception to an error reporter or submit a wrapped task to an
 * executor. Argument types must match the chosen branch.
 */
package app.speedtest;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.free.vpn.R;
import com.free.vpn.activity.InternetSpeedActivity;

import scheduling.ScheduledTask;

import drm.ErrorReporter;

import measurement.SpeedViewHolder;
import measurement.StatsViewHolder;
import measurement.TimerViewHolder;

import execution.ExecutorHost;
import execution.TaskExecutorHolder;

import java.text.DecimalFormat;
import java.util.Objects;

public final class UiUpdateRunnable implements Runnable {
    public final int branch;

    /**
     * Stores the arguments in the same order as the constructor of the dispatch runnable beside
     * it.
     */
    public UiUpdateRunnable(Object owner, Object argument, Object extra, int branch) {
        this.branch = branch;
        this.owner = owner;
        this.argument = argument;
        this.extra = extra;
    }

    public final Object argument;
    public final Object extra;
    public final Object owner;



    @Override
    public final void run() {
        // Branches 0 to 3 are explicit, and any other value takes the default path.
        switch (branch) {
            case 0:
                SpeedDisplay d = (SpeedDisplay) owner;
                DecimalFormat f = (DecimalFormat) argument;
                SpeedViewHolder s = (SpeedViewHolder) extra;
                // The upload speed is computed from the holder's current sample each time rather
                // than cached.
                double u = s.computeSpeed(s.sample);
                d.activity.uploadText.setText(f.format(u) + d.activity.getString(R.string.mbps));
                break;

            case 1:
                SpeedDisplay d2 = (SpeedDisplay) owner;
                DecimalFormat f2 = (DecimalFormat) argument;
                StatsViewHolder s2 = (StatsViewHolder) extra;
                // Shows the holder's current value with the ms suffix, while branch 0 of the
                // dispatch runnable shows its final value.
                double speed = s2.currentSpeed;
                d2.activity.speedText.setText(f2.format(speed) + d2.activity.getString(R.string.ms));
                break;

            case 2:
                SpeedDisplay d3 = (SpeedDisplay) owner;
                DecimalFormat f3 = (DecimalFormat) argument;
                TimerViewHolder t3 = (TimerViewHolder) extra;
                // A cast lets null through, so this check fails with a clear NullPointerException
                // before the animation field is assigned.
                Objects.requireNonNull(d3);
                // pivot at the centre of the view
                d3.rotateAnimation = new RotateAnimation(InternetSpeedActivity.lastProgress,
                        InternetSpeedActivity.progressPeak, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
                // Linear interpolation keeps the rotation rate constant. For example, from 30 to
                // 90 the view turns 60 degrees evenly.
                d3.rotateAnimation.setInterpolator(new LinearInterpolator());
                // A new animation replaces the old one on every run, so the needle moves from
                // lastProgress to progressPeak over 100 ms each time.
                d3.rotateAnimation.setDuration(100L);
                d3.activity.refreshButton.startAnimation(d3.rotateAnimation);
                d3.activity.downloadText.setText(f3.format(t3.currentSpeed) + d3.activity.getString(R.string.mbps));
                break;
            case 3:
                ErrorReporter.ReportCallback rc = (ErrorReporter.ReportCallback) owner;
                ErrorReporter r = (ErrorReporter) argument;
                Exception e = (Exception) extra;
                // The callback's token and payload are passed on with the exception, unchanged.
                r.reportError(rc.token, rc.payload, e);
                break;
            default:
                TaskExecutorHolder holder = (TaskExecutorHolder) owner;
                Runnable task = (Runnable) argument;
                ExecutorHost.Slot slot = (ExecutorHost.Slot) extra;
                // The task and slot are wrapped with code 7 and run on the holder's executor, not
                // on the current thread.
                holder.executor.execute(new ScheduledTask(task, slot, 7));
                break;
        }
    }
}

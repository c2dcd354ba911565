/*
 * Runnable whose behaviour is fixed by the constructor chosen. The three-layout constructor sets
 * kind 0, which resets the current, download and upload readouts to their initial strings and
 * clears each layout's children. The list-and-labels constructor sets kind 1, which plots the
 * Double samples as one untitled series indexed from zero and inserts the chart at the front of
 * the container. The shared data and target fields hold layouts in the first case and the samples
 * and labels in the second.
 */
package app.speedtest;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.free.vpn.R;

import chart.ChartViewFactory;
import dataset.ChartConfig;
import series.ChartSeries;
import style.SeriesValues;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class ResultResetTask implements Runnable {
    public final LinearLayout container;
    public final SpeedDisplay activity;
    public final Object data;
    public final Object target;
    /**
     * Set only by the constructors, 0 for a reset and 1 for a chart, so run never sees another
     * value.
     */
    public final int kind;

    public ResultResetTask(SpeedDisplay activity, LinearLayout container, LinearLayout data, LinearLayout target) {
        this.kind = 0;
        this.activity = activity;
        this.container = container;
        this.data = data;
        this.target = target;
    }

    public ResultResetTask(SpeedDisplay activity, List data, SeriesValues target, LinearLayout container) {
        this.kind = 1;
        this.activity = activity;
        this.data = data;
        this.target = target;
        this.container = container;
    }

    @Override
    public final void run() {
        if (this.kind != 0) {
            SpeedDisplay display = this.activity;
            List finalDataSet = (List) this.data;
            SeriesValues finalLabels = (SeriesValues) this.target;

            ViewGroup chartLayout = this.container;
            Objects.requireNonNull(display);

            ChartSeries series = new ChartSeries();
            series.title = "";
            int index = 0;

            // Iterating a copy means the chart reflects the samples as they were when run began; a
            // null element would fail at doubleValue.
            List values = new ArrayList(finalDataSet);
            Iterator iterator = values.iterator();

            while (iterator.hasNext()) {
                Double value = (Double) iterator.next();
                series.add(index, value.doubleValue());
                ++index;
            }

            ChartConfig dataset = new ChartConfig();
            dataset.addSeries(series);

            View chartView = ChartViewFactory.create(display.activity.getBaseContext(), dataset, finalLabels);
            // Position 0 places the chart ahead of any children the container already has, which
            // stay in place.
            chartLayout.addView(chartView, 0);
        } else {
            SpeedDisplay display = this.activity;
            ViewGroup speedLayout = this.container;
            ViewGroup downloadLayout = (LinearLayout) data;
            ViewGroup uploadLayout = (LinearLayout) target;
            display.activity.speedText.setText(display.activity.getString(R.string.curspeed));
            speedLayout.removeAllViews();
            display.activity.downloadText.setText(display.activity.getString(R.string.zero_mbps));
            downloadLayout.removeAllViews();
            display.activity.uploadText.setText(display.activity.getString(R.string.zero_mbps));
            uploadLayout.removeAllViews();
        }

    }
}

/*
 * Packs one of three UI actions into a Runnable whose four Object fields are reinterpreted
 * according to kind, so the caller must pass values of the types the chosen branch casts to. Kinds
 * 0 and 1 turn a list of Double samples into one untitled chart series with x values 0, 1, 2 and
 * so on. They wrap it in a ChartConfig, build a view through ChartViewFactory and insert it at the
 * front of a LinearLayout. Kind 1 differs only by forcing the first point to zero. Any other kind
 * forwards a callback's source and key, with a renderer and loader, to ChartHost.render.
 */
package app.speedtest;

import android.view.View;
import android.widget.LinearLayout;

import chart.ChartViewFactory;
import dataset.ChartConfig;
import host.ChartHost;
import host.ChartLoader;
import host.ChartRenderer;
import series.ChartSeries;
import style.SeriesValues;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class ChartTask implements Runnable {
    public final Object owner;
    public final Object payload;
    public final Object options;
    public final Object target;
    /**
     * Selects the branch in run: 0 and 1 draw a chart, and every other value delegates to
     * ChartHost.render. It also fixes which types the four Object fields must hold.
     */
    public final int kind;

    public ChartTask(Object owner, Object payload, Object options, Object target, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.options = options;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    // Each cast throws ClassCastException if the constructor got objects of other
                    // types for this kind, and requireNonNull fails on a null display before any
                    // chart work starts.
                    SpeedDisplay display = (SpeedDisplay) this.owner;
                    List listData = (List) this.payload;
                    SeriesValues finalLabels = (SeriesValues) this.options;
                    LinearLayout chartLayout = (LinearLayout) this.target;
                    Objects.requireNonNull(display);

                    ChartSeries series = new ChartSeries();
                    series.title = "";

                    // Iterates a copy, so the series is built from the samples as they were when
                    // run began; a null element would fail at doubleValue.
                    List values = new ArrayList(listData);
                    Iterator iterator = values.iterator();

                    int index;
                    Double value;
                    for (index = 0; iterator.hasNext();) {
                        value = (Double) iterator.next();
                        // X is the sample's position, so [3.5, 7.0] becomes points (0, 3.5) and
                        // (1, 7.0).
                        series.add(index, value.doubleValue());
                        ++index;
                    }

                    ChartConfig dataset = new ChartConfig();
                    dataset.addSeries(series);

                    View chartView = ChartViewFactory.create(
                            display.activity.getBaseContext(),
                            dataset, finalLabels);

                    // Index 0 puts the new chart before the layout's existing children instead of
                    // replacing them.
                    chartLayout.addView(chartView, 0);

                    break;
                }

            case 1:
                {
                    SpeedDisplay display = (SpeedDisplay) this.owner;
                    List listData = (List) this.payload;
                    SeriesValues finalLabels = (SeriesValues) this.options;
                    LinearLayout chartLayout = (LinearLayout) this.target;
                    Objects.requireNonNull(display);

                    ChartSeries series = new ChartSeries();
                    series.title = "";
                    int index = 0;

                    List values = new ArrayList(listData);
                    Iterator iterator = values.iterator();

                    while (iterator.hasNext()) {
                        Double value = (Double) iterator.next();
                        // the first sample is always plotted as zero
                        if (index == 0) {
                            value = 0.0;
                        }

                        // With the first value zeroed, [3.5, 7.0] plots (0, 0.0) and (1, 7.0).
                        series.add(index, value.doubleValue());
                        ++index;
                    }

                    ChartConfig dataset = new ChartConfig();
                    dataset.addSeries(series);

                    View chartView = ChartViewFactory.create(
                            display.activity.getBaseContext(),
                            dataset, finalLabels);

                    chartLayout.addView(chartView, 0);

                    break;
                }

            default:
                {
                    ChartHost.ChartHostCallback callback = (ChartHost.ChartHostCallback) this.owner;
                    ChartHost chartHost = (ChartHost) this.payload;
                    ChartRenderer renderer = (ChartRenderer) this.options;
                    ChartLoader loader = (ChartLoader) this.target;

                    // Here owner is the callback, payload the host, options the renderer and
                    // target the loader; only the callback's source and key are read.
                    chartHost.render(callback.source, callback.key, renderer, loader);
                }
        }

    }
}

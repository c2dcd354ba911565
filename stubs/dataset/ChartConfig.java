// Stand-in for AChartEngine's XYMultipleSeriesDataset (not served here): the series of one chart.
package dataset;

import java.util.ArrayList;
import java.util.List;

import series.ChartSeries;

public class ChartConfig {
    public final List<ChartSeries> series = new ArrayList<>();

    public void addSeries(ChartSeries item) {
        series.add(item);
    }
}

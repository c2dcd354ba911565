// Stand-in for AChartEngine's XYSeries (not served here): a titled list of (x, y) points.
package series;

import java.util.ArrayList;
import java.util.List;

public class ChartSeries {
    public String title;
    public final List<double[]> points = new ArrayList<>();

    public void add(double x, double y) {
        points.add(new double[] {x, y});
    }
}

// Stand-in for AChartEngine's series renderer (not served here): the line colour and width of a chart.
package style;

import android.graphics.Color;

public class SeriesValues {
    public int color = Color.BLACK;
    public float lineWidth = 3f;
}

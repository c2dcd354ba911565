// Stand-in for AChartEngine's ChartFactory line chart (not served here): a View drawing each series as a polyline.
package chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import android.view.ViewGroup;

import dataset.ChartConfig;
import series.ChartSeries;
import style.SeriesValues;

public final class ChartViewFactory {
    /** A view that fills its parent; x runs from the smallest to the largest x, y from 0 to the largest y. */
    public static View create(Context context, ChartConfig config, SeriesValues style) {
        // AChartEngine's line chart view also draws axes, labels and a legend; this stub draws
        // only bare polylines in the single color and width it is given.
        View view = new ChartView(context, config, style);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    static final class ChartView extends View {
        final ChartConfig config;
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        ChartView(Context context, ChartConfig config, SeriesValues style) {
            super(context);
            this.config = config;
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(style.color);
            paint.setStrokeWidth(style.lineWidth);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, maxY = 0;
            for (ChartSeries series : config.series) {
                for (double[] p : series.points) {
                    minX = Math.min(minX, p[0]);
                    maxX = Math.max(maxX, p[0]);
                    maxY = Math.max(maxY, p[1]);
                }
            }
            float w = getWidth(), h = getHeight();
            for (ChartSeries series : config.series) {
                Path path = new Path();
                for (int i = 0; i < series.points.size(); i++) {
                    double[] p = series.points.get(i);
                    float x = maxX > minX ? (float) ((p[0] - minX) / (maxX - minX) * w) : 0;
                    float y = maxY > 0 ? (float) (h - p[1] / maxY * h) : h;
                    if (i == 0) {
                        path.moveTo(x, y);
                    } else {
                        path.lineTo(x, y);
                    }
                }
                canvas.drawPath(path, paint);
            }
        }
    }
}

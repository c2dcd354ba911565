// Stand-in for l4digital FastScrollRecyclerView (not served here): while scrolling, shows the section text of the first visible row.
package com.l4digital.fastscroll;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class FastScrollRecyclerView extends RecyclerView {
    /** Section text of the first visible row, or null before the first scroll. */
    public CharSequence sectionText;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FastScrollRecyclerView(Context context) {
        this(context, null);
    }

    public FastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(32 * getResources().getDisplayMetrics().density);
        paint.setTextAlign(Paint.Align.RIGHT);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (getAdapter() instanceof FastScroller.SectionIndexer && getChildCount() > 0) {
            int position = getChildAdapterPosition(getChildAt(0));
            if (position != NO_POSITION) {
                sectionText = ((FastScroller.SectionIndexer) getAdapter()).getSectionText(position);
                invalidate();
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (sectionText != null && getScrollState() != SCROLL_STATE_IDLE) {
            paint.setColor(0xFF888888);
            canvas.drawText(sectionText.toString(), getWidth() - getPaddingRight(), paint.getTextSize(), paint);
        }
    }
}

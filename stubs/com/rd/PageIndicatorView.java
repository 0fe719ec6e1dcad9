// Stand-in for the PageIndicatorView library, which can't be had here (not served): one dot per
// page of the bound ViewPager, the selected page's dot filled; it follows the pager's page.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class PageIndicatorView extends View {

    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int selection;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectedPaint.setColor(Color.DKGRAY);
        unselectedPaint.setColor(Color.LTGRAY);
    }

    public void setViewPager(ViewPager pager) {
        // The page count is read from the adapter once, here, and later adapter changes do not
        // update it, whereas the library can follow them with its dynamic count option.
        if (pager.getAdapter() != null) count = pager.getAdapter().getCount();
        selection = pager.getCurrentItem();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setSelection(position);
            }
        });
        invalidate();
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
        invalidate();
    }

    public int getSelection() {
        return selection;
    }

    public void setSelection(int selection) {
        this.selection = selection;
        invalidate();
    }

    @Override protected void onMeasure(int widthSpec, int heightSpec) { float radius = 4 * getResources().getDisplayMetrics().density; setMeasuredDimension(resolveSize((int) (radius * 4 * Math.max(count, 1)), widthSpec), resolveSize((int) (radius * 4), heightSpec)); }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count <= 0) return;
        float radius = 4 * getResources().getDisplayMetrics().density;
        float step = radius * 4;
        float start = (getWidth() - step * (count - 1)) / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(start + i * step, getHeight() / 2f, radius, i == selection ? selectedPaint : unselectedPaint);
        }
    }
}

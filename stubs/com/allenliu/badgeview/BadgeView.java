// Stand-in for the badgeview library, which can't be had here (not served): a small count badge
// (text, colours, size, shape) that bind() puts over the top-right corner of a target view, in
// the target's parent; unbind() takes it away again.
package com.allenliu.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BadgeView extends View {

    public static final int SHAPE_CIRCLE = 1;

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private int shape = SHAPE_CIRCLE;
    private int widthDp = 15;
    private int heightDp = 15;
    private int spaceXDp;
    private int spaceYDp;

    public BadgeView(Context context) {
        super(context);
        backgroundPaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public String getText() {
        return text;
    }

    public BadgeView setTextColor(int color) {
        textPaint.setColor(color);
        return this;
    }

    public BadgeView setWidthAndHeight(int width, int height) {
        this.widthDp = width;
        this.heightDp = height;
        return this;
    }

    public BadgeView setBadgeBackground(int color) {
        backgroundPaint.setColor(color);
        return this;
    }

    public BadgeView setTextSize(int sp) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        return this;
    }

    public BadgeView setBadgeCount(int count) {
        this.text = String.valueOf(count);
        invalidate();
        return this;
    }

    public BadgeView setShape(int shape) {
        this.shape = shape;
        return this;
    }

    public BadgeView setSpace(int x, int y) {
        this.spaceXDp = x;
        this.spaceYDp = y;
        return this;
    }

    /** Shows the badge over the target's top-right corner; returns this badge. */
    public BadgeView bind(View target) {
        unbind();
        if (target == null || !(target.getParent() instanceof ViewGroup)) return this;
        ViewGroup parent = (ViewGroup) target.getParent();
        ViewGroup.LayoutParams params;
        if (parent instanceof FrameLayout) {
            FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(dp(widthDp), dp(heightDp));
            frameParams.leftMargin = target.getLeft() + target.getWidth() - dp(widthDp) + dp(spaceXDp);
            frameParams.topMargin = Math.max(0, target.getTop() - dp(spaceYDp));
            params = frameParams;
        } else {
            params = new ViewGroup.LayoutParams(dp(widthDp), dp(heightDp));
        }
        parent.addView(this, params);
        return this;
    }

    public void unbind() {
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF bounds = new RectF(0, 0, getWidth(), getHeight());
        if (shape == SHAPE_CIRCLE) canvas.drawOval(bounds, backgroundPaint);
        else canvas.drawRect(bounds, backgroundPaint);
        float y = bounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, bounds.centerX(), y, textPaint);
    }
}

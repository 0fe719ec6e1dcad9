// Stand-in for the barcode scanner library's viewfinder overlay, which can't be had here (not
// served): a view over the camera preview that darkens everything outside a centred framing
// rectangle and draws the rectangle's corners.
package com.scanner.zxing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class ViewFinderView extends View {

    protected Paint mFinderMaskPaint;
    protected Paint mBorderPaint;
    protected int mBorderLineLength = 60;
    private Rect mFramingRect;

    public ViewFinderView(Context context) {
        super(context);
        init();
    }

    public ViewFinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mFinderMaskPaint = new Paint();
        mFinderMaskPaint.setColor(Color.argb(0x60, 0, 0, 0));
        mBorderPaint = new Paint();
        mBorderPaint.setColor(Color.WHITE);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(4f);
        mBorderPaint.setAntiAlias(true);
    }

    public Rect getFramingRect() {
        return mFramingRect;
    }

    public void setBorderCornerRadius(int radius) {
        mBorderPaint.setPathEffect(new android.graphics.CornerPathEffect(radius));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int side = Math.min(w, h) * 3 / 4;
        int left = (w - side) / 2;
        int top = (h - side) / 2;
        mFramingRect = new Rect(left, top, left + side, top + side);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (mFramingRect == null) return;
        drawViewFinderMask(canvas);
        drawViewFinderBorder(canvas);
    }

    /** Darkens everything outside the framing rectangle. */
    public void drawViewFinderMask(Canvas canvas) {
        Rect frame = mFramingRect;
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        canvas.drawRect(0, 0, width, frame.top, mFinderMaskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, mFinderMaskPaint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, mFinderMaskPaint);
        canvas.drawRect(0, frame.bottom + 1, width, height, mFinderMaskPaint);
    }

    /** Draws the framing rectangle's border. */
    public void drawViewFinderBorder(Canvas canvas) {
        // The whole framing rectangle is stroked and mBorderLineLength is never read, whereas the
        // scanner library's viewfinder draws only corner segments of that length.
        canvas.drawRect(mFramingRect, mBorderPaint);
    }
}

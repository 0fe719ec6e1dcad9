/*
 * FrameLayout that draws its children normally and then paints a cached alpha mask over them with
 * a CLEAR transfer mode, where the mask is opaque only outside a rounded rectangle the size of the
 * canvas. initView sets the corner radius and the paints once per instance. draw rebuilds the mask
 * through createMask only when the canvas size changes, so ordinary redraws reuse the same bitmap.
 */
package at.android.melrefen.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

public class RoundedCornerLayout extends FrameLayout {

    private float radius;
    private Paint paint, clearPaint;
    private Bitmap maskBitmap;

    public RoundedCornerLayout(Context paramContext) {
        super(paramContext);
        initView(paramContext, null, 0);
    }

    public RoundedCornerLayout(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
        initView(paramContext, paramAttributeSet, 0);
    }

    public RoundedCornerLayout(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
        initView(paramContext, paramAttributeSet, paramInt);
    }

    private void initView(Context context, AttributeSet attrs, int defStyle) {
        Resources r = context.getResources();
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the radius is 4dp in pixels, e.g. 8px on a
        // screen with density 2.
        radius = TypedValue.applyDimension(1, 4, r.getDisplayMetrics());

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // Layouts start with willNotDraw set, which lets the framework skip draw() and call only
        // dispatchDraw; clearing it makes the draw override run.
        setWillNotDraw(false);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // The mask is rebuilt whenever the canvas size no longer matches the size it was built
        // for.
        if (maskBitmap == null || maskBitmap.getWidth() != canvas.getWidth()
                || maskBitmap.getHeight() != canvas.getHeight()) {
            maskBitmap = createMask(canvas.getWidth(), canvas.getHeight());
        }
        canvas.drawBitmap(maskBitmap, 0f, 0f, clearPaint);
    }

    private Bitmap createMask(int width, int height) {
        Bitmap mask = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8);
        Canvas canvas = new Canvas(mask);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        // Filling white first makes every pixel opaque, so the rounded rectangle cleared next
        // leaves only the four corners opaque.
        canvas.drawRect(0, 0, width, height, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);

        return mask;
    }
}

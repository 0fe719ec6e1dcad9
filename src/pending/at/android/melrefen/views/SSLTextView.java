/*
 * RobotoBoldTextView that, after drawing its own text, paints the label "SSL" right-aligned in the
 * ssl color with a tinted ic_ssl icon to its left. initView prepares the shared paint and paddings
 * once per instance. onDraw places the text first and then the icon, building a fresh icon bitmap
 * through createIcon on every draw.
 */
package at.android.melrefen.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import at.android.melrefen.R;

import unnamed.DimensionConverter;
import unnamed.DrawableTinter;

public class SSLTextView extends RobotoBoldTextView {
    private Context context;
    private Paint sslPaint;
    private int sslColor;
    private float iconPadding, rightPadding;

    public SSLTextView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public SSLTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public SSLTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    private void initView() {
        sslColor = context.getResources().getColor(R.color.ssl);
        sslPaint = new Paint();
        sslPaint.setColor(sslColor);
        sslPaint.setTextSize(DimensionConverter.toPixels(18.0f, context));
        // Copies whatever typeface the superclass constructor set, so later setTypeface calls do
        // not change the SSL label.
        sslPaint.setTypeface(getTypeface());

        iconPadding = DimensionConverter.toPixels(15.0f, context);
        rightPadding = DimensionConverter.toPixels(10.0f, context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float xPos = getWidth() - sslPaint.measureText("SSL") - rightPadding;
        // The baseline sits at half the height plus half the text size, e.g. a height of 100px and
        // a size of 36px give 68.
        float yPos = (getHeight() + DimensionConverter.toPixels(18.0f, context)) / 2.0f;
        canvas.drawText("SSL", xPos, yPos, sslPaint);

        Bitmap icon = createIcon();
        // The icon's x ignores rightPadding, so its gap to the text is iconPadding minus
        // rightPadding, e.g. 30px − 20px = 10px.
        xPos = getWidth() - sslPaint.measureText("SSL") - icon.getWidth() - iconPadding;
        // Integer division: a 101px view with a 24px icon gives 38.
        yPos = (getHeight() - icon.getHeight()) / 2;
        canvas.drawBitmap(icon, xPos, yPos, sslPaint);
    }

    private Bitmap createIcon() {
        Drawable icon = getResources().getDrawable(R.drawable.ic_ssl);
        DrawableTinter.tint(icon, sslColor);
        Bitmap result = Bitmap.createBitmap(icon.getIntrinsicWidth(), icon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        icon.draw(canvas);
        return result;
    }
}

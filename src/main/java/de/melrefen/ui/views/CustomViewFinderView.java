/*
 * Draws the scanning overlay over the camera preview. onSizeChanged stores the view size and calls
 * init, which derives the finder band's top and height from the view height and sets up PAINT.
 * onDraw runs only when getFramingRect returns a rect, then draws the darkened mask and then the
 * corner lines. Each of the two draw methods first sets the framing rect to its own bounds and
 * then reads it back.
 */
package de.melrefen.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.scanner.zxing.ViewFinderView;

/**
 * This view is overlaid on top of the camera preview. It adds the viewfinder rectangle and partial
 * transparency outside it.
 *
 */
public class CustomViewFinderView extends ViewFinderView{

	public static final String TRADE_MARK_TEXT = "ZXing";
	public static final int TRADE_MARK_TEXT_SIZE_SP = 40;
	/**
	 * Set to white, anti-aliased, with a 40 sp text size in init on every size change.
	 */
	public final Paint PAINT = new Paint();
	
	// This constructor is used when the class is built from an XML resource.
	public CustomViewFinderView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public CustomViewFinderView(Context context) {
		super(context);
	}

	private int width;
	private int height;
	/**
	 * Horizontal gap, in pixels, between each view edge and the finder band before marginInside is
	 * added.
	 */
	private int widthMargin = 50;
	private int screenPortion = 3;
	// Marginals
	private int marginInside = 15;//Inset of the border inside the framing rect.
	/**
	 * Top of the finder band, set by init from the view height.
	 */
	private int finderStartHight;
	private int finderHalfHeight;
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Stored before init runs, because init reads height.
		width = w;
		height = h;
		super.onSizeChanged(w, h, oldw, oldh);
		init();
	}

	private void init() {
		// For a 1000 px tall view: 1000/4+30 = 280 px band height and 1000/5+30 = 230 px band top.
		finderHalfHeight = height / 4 + 30;
		finderStartHight = height / 5 + 30;
		PAINT.setColor(Color.WHITE);
		PAINT.setAntiAlias(true);
		// Converts the sp size to pixels with the display metrics, so the size follows the user's
		// font scale.
		float textPixelSize = TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_SP, TRADE_MARK_TEXT_SIZE_SP, getResources()
						.getDisplayMetrics());
		PAINT.setTextSize(textPixelSize);

	}
	
	@android.annotation.SuppressLint("DrawAllocation")
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (getFramingRect() != null) {
			// Draw the exterior (i.e. outside the framing rect) darkened
			drawViewFinderMask(canvas);
			drawViewFinderBorder(canvas);
		}
	}
	
	/**
	 * Draws the corner lines of the scanning box.
	 * @param canvas the canvas to draw on
	 */
	@Override
	public void drawViewFinderBorder(Canvas canvas) {

		// For a 1080x1000 view this gives left 65, top 245, right 1015, bottom 495.
		getFramingRect().set(widthMargin + marginInside, finderStartHight + marginInside,
				width - widthMargin - marginInside, finderStartHight + finderHalfHeight
						- marginInside);
		this.setBorderCornerRadius(10);
		mBorderPaint.setStrokeWidth(10.0f);
		Rect borderRect = getFramingRect();
		Path borderPath = new Path();
		// Each corner is an L of two strokes, each mBorderLineLength long, meeting at a corner of
		// the rect.
		borderPath.moveTo(borderRect.left, borderRect.top
				+ mBorderLineLength);
		borderPath.lineTo(borderRect.left, borderRect.top);
		borderPath.lineTo(borderRect.left + mBorderLineLength, borderRect.top);
		canvas.drawPath(borderPath, mBorderPaint);
		borderPath.moveTo(borderRect.right, borderRect.top
				+ mBorderLineLength);
		borderPath.lineTo(borderRect.right, borderRect.top);
		borderPath.lineTo(borderRect.right - mBorderLineLength,
				borderRect.top);
		canvas.drawPath(borderPath, mBorderPaint);
		borderPath.moveTo(borderRect.right, borderRect.bottom
				- mBorderLineLength);
		borderPath.lineTo(borderRect.right, borderRect.bottom);
		borderPath.lineTo(borderRect.right - mBorderLineLength,
				borderRect.bottom);
		canvas.drawPath(borderPath, mBorderPaint);
		borderPath.moveTo(borderRect.left, borderRect.bottom
				- mBorderLineLength);
		borderPath.lineTo(borderRect.left, borderRect.bottom);
		borderPath.lineTo(borderRect.left + mBorderLineLength,
				borderRect.bottom);
		canvas.drawPath(borderPath, mBorderPaint);
	}
	
	@Override
	public void drawViewFinderMask(Canvas canvas) {
		// The mask band spans the full width, so the left and right mask strips have zero width.
		getFramingRect().set(0, finderStartHight, width, finderStartHight + finderHalfHeight);
		// These locals hide the fields and use the canvas size instead.
		int width = canvas.getWidth();
		int height = canvas.getHeight();
		Rect frame = getFramingRect();
		//draw the mask around the box
		canvas.drawRect(0, 0, width, frame.top, mFinderMaskPaint);
		canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, mFinderMaskPaint);
		canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1,
				mFinderMaskPaint);
		canvas.drawRect(0, frame.bottom + 1, width, height, mFinderMaskPaint);
	}

	
}

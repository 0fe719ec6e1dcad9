/*
 * TextView that measures itself as a square whose side is the larger of its normally measured
 * width and height.
 */
package at.android.melrefen.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SquareTextView extends TextView {
  public SquareTextView(Context context) {
    super(context);
  }

  public SquareTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SquareTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    int dimension = Math.max(getMeasuredWidth(), getMeasuredHeight());

    // Both dimensions are forced EXACTLY to that side, e.g. 120×48 becomes 120×120, even beyond
    // what the parent offered.
    dimension = MeasureSpec.makeMeasureSpec(dimension, MeasureSpec.EXACTLY);
    super.onMeasure(dimension, dimension);
  }
}

/*
 * A TextView using the typeface FontLoader returns for 2, except in the layout editor, where the
 * default font stays.
 */
package at.android.melrefen.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.FontLoader;

public class RobotoBoldTextView extends TextView {

    public RobotoBoldTextView(Context context) {
        this(context, null);
    }

    public RobotoBoldTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RobotoBoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            setTypeface(FontLoader.loadFont(getContext(), 2));
        }
    }
}

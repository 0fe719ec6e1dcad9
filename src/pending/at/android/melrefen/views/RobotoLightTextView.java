/*
 * TextView whose shorter constructors chain into the three-argument one, which applies the
 * typeface FontLoader.createTypeface returns for code 4.
 */
package at.android.melrefen.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.FontLoader;

public class RobotoLightTextView extends TextView {
	public RobotoLightTextView(Context context) {
		this(context, null);
	}

	public RobotoLightTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RobotoLightTextView(Context context, AttributeSet attrs, int defaultStyle) {
		super(context, attrs, defaultStyle);
		applyFont();
	}

	private void applyFont() {
		// Layout editor previews keep the default typeface.
		if (!isInEditMode()) {
			setTypeface(FontLoader.createTypeface(getContext(), 4));
		}
	}
}

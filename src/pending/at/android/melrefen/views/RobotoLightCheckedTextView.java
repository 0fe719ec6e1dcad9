/*
 * CheckedTextView whose one- and two-argument constructors chain into the three-argument one,
 * which sets the typeface FontLoader.createTypeface returns for code 4.
 */
package at.android.melrefen.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

import unnamed.FontLoader;

public class RobotoLightCheckedTextView extends CheckedTextView {
	public RobotoLightCheckedTextView(Context context) {
		this(context, null);
	}

	public RobotoLightCheckedTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RobotoLightCheckedTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Layout editor previews keep the default typeface.
		if (!isInEditMode()) {
			setTypeface(FontLoader.createTypeface(getContext(), 4));
		}
	}
}

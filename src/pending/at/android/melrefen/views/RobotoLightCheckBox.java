/*
 * CheckBox that, after normal construction, replaces its typeface with the one
 * FontLoader.createTypeface returns for code 4; each constructor calls applyFont once.
 */
package at.android.melrefen.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

import unnamed.FontLoader;

public class RobotoLightCheckBox extends CheckBox {
	public RobotoLightCheckBox(Context context) {
		super(context);
		applyFont();
	}

	public RobotoLightCheckBox(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyFont();
	}

	public RobotoLightCheckBox(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyFont();
	}

	private void applyFont() {
		// Skipped in layout editor previews, which keep the default typeface.
		if (!isInEditMode()) {
			setTypeface(FontLoader.createTypeface(getContext(), 4));
		}
	}
}

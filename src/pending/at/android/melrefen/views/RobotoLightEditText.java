/*
 * EditText that, after normal construction, replaces its typeface with the one
 * FontLoader.createTypeface returns for code 4; each constructor calls applyFont once.
 */
package at.android.melrefen.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import unnamed.FontLoader;

public class RobotoLightEditText extends EditText {
	public RobotoLightEditText(Context context) {
		super(context);
		applyFont();
	}

	public RobotoLightEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyFont();
	}

	public RobotoLightEditText(Context context, AttributeSet attrs, int defStyle) {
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

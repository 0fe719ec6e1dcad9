/*
 * An input row built in code rather than from a layout: an icon on the left followed by an
 * EditText, both styled entirely from LoginInput XML attributes. Both constructors read the
 * attributes first and build the children second, because setViews uses the fields that
 * readAttributes fills. Callers reach the inner field only through setText, getText and
 * focusInput.
 */
package at.android.melrefen.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import at.android.melrefen.R;

import unnamed.FontLoader;

public class LoginInput extends LinearLayout {

    private String hint;
    private int hintColor;
    private int backgroundColor;
    private int iconBackgroundColor;
    private int inputType;
    private int textColor;
    private int inputPadding;
    private int iconPadding;
    private float textSize;
    private Drawable icon;
    /**
     * The inner field, created in setViews; the public accessors rely on it being set during
     * construction.
     */
    private EditText input;

    public LoginInput(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
        setViews(context);
    }

    public LoginInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        setViews(context);
    }

    private void setViews(Context context) {
        setOrientation(HORIZONTAL);
        input = new EditText(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        input.setLayoutParams(layoutParams);
        input.setHintTextColor(hintColor);
        input.setTextColor(textColor);

        // getDimensionPixelSize already gives pixels, so the size is set in px units to avoid
        // scaling it a second time.
        input.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        input.setBackgroundColor(backgroundColor);
        input.setHint(hint);
        // Only left padding is applied; the top, right and bottom padding become 0, replacing the
        // EditText defaults.
        input.setPadding(inputPadding, 0, 0, 0);
        input.setInputType(inputType);
        // The custom font is skipped in the layout editor.
        if (!isInEditMode()) {
            input.setTypeface(FontLoader.loadFont(getContext(), 4));
        }
        ImageView iconView = new ImageView(context);
        iconView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        iconView.setImageDrawable(icon);
        iconView.setBackgroundColor(iconBackgroundColor);
        // The same padding on all four sides insets the icon inside its coloured background.
        iconView.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);

        // The order of adding the children places the icon before the input.
        addView(iconView);
        addView(input);

    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Unset attributes fall back to 0: colours become transparent, sizes and paddings become 0
        // px, and the input type becomes 0. The icon and the hint stay null.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.LoginInput, 0, 0);
        try {
            hintColor = a.getColor(3, 0);
            textColor = a.getColor(9, 0);
            icon = a.getDrawable(6);
            iconBackgroundColor = a.getColor(7, 0);
            textSize = a.getDimensionPixelSize(10, 0);
            iconPadding = a.getDimensionPixelSize(8, 0);
            hint = a.getString(2);
            backgroundColor = a.getColor(4, 0);
            inputPadding = a.getDimensionPixelSize(5, 0);
            inputType = a.getInt(0, 0);
        } finally {
            // The finally block recycles the array even if a read throws.
            a.recycle();
        }
    }

    public void setText(String str) {
        input.setText(str);
    }

    public CharSequence getText() {
        return input.getText();
    }

    public void focusInput() {
        // Focus goes to the inner EditText, not to this layout.
        input.requestFocus();
    }
}

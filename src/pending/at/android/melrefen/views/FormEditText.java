/*
 * An abstract text field that checks its own content and marks the result with an end icon: a
 * tinted check when valid, or a tinted cancel icon with the error text colour when not. Subclasses
 * decide validity by implementing applyFont, which both the text watcher and onFocusChanged call.
 * validateOnChange comes from XML with a default of true, but stays false when no attributes are
 * given. When it is on, the field rechecks after each edit while focused and again when focus
 * leaves. Gaining focus restores the default colour and removes the icon.
 */
package at.android.melrefen.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ScaleDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import at.android.melrefen.R;

import unnamed.DimensionConverter;
import unnamed.DrawableTinter;

public abstract class FormEditText extends RobotoLightEditText {

    private boolean validateOnChange;
    /**
     * The optional end icon from XML. It shows only until the first show or hide call, because
     * each of those resets all four compound drawables.
     */
    private Drawable endIcon;
    private int validColor;
    private int errorColor;
    private int defaultTextColor;

    private Context context;

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only edits made while the field has focus are checked, so setText on an unfocused
            // field leaves the icon and colour as they were.
            if (validateOnChange && hasFocus()) {
                // Clears any popup message left by an earlier setError before the new state is
                // shown.
                setError(null, null);

                if (applyFont()) {
                    showValidIcon();
                    setTextColor(defaultTextColor);
                } else {
                    showErrorIcon();
                    setTextColor(errorColor);
                }

            }
        }
    };

    public FormEditText(Context context) {
        super(context);
        this.context = context;
        initAttributes(null, 0);
    }

    public FormEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttributes(attrs, 0);
    }

    public FormEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initAttributes(attrs, defStyle);
    }

    private void initAttributes(AttributeSet attrs, int defStyle) {
        if (attrs != null) {
            final TypedArray styledAttributes = getContext().obtainStyledAttributes(attrs, R.styleable.FormEditText, defStyle, 0);
            validateOnChange = styledAttributes.getBoolean(1, true);
            endIcon = styledAttributes.getDrawable(0);
            styledAttributes.recycle();
        }

        // Sets a 7 dp gap between the text and the compound icons.
        setCompoundDrawablePadding((int) DimensionConverter.dpToPx(7, context));

        // This is captured before any error colour is applied, so it is the colour from the style
        // or XML. It is what the field restores whenever it returns to normal text.
        defaultTextColor = getCurrentTextColor();
        validColor = context.getResources().getColor(R.color.check);
        errorColor = context.getResources().getColor(R.color.error);
        addTextChangedListener(textWatcher);

        applyEndIcon();
    }

    /**
     * Returns whether the current text is valid; the name does not describe it. Implementations
     * may be called on every edit.
     */
    public abstract boolean applyFont();

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // On blur, a valid field shows the check and keeps its current colour, while an invalid
        // one also turns to the error colour.
        if (!focused && validateOnChange) {
            if (applyFont()) {
                showValidIcon();
            } else {
                showErrorIcon();
                setTextColor(errorColor);
            }
        } else if (focused) {
            setTextColor(defaultTextColor);
            hideIcon();
        }
    }

    @Override
    public void setError(CharSequence error) {
        // Shows the message with a tinted cancel icon at half its intrinsic size. For example, a
        // 48 px icon is bounded to 24 by 24.
        Drawable drawable = getResources().getDrawable(R.drawable.ic_cancel);
        DrawableTinter.tint(drawable, errorColor);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth() / 2, drawable.getIntrinsicHeight() / 2);
        setError(error, drawable);
        setTextColor(errorColor);
    }

    public void showErrorState() {
        showErrorIcon();
    }

    protected void showErrorIcon() {
        Drawable errorIcon = getResources().getDrawable(R.drawable.ic_cancel);
        DrawableTinter.tint(errorIcon, errorColor);
        // The icon size is half the current view height, so a 96 px tall field gets a 48 px icon.
        // Before layout, getHeight is 0 and the icon has zero size.
        int iconSize = getHeight() / 2;
        ScaleDrawable scaledErrorDrawable = new ScaleDrawable(errorIcon, 0, iconSize, iconSize);
        // getDrawable returns the wrapped icon, so the ScaleDrawable itself is never shown. The
        // explicit bounds alone set the displayed size.
        Drawable errorDrawable = scaledErrorDrawable.getDrawable();
        errorDrawable.setBounds(0, 0, iconSize, iconSize);

        setCompoundDrawables(null, null, errorDrawable, null);
    }

    public void showValidIcon() {
        Drawable validIcon = getResources().getDrawable(R.drawable.ic_check);
        DrawableTinter.tint(validIcon, validColor);
        int iconSize = getHeight() / 2;
        ScaleDrawable scaledValidDrawable = new ScaleDrawable(validIcon, 0, iconSize, iconSize);
        Drawable validDrawable = scaledValidDrawable.getDrawable();
        validDrawable.setBounds(0, 0, iconSize, iconSize);

        setCompoundDrawables(null, null, validDrawable, null);
    }

    protected void hideIcon() {
        // This also removes the end icon that came from XML.
        setCompoundDrawables(null, null, null, null);
    }

    private void applyEndIcon() {
        if (endIcon != null) {
            setCompoundDrawablesWithIntrinsicBounds(null, null, endIcon, null);
        }
    }

    protected int getColor() {
        // Returns the colour captured at construction, not the colour currently shown.
        return defaultTextColor;
    }

}

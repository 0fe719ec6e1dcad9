/*
 * A form field whose validity is a full match of its text against a regex, set from XML attribute
 * index 0 or through setPattern. With no pattern, every text is valid. applyFont stores each
 * result, so lastCheckPassed reports the latest check without running it again.
 */
package at.android.melrefen.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;

import at.android.melrefen.R;

import java.util.regex.Pattern;

public class PatternRegistrationEditText extends FormEditText {

    private Pattern pattern;
    private boolean valid;

    public PatternRegistrationEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Starts as true, so lastCheckPassed reports true before any check has run.
        this.valid = true;
        readPatternAttribute(attrs);
    }

    public PatternRegistrationEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PatternRegistrationEditText(Context context) {
        this(context, null);
    }

    private void readPatternAttribute(AttributeSet attrs) {
        // The pattern is not read in the layout editor, so all input counts as valid there.
        if (!isInEditMode() && attrs != null) {
            final TypedArray styledAttributes = getContext().obtainStyledAttributes(attrs, R.styleable.PatternRegistrationEditText);
            if (styledAttributes.hasValue(0)) {
                // An invalid expression throws PatternSyntaxException during construction;
                // setPattern behaves the same way.
                pattern = Pattern.compile(styledAttributes.getString(0));
            }
            styledAttributes.recycle();
        }
    }


    protected Pattern getPattern() {
        return pattern;
    }

    public void setPattern(String pattern) {
        this.pattern = Pattern.compile(pattern);
    }

    public void setMaxLength(int maxLength) {
        // Replaces every existing input filter with this single length limit.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    @Override
    public boolean applyFont() {
        // matches requires the whole text to fit. For example, the pattern \d{4} accepts "1234"
        // but not "12345" or "123".
        valid = pattern == null || pattern.matcher(getText()).matches();
        return valid;
    }

    public boolean lastCheckPassed() {
        return valid;
    }

}

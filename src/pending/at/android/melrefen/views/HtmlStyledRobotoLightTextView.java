/*
 * A TextView using the typeface FontLoader returns for 4, which parses every text it is given as
 * HTML.
 */
package at.android.melrefen.views;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.FontLoader;

public class HtmlStyledRobotoLightTextView extends TextView {

    public HtmlStyledRobotoLightTextView(Context context) {
        this(context, null);
    }

    public HtmlStyledRobotoLightTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HtmlStyledRobotoLightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(FontLoader.loadFont(getContext(), 4));
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // All setText overloads end up here, so plain text also passes through Html.fromHtml and
        // its line breaks collapse. The text must not be null, because toString is called on it.
        super.setText(Html.fromHtml(text.toString()), type);
    }
}

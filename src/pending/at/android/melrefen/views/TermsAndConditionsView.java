/*
 * LinearLayout that shows one text view holding the HTML from its styleable text attribute, with
 * links drawn in black and the body in the attribute color. Every constructor stores the context
 * and runs initView, which builds and adds that child; setParent stores a Callback in listener.
 */
package at.android.melrefen.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import at.android.melrefen.R;

public class TermsAndConditionsView extends LinearLayout {
    private Context context;
    private Callback listener;
    private String text;

    public TermsAndConditionsView(Context context) {
        super(context);
        this.context = context;
        initView(null, 0);
    }

    public TermsAndConditionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(attrs, 0);
    }

    public TermsAndConditionsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView(attrs, defStyle);
    }

    private void initView(AttributeSet attrs, int defStyle) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TermsAndConditionsView, defStyle, 0);
        // Index 1 is the text color; when it is absent, the default 0 is a fully transparent
        // color.
        int textColor = a.getColor(1, 0);
        text = a.getString(0);
        // A missing text attribute becomes an empty string, so Html.fromHtml always gets non-null
        // input.
        if (text == null) {
            text = "";
        }

        LayoutParams textViewParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textViewParams.gravity = Gravity.CENTER_VERTICAL;
        RobotoLightTextView textView = new RobotoLightTextView(context);
        textView.setLayoutParams(textViewParams);
        textView.setTextColor(textColor);
        addView(textView);

        // LinkMovementMethod makes the anchors parsed by Html.fromHtml respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(Html.fromHtml(text));
        textView.setLinkTextColor(Color.BLACK);

    }

    public void setParent(Callback listener) {
        this.listener = listener;
    }

    public interface Callback {
    }
}

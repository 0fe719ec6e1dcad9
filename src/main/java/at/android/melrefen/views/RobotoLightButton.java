/*
 * CardView-based button that inflates view_roboto_light_button into itself and shows a label and
 * an optional left icon taken from XML attributes; both constructors funnel into initView.
 */
package at.android.melrefen.views;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.cardview.widget.CardView;
import android.util.AttributeSet;
import android.widget.TextView;

import at.android.melrefen.R;

public class RobotoLightButton extends CardView {

    public RobotoLightButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public RobotoLightButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs, defStyle);
    }

    private void initView(Context context, AttributeSet attrs, int defStyle) {
        inflate (context, R.layout.view_roboto_light_button, this);
        // Index 0 of the RobotoBoldButton styleable gives the icon resource and index 1 the label;
        // a missing icon yields 0, which sets no left drawable.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.RobotoBoldButton, defStyle, 0);
        int resId = a.getResourceId(0, 0);
        String text = a.getString(1);
        a.recycle();

        TextView textView = (TextView) findViewById(R.id.text_view);
        textView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        textView.setText(text);
    }
}

/*
 * A card-styled button built from the view_roboto_button layout. The XML attributes supply a left
 * compound drawable and the label text, and the setLabel methods replace that text later.
 */
package at.android.melrefen.views;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.cardview.widget.CardView;
import android.util.AttributeSet;
import android.widget.TextView;

import at.android.melrefen.R;

public class RobotoButton extends CardView {
    /**
     * Text view from the inflated layout, assigned in setUp, which both constructors call before
     * anything else can reach it.
     */
    private TextView label;

    public RobotoButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp(context, attrs, 0);
    }

    public RobotoButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setUp(context, attrs, defStyle);
    }

    private void setUp(Context context, AttributeSet attrs, int defStyle) {
        inflate(context, R.layout.view_roboto_button, this);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.RobotoBoldButton, defStyle, 0);

        // Index 0 is read as a resource id. A missing attribute yields 0, which sets no left
        // drawable. Index 1 is the text, and it is null when absent.
        int drawable = a.getResourceId(0, 0);
        String text = a.getString(1);
        a.recycle();

        label = (TextView) findViewById(R.id.text_view);
        label.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0);
        label.setText(text);
    }

    /**
     * Takes a string resource id rather than a literal.
     */
    public void setLabel(int id) {
        label.setText(id);
        invalidate();
    }

    public void setLabel(String text) {
        label.setText(text);
        invalidate();
    }


}

/*
 * Text view that reads a line height from a newly applied text appearance style and sets it.
 * resolveDimension tries attribute indices in order and keeps the first non-negative pixel size,
 * following theme references through the context's theme. setTextAppearance uses it only when
 * K5.u6_2.b returns true for the context and a fixed attribute id.
 */
package app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import p.Z_2;

public final class LineHeightTextView extends Z_2 {
    public static int resolveDimension(Context context, TypedArray typedArray, int... attrs) {
        int result = -1;
        // The loop stops as soon as result is non-negative; -1 comes back when attrs is empty or
        // no index yields a size.
        for (int index = 0; index < attrs.length && result < 0; index++) {
            int attr = attrs[index];
            TypedValue typedValue = new TypedValue();
            if (!typedArray.getValue(attr, typedValue) || typedValue.type != 2) {
                result = typedArray.getDimensionPixelSize(attr, -1);
            } else {
                // the value is a theme attribute reference, resolve it through the theme
                TypedArray typedArrayObtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
                result = typedArrayObtainStyledAttributes.getDimensionPixelSize(0, -1);
                typedArrayObtainStyledAttributes.recycle();
            }
        }
        return result;
    }

    @Override
    public final void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        if (K5.u6_2.b(context, 2130969745, true)) {
            TypedArray typedArrayObtainStyledAttributes = context.getTheme().obtainStyledAttributes(resId, Y5.a_2.q);
            // Index 1 of the obtained array is tried before index 2, and the first one that
            // resolves wins.
            int lineHeight = resolveDimension(getContext(), typedArrayObtainStyledAttributes, 1, 2);
            typedArrayObtainStyledAttributes.recycle();
            // A negative value means neither attribute gave a size, so the current line height is
            // kept.
            if (lineHeight >= 0) {
                setLineHeight(lineHeight);
            }
        }
    }

    public LineHeightTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}

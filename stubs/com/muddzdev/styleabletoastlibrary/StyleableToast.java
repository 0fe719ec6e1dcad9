// Stand-in for the StyleableToast library, which can't be had here (not served): shows the text
// as a plain Toast; the style resource is remembered but not applied.
package com.muddzdev.styleabletoastlibrary;

import android.content.Context;
import android.widget.Toast;

public class StyleableToast {

    private final Context context;
    private final String text;
    private final int style;

    private StyleableToast(Context context, String text, int style) {
        this.context = context;
        this.text = text;
        this.style = style;
    }

    public static StyleableToast makeText(Context context, String text, int style) {
        return new StyleableToast(context, text, style);
    }

    public int getStyle() {
        return style;
    }

    public void show() {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}

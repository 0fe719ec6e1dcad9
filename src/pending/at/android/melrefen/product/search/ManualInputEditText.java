/*
 * An EditText that takes its input from KeyboardView key events rather than the system keyboard,
 * and edits its own text around the current selection. Keys are inserted and deletions are applied
 * by rebuilding the whole string and moving the cursor.
 */
package at.android.melrefen.product.search;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

import at.android.melrefen.views.KeyboardView;

import unnamed.FontLoader;

/**
 * Custom Edittext for the use with the KeyboardView
 *
 */
public class ManualInputEditText extends EditText implements KeyboardView.OnKeyClickedListener {
    public ManualInputEditText(Context context) {
        this(context, null);
    }

    public ManualInputEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ManualInputEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        configureInput();
    }

    private void configureInput() {
        // The font is skipped when the layout editor renders the view.
        if (!isInEditMode()) {
            setTypeface(FontLoader.load(getContext(), 4));
        }
        setRawInputType(InputType.TYPE_CLASS_TEXT);
        // Selection must be enabled because both edit methods read getSelectionStart and
        // getSelectionEnd, and they treat -1 as no selection.
        setTextIsSelectable(true);
    }

    @Override
    public void onKeyPressed(char key) {
        int maxLength = 25;
        if (getText().length() + 1 <= maxLength) {
            String text = getText().toString();
            String startFull = "";
            if (getSelectionStart() != -1) {
                startFull = text.substring(0, getSelectionStart());
            }

            String endFull = "";
            if (getSelectionEnd() != -1) {
                endFull = text.substring(getSelectionEnd(), length());
            }

            setText(startFull + key + endFull);
            setSelection(startFull.length() + 1);
        }
    }

    @Override
    public void onDeleteHeld() {
        String text = getText().toString();
        String startFull = getSelectionStart() != -1 ? text.substring(0, getSelectionStart()) : "";
        String endFull = getSelectionEnd() != -1 ? text.substring(getSelectionEnd(), length()) : "";

        if (getSelectionStart() != -1 || getSelectionEnd() != -1) {
            if (getSelectionStart() != getSelectionEnd() && getSelectionStart() != -1) {
                int cursorPosition = getSelectionStart();
                setText(startFull + endFull);
                setSelection(cursorPosition);
            } else {
                int cursorPosition = getSelectionEnd();
                setText((cursorPosition - 1 > 0 ? text.substring(0, cursorPosition - 1) : "") + endFull);
                setSelection(cursorPosition - 1 >= 0 ? cursorPosition - 1 : 0);
            }
        }
    }
}

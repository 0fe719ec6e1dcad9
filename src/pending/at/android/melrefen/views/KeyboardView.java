/*
 * An on-screen keypad inflated from view_keypad, with digit keys, an X key and a delete key, that
 * reports presses to one OnKeyClickedListener. Digit and X keys use click handling. The delete key
 * uses raw touch events, so holding it fires onDeleteHeld once right away and then repeatedly from
 * a Timer, with each repeat posted back to the UI thread. The repeat stops on release, on cancel
 * or on detach, and the Timer is replaced on every attach. The height is capped at 260 dp.
 */
package at.android.melrefen.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import at.android.melrefen.R;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.DimensionConverter;

public class KeyboardView extends LinearLayout {

    public interface OnKeyClickedListener {
        public void onKeyPressed(char key);
        public void onDeleteHeld();
    }

    /**
     * Null is tolerated by the key clicks, but the delete path calls this listener without a
     * check.
     */
    private OnKeyClickedListener keyListener;

    private View.OnClickListener keyClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.keypad_1:
                case R.id.keypad_2:
                case R.id.keypad_3:
                case R.id.keypad_4:
                case R.id.keypad_5:
                case R.id.keypad_6:
                case R.id.keypad_7:
                case R.id.keypad_8:
                case R.id.keypad_9:
                case R.id.keypad_0:
                    if (keyListener != null) {
                        // Digit keys send the first character of their own label, so the layout
                        // text decides the digit: a label of "7" sends '7'.
                        keyListener.onKeyPressed(((TextView) v).getText().charAt(0));
                    }
                    break;
                case R.id.keypad_x:
                    if (keyListener != null) {
                        // The X key always sends an uppercase 'X', whatever its label says.
                        keyListener.onKeyPressed('X');
                    }
                    break;
            }
        }

    };

    private OnTouchListener deleteTouchListener = new OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // The pressed look is set on touch down and cleared to white on release or
                    // cancel.
                    deleteKey.setBackground(getResources().getDrawable(R.drawable.key_background));
                    // The null check stops a second ACTION_DOWN from scheduling another repeat
                    // while one is already running.
                    if (repeatTask == null) {
                        repeatTask = new TimerTask() {

                            @Override
                            public void run() {
                                // A TimerTask runs on the Timer's background thread, so post moves
                                // each listener call onto the view's UI thread.
                                post(new Runnable() {

                                    @Override
                                    public void run() {
                                        keyListener.onDeleteHeld();
                                    }
                                });
                            }
                        };
                        keyListener.onDeleteHeld();
                        // The first delete fires immediately; repeats start 200 ms later and then
                        // come every 60 ms. For example, holding for 500 ms gives one immediate
                        // call plus repeats at 200, 260, 320, 380, 440 and 500 ms.
                        timer.scheduleAtFixedRate(repeatTask, 200, 60);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    deleteKey.setBackground(new ColorDrawable(Color.WHITE));
                    if (repeatTask != null) {
                        // Cancelling the task and clearing the field lets the next press start a
                        // fresh repeat.
                        repeatTask.cancel();
                        repeatTask = null;
                    }
                    break;
            }
            // Returning true consumes the whole gesture, so ACTION_UP reaches this listener and
            // the delete key never produces a click.
            return true;
        }
    };
    private TimerTask repeatTask;
    private Timer timer;
    private View deleteKey;

    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_keypad, this);
        findViewById(R.id.keypad_0).setOnClickListener(keyClickListener);
        findViewById(R.id.keypad_1).setOnClickListener(keyClickListener);
        findViewById(R.id.keypad_2).setOnClickListener(keyClickListener);
        findViewById(R.id.keypad_3).setOnClickListener(keyClickListener);
        findViewById(R.id.keypad_4).setOnClickListener(keyClickListener);
        findViewById(R.id.keypad_5).setOnClickListener(keyClickListener);
        findViewById(R.id.keypad_6).setOnClickListener(keyClickListener);
        findViewById(R.id.keypad_7).setOnClickListener(keyClickListener);
        findViewById(R.id.keypad_8).setOnClickListener(keyClickListener);
        findViewById(R.id.keypad_9).setOnClickListener(keyClickListener);
        deleteKey = findViewById(R.id.keypad_del);
        deleteKey.setOnTouchListener(deleteTouchListener);
        findViewById(R.id.keypad_x).setOnClickListener(keyClickListener);
        // Created here, then replaced in onAttachedToWindow.
        timer = new Timer();
    }

    public void setOnKeyClickedListener(OnKeyClickedListener listener) {
        this.keyListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A cancelled Timer cannot schedule new tasks, and onDetachedFromWindow cancels it, so a
        // fresh Timer is made on every attach.
        timer.cancel();
        timer = new Timer();
    }

    @Override
    protected void onDetachedFromWindow() {
        // A running repeat is stopped before the Timer is cancelled, so a hold still in progress
        // ends with the view.
        if (repeatTask != null) {
            repeatTask.cancel();
            repeatTask = null;
        }
        timer.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height mode is kept and only the size is capped. For example, at 3 px per
        // dp the cap is 780 px, so an offer of 1000 px becomes 780 and an offer of 500 stays 500.
        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        //maximum height, but at most the space available
        int maxHeight = (int) DimensionConverter.dpToPx(260, getContext());
        int availableHeight = MeasureSpec.getSize(heightMeasureSpec);
        int result = availableHeight > maxHeight ? maxHeight : availableHeight;
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(result, specMode));
    }
}

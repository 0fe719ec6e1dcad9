/*
 * Shows a numeric keypad and forwards its taps to an OnKeyClickedListener. Digit keys send the
 * first character of their label and the X key sends 'X'. The delete key uses a touch listener
 * instead of a click handler: pressing it deletes once at once, then a Timer repeats the delete
 * until the finger lifts. The timer is rebuilt each time the view is attached and cancelled on
 * detach, and onMeasure caps the keypad height.
 */
package de.melrefen.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import de.melrefen.R
import de.melrefen.utils.ObjectUtil
import de.melrefen.utils.Utils

import java.util.Timer
import java.util.TimerTask

class KeyboardView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    @BindView(R.id.keypad_del)
    lateinit var keypadDeleteBtn: View

    /**
     * Stays null until setOnKeyClickedListener is called; digit and X taps are dropped while it is
     * null.
     */
    private var onKeyClickedListener: OnKeyClickedListener? = null
    private val XCharacter: Char = 'X'
    /**
     * Milliseconds before the first repeat; repeats then follow every repeatPeriodTime ms.
     */
    private val delayTime: Long = 200
    /**
     * Held for 450 ms, the key deletes once on press and again at 200, 260, 320, 380 and 440 ms.
     */
    private val repeatPeriodTime: Long = 60
    /**
     * Non-null only while the delete key is held, so it also marks whether a repeat is already
     * scheduled.
     */
    private var deleteBtnClickedTask: TimerTask? = null
    private lateinit var deleteTimer: Timer

    // Deletes once on press, then keeps deleting while the key is held down
    private val mDelOnTouchListener:OnTouchListener = object : OnTouchListener{
        override fun onTouch(view: View?, motionEvent: MotionEvent ): Boolean {
            when (motionEvent.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    keypadDeleteBtn.setBackgroundColor(resources.getColor(R.color.keypad_pressed))
                    // Guard so that a second ACTION_DOWN without an UP does not stack another
                    // repeating task.
                    if (ObjectUtil.isNull(deleteBtnClickedTask)) {
                        deleteBtnClickedTask = object : TimerTask() {
                            override fun run() {
                                // TimerTask.run executes on the Timer's background thread, so the
                                // delete is posted to the view's UI thread before the listener
                                // runs.
                                post(object : java.lang.Runnable {
                                    override fun run() {
                                        onKeyClickedListener!!.onDeleteKeyClicked()
                                    }
                                })
                            }
                        }
                        // The first delete fires right away; the timer only supplies the repeats
                        // after delayTime.
                        onKeyClickedListener!!.onDeleteKeyClicked()
                        deleteTimer.scheduleAtFixedRate(deleteBtnClickedTask, delayTime, repeatPeriodTime)
                    }
                    return true

                }

                // CANCEL is handled like UP so the repeat also stops when the gesture is taken
                // away from this view.
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    keypadDeleteBtn.setBackgroundColor(resources.getColor(R.color.keypad_grey))
                    if (deleteBtnClickedTask != null) {
                        deleteBtnClickedTask!!.cancel()
                        // Clearing the field lets the next press build a new task, because a
                        // cancelled TimerTask cannot be scheduled again.
                        deleteBtnClickedTask = null
                    }

                    return true
                }
            }
            // Consuming every other action, such as MOVE, keeps the rest of the gesture coming to
            // this listener.
            return true
        }
    }


    interface OnKeyClickedListener {
        fun onDeleteKeyClicked();
        fun onKeyClicked(character: Char)
    }

    init {
        orientation = VERTICAL
        inflate(context, R.layout.view_key_pad, this)
        // Binding must follow the inflate so the views exist, and must come before keypadDeleteBtn
        // is used below.
        ButterKnife.bind(this, rootView)
        keypadDeleteBtn.setOnTouchListener(mDelOnTouchListener)
        deleteTimer=Timer()
    }

    fun setOnKeyClickedListener(onKeyClickedListener: OnKeyClickedListener) {
        this.onKeyClickedListener = onKeyClickedListener
    }

    /**
     * A Timer cancelled in onDetachedFromWindow rejects new tasks, so a fresh one is made whenever
     * the view is attached again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        deleteTimer.cancel()
        deleteTimer = Timer()
    }

    /**
     * Stops any running repeat and the timer thread so no delete is posted after the view has left
     * the window.
     */
    override fun onDetachedFromWindow() {
        if (deleteBtnClickedTask != null) {
            deleteBtnClickedTask!!.cancel()
            deleteBtnClickedTask = null
        }
        deleteTimer.cancel()
        super.onDetachedFromWindow()
    }

    @OnClick(R.id.number_0, R.id.number_1, R.id.number_2, R.id.number_3,
            R.id.number_4, R.id.number_5, R.id.number_6, R.id.number_7, R.id.number_8, R.id.number_9)
    /**
     * The key label decides the character sent, so each digit key's text must start with its
     * digit.
     */
    public fun OnClick(view: View) {
        if (!ObjectUtil.isNull(onKeyClickedListener))
            onKeyClickedListener!!.onKeyClicked((view as TextView).text[0])
    }

    @OnClick(R.id.number_X)
    public fun OnClickX(view: View) {
        if (!ObjectUtil.isNull(onKeyClickedListener))
            onKeyClickedListener!!.onKeyClicked(XCharacter)
    }


    companion object {
        private val MAX_HEIGHT_DP = 260
    }
    /**
     * limits the height of the view to MAX_HEIGHT_DP
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's mode is kept and only the size is capped: if 260 dp converts to 520 px, an
        // offer of 800 px becomes 520 and an offer of 400 px stays 400.
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val maxHeight = Utils.convertDpToPixel(MAX_HEIGHT_DP.toFloat(), context).toInt()
        val height = MeasureSpec.getSize(heightMeasureSpec)
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(if (height > maxHeight) maxHeight else height, heightMode))
    }
}

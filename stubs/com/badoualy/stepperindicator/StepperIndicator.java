// Stand-in for the stepperindicator library, which can't be had here (not served): a row of
// step circles joined by lines; the steps up to the current one are filled.
package com.badoualy.stepperindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class StepperIndicator extends View {

    private final Paint donePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint todoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int stepCount = 3;
    private int currentStep;

    public StepperIndicator(Context context) {
        this(context, null);
    }

    public StepperIndicator(Context context, AttributeSet attrs) {
        // Only the View's own attributes are used: the library's stepper attributes from XML, such
        // as step count and colours, are not read, so the count stays 3 until setStepCount and the
        // colours stay fixed.
        super(context, attrs);
        donePaint.setColor(Color.rgb(0x18, 0x6D, 0xB3));
        donePaint.setStrokeWidth(4f);
        todoPaint.setColor(Color.LTGRAY);
        todoPaint.setStrokeWidth(4f);
    }

    public int getStepCount() {
        return stepCount;
    }

    public void setStepCount(int stepCount) {
        this.stepCount = stepCount;
        invalidate();
    }

    public int getCurrentStep() {
        return currentStep;
    }

    public void setCurrentStep(int currentStep) {
        this.currentStep = currentStep;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (32 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (stepCount <= 0) return;
        float radius = Math.min(getHeight() / 2f, 12 * getResources().getDisplayMetrics().density);
        float gap = stepCount > 1 ? (getWidth() - 2 * radius) / (stepCount - 1) : 0;
        float cy = getHeight() / 2f;
        for (int i = 0; i < stepCount; i++) {
            float cx = radius + i * gap;
            if (i > 0) canvas.drawLine(cx - gap + radius, cy, cx - radius, cy, i <= currentStep ? donePaint : todoPaint);
            canvas.drawCircle(cx, cy, radius, i <= currentStep ? donePaint : todoPaint);
        }
    }
}

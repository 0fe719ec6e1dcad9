package com.belvelia.zxing_library.google.zxing.client.android;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * <code>final</code> utility implementation of {@link DialogInterface.OnClickListener} that dismisses/closes the {@link Activity} it is given on click.
 */
public final class FinishListener implements DialogInterface.OnCancelListener, DialogInterface.OnClickListener {

    private final Activity activityToFinish;

    public FinishListener(Activity activityToFinish) {
        this.activityToFinish = activityToFinish;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        run();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        run();
    }

    /**
     * Cancelling and clicking the dialog both end here, finishing the activity given at
     * construction, whichever button was pressed.
     */
    private void run() {
        activityToFinish.finish();
    }

}

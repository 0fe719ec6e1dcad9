/*
 * Settle helper for bottom sheets and side sheets, and a call builder, selected by kind. For the
 * two sheet kinds, the constructor wraps this instance in a runnable. scheduleSettle then records
 * the target state and posts that runnable on the sheet's view for the next animation frame. For
 * the builder kind, build packs owner as a feature array, plus posted and targetState, into a
 * TaskCall.
 */
package app.sheet;

import viewcompat.ViewSupport;

import android.view.View;

import androidx.lifecycle.G_2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.WeakHashMap;

import calls.ExecuteCall;

import checks.Requirements;

public final class SheetSettler {
    public final int kind; // 0 = bottom sheet, 1 = call builder, 2 = side sheet
    public Object owner; // Bottom-/SideSheet behavior, or the feature array when building a call
    public Object task;
    public int targetState;
    /**
     * Stops a second post. While this is true, further scheduleSettle calls only overwrite
     * targetState.
     */
    public boolean posted;

    public SheetSettler() {
        kind = 1;
    }

    // --- BottomSheet ---
    public SheetSettler(BottomSheetBehavior<?> behavior) {
        kind = 0;
        owner = behavior;
        task = new tasks.DelegatingRunnable(16, this);
    }

    // --- SideSheet ---
    public SheetSettler(SideSheetBehavior<?> behavior) {
        kind = 2;
        owner = behavior;
        task = new G_2(13, this);
    }

    public apicall.TaskCall build() {
        // task must be assigned before build is called, because the no-arg constructor leaves it
        // null.
        Requirements.check("execute parameter required", (ExecuteCall) task != null);
        return new apicall.TaskCall(this, (features.ApiFeature[]) owner, posted, targetState);
    }

    public void scheduleSettle(int state) {
        switch (kind) {
            case 0: { // BottomSheet
                var b = (BottomSheetBehavior<?>) owner;
                // Returns before setting targetState if the reference or its referent is null, so
                // a request made without a view is dropped, not queued.
                if (b.U == null || b.U.get() == null) return;

                // Example: while posted is true, calls with 3 and then 4 post nothing new and
                // leave targetState at 4.
                targetState = state;
                if (!posted) {
                    View child = (View) b.U.get();
                    WeakHashMap tagKey = ViewSupport.viewRegistry;
                    // postOnAnimation runs the task on the view's next animation frame, not
                    // synchronously inside this call.
                    child.postOnAnimation((tasks.DelegatingRunnable) task);
                    posted = true;
                }
                break;
            }
            default: { // SideSheet
                var s = (SideSheetBehavior<?>) owner;
                // This branch mirrors the bottom-sheet path, using the side sheet's reference and
                // its own runnable.
                if (s.p == null || s.p.get() == null) return;

                targetState = state;
                if (!posted) {
                    View child = (View) s.p.get();
                    WeakHashMap tagKey = ViewSupport.viewRegistry;
                    child.postOnAnimation((G_2) task);
                    posted = true;
                }
                break;
            }
        }
    }
}

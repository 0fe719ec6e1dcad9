/*
 * Parcelable snapshot of bottom-sheet settings: peek height, state and three flags. It is captured
 * from a BottomSheetBehavior, written to a Parcel after the superclass data, and read back in the
 * same order.
 */
package app.sheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetState extends savedstate.SavedStateBase {
    public static final Parcelable.Creator<BottomSheetState> CREATOR = new savedstate.SavedStateCreator(2);
    public final int peekHeight;
    public final int state;
    public final boolean hideable;
    public final boolean fitToContents;

    public BottomSheetState(Parcel source, ClassLoader loader) {
        super(source, loader);
        // Reads must follow writeToParcel's order after the superclass data. Swapping any two
        // reads would silently assign values to the wrong fields.
        peekHeight = source.readInt();
        state = source.readInt();
        // Booleans travel as ints, and only 1 reads back as true. Any other stored value, such as
        // 2, restores false.
        hideable = source.readInt() == 1;
        fitToContents = source.readInt() == 1;
        skipCollapsed = source.readInt() == 1;
    }

    public final boolean skipCollapsed;

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(peekHeight);
        out.writeInt(state);
        out.writeInt(hideable ? 1 : 0);
        out.writeInt(fitToContents ? 1 : 0);
        out.writeInt(skipCollapsed ? 1 : 0);
    }

    public BottomSheetState(BottomSheetBehavior<?> behavior) {
        // EMPTY_STATE as the super state means no parent view state is wrapped in this snapshot.
        super(AbsSavedState.EMPTY_STATE);
        peekHeight = behavior.L;
        state = behavior.e;
        hideable = behavior.b;
        fitToContents = behavior.I;
        skipCollapsed = behavior.J;
    }
}

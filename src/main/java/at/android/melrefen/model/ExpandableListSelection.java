/*
 * Parcelable pair of group and child positions for an expandable list, so a selection can be
 * passed through a Bundle or saved state and rebuilt. The no-arg constructor leaves both positions
 * at 0.
 */
package at.android.melrefen.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ExpandableListSelection implements Parcelable {
    private int selectedGroupItem;
    private int selectedChildItem;

    public ExpandableListSelection() {
    }

    public ExpandableListSelection(int selectedGroupItem, int selectedChildItem) {
        this.selectedGroupItem = selectedGroupItem;
        this.selectedChildItem = selectedChildItem;
    }

    public int getSelectedGroupItem() {
        return selectedGroupItem;
    }

    public void setSelectedGroupItem(int selectedGroupItem) {
        this.selectedGroupItem = selectedGroupItem;
    }

    public int getSelectedChildItem() {
        return selectedChildItem;
    }

    public void setSelectedChildItem(int selectedChildItem) {
        this.selectedChildItem = selectedChildItem;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in the Parcel constructor, group first and then
        // child; swapping either side silently exchanges the two values.
        dest.writeInt(this.selectedGroupItem);
        dest.writeInt(this.selectedChildItem);
    }

    protected ExpandableListSelection(Parcel in) {
        this.selectedGroupItem = in.readInt();
        this.selectedChildItem = in.readInt();
    }

    /**
     * Android uses this creator to rebuild single instances and typed arrays from a Parcel.
     */
    public static final Parcelable.Creator<ExpandableListSelection> CREATOR = new Parcelable.Creator<ExpandableListSelection>() {
        @Override
        public ExpandableListSelection createFromParcel(Parcel source) {
            return new ExpandableListSelection(source);
        }

        @Override
        public ExpandableListSelection[] newArray(int size) {
            return new ExpandableListSelection[size];
        }
    };
}

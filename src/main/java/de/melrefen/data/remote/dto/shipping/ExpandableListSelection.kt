/*
 * Records which group and child row of an expandable list is picked, plus an optional date, as a
 * Parcelable via Parcelize.
 */
package de.melrefen.data.remote.dto.shipping

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.util.Calendar

@Parcelize
class ExpandableListSelection(
    var selectedGroupItem: Int = 0,
    var selectedChildItem: Int = 0,
    var calendar: Calendar? = null
) : Parcelable {

    constructor(groupPosition: Int, childPosition: Int) : this() {
        selectedChildItem = childPosition
        selectedGroupItem = groupPosition
    }
}

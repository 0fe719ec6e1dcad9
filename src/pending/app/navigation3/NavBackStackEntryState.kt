/*
 * Snapshots a back stack entry's id, destination id, arguments and saved state into a Parcelable,
 * so the entry can be written to a Parcel and later rebuilt as a live entry. The entry constructor
 * takes the snapshot. writeToParcel and the Parcel constructor must use the same field order.
 * instantiate turns the snapshot back into a NavBackStackEntry, using a destination, lifecycle
 * state and return decision that the caller supplies.
 */
package app.navigation3

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.Lifecycle

/**
 * Wrapper class used to save and restore information that describes the state
 * of a [NavBackStackEntry].
 */
@SuppressWarnings("BanParcelableUsage", "ParcelClassLoader")
public class NavBackStackEntryState : Parcelable {
    public constructor(entry: NavBackStackEntry) {
        id = entry.id

        destinationId = entry.destination.id

        arguments = entry.arguments

        // The entry writes its state into a new Bundle here, so changes the entry makes after this
        // point are not part of the snapshot.
        savedState = Bundle()
        // Store the saved state manually
        entry.savedState.saveState(savedState)
    }

    public val id: String

    public val destinationId: Int

    public val arguments: Bundle?

    public val savedState: Bundle


    public fun instantiate(
        context: Context,
        destination: CartSection,
        hostLifecycleState: Lifecycle.State,
        returns: ReturnDecisionType
    ): app.navigation3.NavBackStackEntry {
        // The arguments get the context's class loader so that app-defined Parcelable values
        // inside them can be unpacked when they are read.
        arguments?.classLoader = context.classLoader
        return NavBackStackEntry(
            context,
            destination,
            arguments,
            hostLifecycleState,
            returns = returns,
            id,
            savedState
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of writes is id, destinationId, arguments, savedState, and the Parcel constructor
     * reads in that same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(destinationId)
        parcel.writeBundle(arguments)
        parcel.writeBundle(savedState)
    }

    @Suppress("deprecation")
    public constructor(parcel: Parcel) {
        // If the parcel has no id, the non-null assertion throws. savedState must also be present,
        // while arguments may be null.
        id = parcel.readString()!!
        destinationId = parcel.readInt()
        arguments = parcel.readBundle(NavBackStackEntryState::class.java.classLoader)
        savedState = parcel.readBundle(NavBackStackEntryState::class.java.classLoader)!!
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<app.navigation3.NavBackStackEntryState> = object :
            Parcelable.Creator<NavBackStackEntryState> {
            override fun createFromParcel(
                parcel: Parcel
            ): app.navigation3.NavBackStackEntryState {
                return app.navigation3.NavBackStackEntryState(parcel)
            }

            override fun newArray(size: Int): Array<NavBackStackEntryState?> {
                return arrayOfNulls(size)
            }
        }
    }
}

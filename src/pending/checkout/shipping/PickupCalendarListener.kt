/*
 * Checks each day tapped in a calendar against the provider's pickup slots and keeps the chosen
 * slot in a Compose state. Days with a slot replace the state; other days snap the calendar back
 * to the state's date and show a short toast.
 */
package checkout.shipping

import android.widget.CalendarView
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.checkout.shipping.findSlotByDay
import app.checkout.shipping.toEpochMillis
import app.models.PickupDate
import app.orders.model.ProviderPickupDates
import java.util.Calendar

class PickupCalendarListener(
    private val providerPickupDates: ProviderPickupDates,
    private val hostView: CalendarView,
    private val pickupDateState: MutableState<PickupDate>
) : CalendarView.OnDateChangeListener {

    override fun onSelectedDayChange(calendarView: CalendarView, year: Int, month: Int, dayOfMonth: Int) {
        val calendar: Calendar = Calendar.getInstance()
        // Month arrives zero-based, as Calendar.set expects; the time of day stays the current
        // one.
        calendar.set(year, month, dayOfMonth)
        val pickupDate = providerPickupDates.findSlotByDay(calendar.timeInMillis)
        if (pickupDate == null) {
            // Days without a pickup slot are rejected: jump back to the current selection.
            calendarView.date = pickupDateState.value.date.toEpochMillis()
            Toast.makeText(
                hostView.context,
                hostView.resources.getString(R.string.select_pickup_slot_warnings),
                Toast.LENGTH_SHORT
            ).show()
        } else pickupDateState.value = pickupDate
    }
}

/*
 * Touch handler that consumes a press and shows a long toast with the pickup-date-required message
 * when option 3 is chosen but no pickup date is set.
 */
package checkout.shipping

import android.content.Context
import android.view.MotionEvent
import android.widget.Toast
import de.melrefen.inbound.R

class TouchToastHandler(
    private val shippingOption: Int,
    private val pickupDateMillis: Long,
    private val context: Context
) : (MotionEvent) -> Boolean {

    override fun invoke(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN &&
            shippingOption == 3 &&
            pickupDateMillis == 0L
        ) {
            Toast.makeText(
                context,
                context.getString(R.string.shipping_pickupDateRequired),
                Toast.LENGTH_LONG
            ).show()
            // Returning true consumes the press, while any other event or state returns false and
            // lets it pass on.
            return true
        }
        return false
    }

}

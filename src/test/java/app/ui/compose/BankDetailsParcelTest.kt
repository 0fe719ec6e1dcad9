/*
 * Writes one BankDetails into a Parcel as a typed array, rewinds the read position to 0, and
 * rebuilds it through BankDetails.CREATOR; the result must equal the original.
 */
package app.ui.compose

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BankDetailsParcelTest {

    @Test
    fun aTypedArrayReadsBackAsBankDetails() {
        val parcel = Parcel.obtain()
        parcel.writeTypedArray(arrayOf(BankDetails("Erika Muster", "DE02120300000000202051")), 0)
        parcel.setDataPosition(0)
        val read: Array<BankDetails> = parcel.createTypedArray(BankDetails.CREATOR)!!
        parcel.recycle()
        assertEquals(listOf(BankDetails("Erika Muster", "DE02120300000000202051")), read.toList())
    }
}

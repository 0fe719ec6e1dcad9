package os.sdk

import A1.f_2
import android.os.Build
import java.util.Locale

object SdkVersion {
    // Reads the SDK extension versions once when this object is first used; the results are not kept.
    init {
        if (Build.VERSION.SDK_INT >= 30) {
            f_2.d(30)
        }
        if (Build.VERSION.SDK_INT >= 30) {
            f_2.d(31)
        }
        if (Build.VERSION.SDK_INT >= 30) {
            f_2.d(33)
        }
        if (Build.VERSION.SDK_INT >= 30) {
            f_2.d(1000000)
        }
    }

    /**
     * True on Vanilla Ice Cream and later, including its previews.
     */
    fun isVanillaIceCreamOrLater(): Boolean =
        when {
            // The SDK_INT check is enough on released and later builds; the remaining branches
            // only matter for a preview build of the previous level.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM -> true
            Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> false
            // A release build below Vanilla Ice Cream is never treated as a preview, whatever its
            // codename.
            Build.VERSION.CODENAME == "REL" -> false
            else -> Build.VERSION.CODENAME.uppercase(Locale.ROOT) >= "VanillaIceCream".uppercase(Locale.ROOT)
        }
}

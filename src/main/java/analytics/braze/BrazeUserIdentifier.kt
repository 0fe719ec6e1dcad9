package analytics.braze

import android.app.Application
import com.braze.Braze
import java.security.MessageDigest

class BrazeUserIdentifier(
    val application: Application,
) {
    // The Braze user id is the lowercase hex SHA-256 digest of the customer code.
    fun setCustomerCode(customerCode: String) {
        val brazeInstance = Braze.getInstance(context = application.baseContext)
        // toByteArray uses UTF-8, so the same code always maps to the same id.
        val digest = MessageDigest.getInstance("SHA-256")
            .digest(customerCode.toByteArray())
        // Each byte is formatted as two lowercase hex digits, so a 32-byte digest gives a
        // 64-character id.
        val key = digest.fold(StringBuilder()) { sb, it -> sb.append("%02x".format(it)) }.toString()
        brazeInstance.changeUser(key)
    }
}

/*
 * Configures a kotlinx JsonBuilder by setting its c and b members to true.
 */
package consent.serializer

import kotlinx.serialization.json.JsonBuilder

object JsonSettingsLambda : (JsonBuilder) -> Unit {

    override fun invoke(json: JsonBuilder) {
        json.apply {
            c = true
            b = true
        }
    }

}

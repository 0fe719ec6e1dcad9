/*
 * Lists three shipping options, each paired with a numeric id and a string resource.
 * getStringTitleResource returns the resource of the constant it is given, so ABHOLSERVICE yields
 * R.string.abholservice.
 */
package de.melrefen.data.remote.dto.shipping

import de.melrefen.R

enum class ShippingType(private val id: Int, private val stringResource: Int) {
    PAKETAUFKLEBER(1, R.string.paketaufleber), ABHOLSERVICE(2, R.string.abholservice), VERSAND_DURC_KUNDE(
        3, R.string.versand_durch_kunde
    );

    companion object {
        fun getStringTitleResource(index: ShippingType): Int {
            return when (index) {
                PAKETAUFKLEBER -> PAKETAUFKLEBER.stringResource
                ABHOLSERVICE -> ABHOLSERVICE.stringResource
                VERSAND_DURC_KUNDE -> VERSAND_DURC_KUNDE.stringResource
                else -> PAKETAUFKLEBER.stringResource
            }
        }
    }
}

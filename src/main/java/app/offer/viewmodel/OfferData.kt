/*
 * Holds one offer's display fields and renders them as text, with the numeric demand shown as a
 * level name instead of its number.
 */
package app.offer.viewmodel

import app.models.ProductType
import app.models.OfferStatus
import app.presentation.EuroPrice

data class OfferData(
    val ean: String,
    val title: String,
    val description: String,
    val imageUrl: String?,
    val type: ProductType?,
    val price: EuroPrice,
    val demand: Int,
    val status: OfferStatus,
) {
    /**
     * Follows the data-class string shape but puts demandName in place of the demand integer; a
     * null imageUrl or type prints as null.
     */
    override fun toString(): String {
        val demandName: String
        // Demand 1 to 5 maps to VeryLow, Low, Medium, High and VeryHigh; for example, 3 fails the
        // first two checks and gives Medium.
        if (demand != 1) {
            if (demand != 2) {
                if (demand != 3) {
                    if (demand != 4) {
                        if (demand != 5) {
                            // Zero, negative or above-five demand prints the literal text null.
                            demandName = "null"
                        } else {
                            demandName = "VeryHigh"
                        }
                    } else {
                        demandName = "High"
                    }
                } else {
                    demandName = "Medium"
                }
            } else {
                demandName = "Low"
            }
        } else {
            demandName = "VeryLow"
        }

        return (
            "OfferData(ean=" +
                this.ean +
                ", title=" +
                this.title +
                ", description=" +
                this.description +
                ", imageUrl=" +
                this.imageUrl +
                ", type=" +
                this.type +
                ", price=" +
                this.price +
                ", demand=" +
                demandName +
                ", status=" +
                this.status +
                ")"
        )
    }
}

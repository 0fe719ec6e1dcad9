/*
 * Wraps scanned offer data as one kind of scan result.
 */
package app.inbound.manual

import app.offer.viewmodel.OfferData

data class ScannedItem(
    val offerData: OfferData
) : ScanResult

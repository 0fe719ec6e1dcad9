/*
 * Holds stateless helpers that share no fields. One branches on the running SDK level to set
 * window inset fitting, one copies an Offer into an OfferItem with a default for every missing
 * value, and one turns a Condition into a localized string through a ResourcesProvider.
 */
package app.auth.password

import android.os.Build
import android.view.Window
import common.Price
import common.ResourcesProvider
import de.melrefen.inbound.R
import enums.EnumValues
import insets.SystemBars
import models.Condition
import app.models.Offer
import offer.ConditionSwitch
import offer.OfferItem
import java.math.BigDecimal

/**
 * Static helpers for whether the window content fits the system bars, and for mapping an offer
 * to its UI model and condition label.
 */
abstract class OfferWindowUtils {
    companion object {
        /**
         * Uses the newest path the device supports: SDK 35 and up first, then 30 and up, each
         * returning early; otherwise it falls back to the legacy visibility bits.
         */
        @JvmStatic
        fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) {
            val sdkInt = Build.VERSION.SDK_INT
            if (sdkInt >= 35) {
                SystemBars.applyApi35(window, decorFitsSystemWindows)
                return
            }
            if (sdkInt >= 30) {
                SystemBars.applyApi30(window, decorFitsSystemWindows)
                return
            }
            // Older releases toggle the 0x700 layout flags on the decor view.
            val decorView = window.decorView
            val systemUiVisibility = decorView.systemUiVisibility
            // true clears the three bits of 0x700 and false sets them, leaving the other
            // visibility bits unchanged; for example, 0x1704 becomes 0x1004 with true and stays
            // 0x1704 with false.
            decorView.systemUiVisibility = if (decorFitsSystemWindows) systemUiVisibility and 0x700.inv() else systemUiVisibility or 0x700
        }

        /**
         * A missing product gives empty strings for ean, title and description and null for
         * imageUrl and type. A null price becomes a Price of BigDecimal(0), and the status is
         * copied unchanged.
         */
        @JvmStatic
        fun toOfferUiModel(offer: Offer): OfferItem {
            val noCondition: Condition? = null
            val product = offer.product
            val ean: String?
            if (product != null) {
                ean = product.ean
            } else {
                ean = null
            }
            val eanText = ean ?: ""
            val title: String?
            if (product != null) {
                title = product.title
            } else {
                title = null
            }
            val titleText = title ?: ""
            val description: String?
            if (product != null) {
                description = product.description
            } else {
                description = null
            }
            val descriptionText = description ?: ""
            val imageUrl = if (product != null) product.imageUrl else null
            val type = if (product != null) product.type else noCondition
            val amount = offer.price
            val price = Price(amount ?: BigDecimal(0))
            val ratings = EnumValues.of(5)
            val length = ratings.size
            var index = 0
            // Picks the first demand rating whose code equals the offer's rating, or 0 when none does.
            while (true) {
                val rating: Int
                if (index < length) {
                    rating = ratings[index]
                    // Each entry must be one of 1 to 5, which maps to the same code; any other
                    // value throws NullPointerException as soon as the loop reaches it. For
                    // example, with entries 1 to 5 and demandRating 3, the loop stops at index 2
                    // with rating 3; with a null demandRating it runs to the end and yields 0.
                    var code = 1
                    if (rating != 1) {
                        code = 2
                        if (rating != 2) {
                            code = 3
                            if (rating != 3) {
                                code = 4
                                if (rating != 4) {
                                    code = 5
                                    if (rating != 5) {
                                        throw NullPointerException()
                                    }
                                }
                            }
                        }
                    }
                    val demandRating = offer.demandRating
                    if (demandRating == null || code != demandRating) {
                        index++
                        continue
                    }
                } else {
                    rating = 0
                }
                return OfferItem(eanText, titleText, descriptionText, imageUrl, type, price, rating, offer.status)
            }
        }

        /**
         * Looks up the condition's ordinal in ConditionSwitch.conditionMap: 1 gives condition_new,
         * 2 condition_like_new, 3 condition_very_good and 4 condition_good. A null condition
         * (index -1) or any other index returns an empty string; for example, a condition mapped
         * to 3 returns the very good text.
         */
        @JvmStatic
        fun getConditionLabel(condition: Condition?, resourcesProvider: ResourcesProvider): String {
            val index: Int
            if (condition == null) {
                index = -1
            } else {
                index = ConditionSwitch.conditionMap[condition.ordinal]
            }
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        if (index != 4) {
                            return ""
                        }
                        return resourcesProvider.getString(R.string.condition_good)
                    }
                    return resourcesProvider.getString(R.string.condition_very_good)
                }
                return resourcesProvider.getString(R.string.condition_like_new)
            }
            return resourcesProvider.getString(R.string.condition_new)
        }
    }
}

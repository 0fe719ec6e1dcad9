/*
 * Builds CartData from fashion and media cart models. Each item becomes a CartItem, the cart's
 * minAmount becomes the total price, and any redeemed voucher goes through VoucherRowMapper; when
 * there is no voucher it stays null.
 */
package app.cart

import app.auth.password.VoucherRowMapper
import app.models.FashionCart
import app.models.MediaCart
import app.presentation.EuroPrice

// Maps fashion and media carts to CartData
object CartStateMapper {
    /**
     * The image URL comes from filling the placeholders in baseImageUrl. For example,
     * "x/{image_id}.{ext}?{state}" with image id 7 gives "x/7.svg?original". When the product is
     * missing, the brand, name and image id all become empty strings.
     */
    fun fromFashionCart(
        fashionCart: FashionCart,
        baseImageUrl: String
    ): CartData {
        // The total price takes minAmount as it is and is not summed from the item prices.
        return CartData(
            items = fashionCart.items.map { item ->
                CartItem(
                    id = item.id,
                    subTitle = null,
                    title = item.product?.brandName ?: "",
                    imageUrl = baseImageUrl
                        .replace("{image_id}", item.product?.imageId ?: "")
                        .replace("{state}", "original")
                        .replace("{ext}", "svg"),
                    price = EuroPrice(item.price),
                    label = item.product?.name ?: ""
                )
            },
            totalPrice = EuroPrice(fashionCart.minAmount),
            voucher = fashionCart.redeemedVoucher?.let {
                VoucherRowMapper.fromVoucher(it)
            }
        )
    }

    /**
     * Media items are read without null checks on the product. The image URL falls back first to
     * the EAN and then to an empty string.
     */
    fun fromMediaCart(
        mediaCart: MediaCart
    ): CartData {
        return CartData(
            items = mediaCart.items.map { item ->
                CartItem(
                    id = item.id,
                    subTitle = item.product.title,
                    title = item.product.description,
                    imageUrl = item.product.imageUrl ?: item.product.ean ?: "",
                    price = EuroPrice(item.price),
                    label = item.product.type
                )
            },
            totalPrice = EuroPrice(mediaCart.minAmount),
            voucher = mediaCart.redeemedVoucher?.let {
                VoucherRowMapper.fromVoucher(it)
            }
        )
    }
}

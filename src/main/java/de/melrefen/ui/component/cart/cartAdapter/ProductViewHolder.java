/*
 * Fills one cart Item into the row through view binding and reports taps on the row to the shared
 * RecyclerItemListener. Every text, the badge, the separator and the image are set on each bind.
 * That way a recycled holder keeps nothing from the item it showed before.
 */
package de.melrefen.ui.component.cart.cartAdapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import de.melrefen.R;
import de.melrefen.data.remote.dto.cart.Item;
import de.melrefen.data.remote.dto.cart.Product;
import de.melrefen.databinding.LayoutCartItemWhiteBinding;
import de.melrefen.ui.base.listeners.RecyclerItemListener;
import de.melrefen.utils.CurrencyFormatter;
import de.melrefen.utils.ObjectUtil;
import de.melrefen.utils.ResourcesUtil;

/**
 * One cart article row (layout_cart_item_white): title, description, offer price, image and the
 * top article badge. A tap reports the row's current position to the listener.
 */
public class ProductViewHolder extends RecyclerView.ViewHolder {

    private final LayoutCartItemWhiteBinding binding;

    public ProductViewHolder(View itemView, RecyclerItemListener recyclerItemListener) {
        super(itemView);
        binding = LayoutCartItemWhiteBinding.bind(itemView);
        binding.rlCartItem.setOnClickListener(view -> {
            // The position is read at tap time, not at bind time, so it stays right after rows
            // above were removed. NO_POSITION, seen while the row is being removed, is ignored.
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                recyclerItemListener.onItemSelected(getAdapterPosition());
            }
        });
    }

    public void bind(int position, Item item, boolean isNotLast) {
        Product product = item.getProduct();
        // A missing product clears both texts instead of throwing.
        binding.tvItemTitle.setText(ObjectUtil.isNull(product) ? null : product.getTitle());
        binding.tvItemDescription.setText(ObjectUtil.isNull(product) ? null : product.getDescription());
        binding.tvItemPrice.setText(ObjectUtil.isEmpty(item.getPrice()) ? "" : CurrencyFormatter.INSTANCE.getPriceAccordingToMarket(item.getPrice(), false));
        // isGoodItem is a Boolean; null counts as false and hides the badge.
        binding.topArticleBadge.setVisibility(Boolean.TRUE.equals(item.isGoodItem()) ? View.VISIBLE : View.GONE);
        binding.llSeparator.setVisibility(isNotLast ? View.VISIBLE : View.GONE);
        if (!ObjectUtil.isNull(product) && !ObjectUtil.isEmpty(product.getImageUrl())) {
            Picasso.get().load(product.getImageUrl()).placeholder(ResourcesUtil.INSTANCE.getDrawableById(R.drawable.fallback_image)).into(binding.imageView3);
        } else {
            // The fallback is set explicitly so a recycled row does not keep the previous
            // article's image.
            binding.imageView3.setImageDrawable(ResourcesUtil.INSTANCE.getDrawableById(R.drawable.fallback_image));
        }
    }
}

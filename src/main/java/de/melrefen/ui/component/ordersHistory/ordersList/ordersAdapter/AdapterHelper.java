/*
 * Holds the three kinds of row holder the order list adapter creates: a header row, a loader row,
 * and an order row. OrderItem binds its views through ButterKnife when it is built. bindView then
 * fills the row from one OrderHistoryItem with the order id, both formatted prices, the creation
 * date split into day-month, year and time, and the status label, icon and colour. It also wires
 * the card tap to OrderAdapterInteractor. Header and Loader only wrap their inflated views.
 */
package de.melrefen.ui.component.ordersHistory.ordersList.ordersAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.melrefen.R;
import de.melrefen.data.remote.UserOrderStatus;
import de.melrefen.data.remote.dto.order.OrderHistoryItem;
import de.melrefen.utils.CurrencyFormatter;
import de.melrefen.utils.DateUtil;
import de.melrefen.utils.ObjectUtil;
import de.melrefen.utils.ResourcesUtil;

import java.util.Calendar;

public class AdapterHelper {

    static class Header extends RecyclerView.ViewHolder {

        public Header(final View itemView) {
            super(itemView);
        }
    }

    static class OrderItem extends RecyclerView.ViewHolder {

        @BindView(R.id.order_id_tv) TextView orderIDTextView;
        @BindView(R.id.accepted_price_tv) TextView acceptedTextView;
        @BindView(R.id.announced_tv) TextView announcedTextView;
        @BindView(R.id.order_status_tv) TextView statusTextView;
        @BindView(R.id.date_day_month_tv) TextView dayMonthTextView;
        @BindView(R.id.date_year_tv) TextView yearTextView;
        @BindView(R.id.time_tv) TextView timeTextView;
        @BindView(R.id.status_icon_iv) ImageView statusIcon;
        @BindView(R.id.status_color_card_view) View statusColor;
        @BindView(R.id.order_card) CardView cardView;

        /**
         * Receives the order id when the card is tapped; the adapter hands in the same interactor
         * for every order row.
         */
        OrderAdapterInteractor orderAdapterInteractor;

        public OrderItem(final View itemView, final OrderAdapterInteractor orderAdapterInteractor) {
            super(itemView);
            this.orderAdapterInteractor = orderAdapterInteractor;

            // Binding once in the constructor means every view field is set before bindView runs,
            // including when RecyclerView reuses this holder for another order.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Every branch writes every view, so a reused holder never keeps text from the order it
         * showed before; missing data gives an empty id, a price formatted from "0", or hidden
         * date fields.
         */
        public void bindView(OrderHistoryItem orderHistoryItem) {
            // set order ID
            if (!ObjectUtil.isNull(orderHistoryItem.getMxOrderID())) {
                orderIDTextView.setText(String.valueOf(orderHistoryItem.getMxOrderID()));
            } else {
                orderIDTextView.setText("");
            }
            // set accepted price for order
            if (!ObjectUtil.isEmpty(orderHistoryItem.getTotalPrice())) {
                // The second argument is false for the accepted price and true for the announced
                // price; how it changes the output is decided inside CurrencyFormatter.
                String price = CurrencyFormatter.INSTANCE.getPriceAccordingToMarket(orderHistoryItem.getTotalPrice(), false);
                acceptedTextView.setText(price);
            } else {
                String price = CurrencyFormatter.INSTANCE.getPriceAccordingToMarket("0", false);
                acceptedTextView.setText(price);
            }
            // set announced price for order
            if (!ObjectUtil.isEmpty(orderHistoryItem.getEstimatedTotalPrice())) {
                String price = CurrencyFormatter.INSTANCE.getPriceAccordingToMarket(orderHistoryItem.getEstimatedTotalPrice(), true);
                announcedTextView.setText(price);
            } else {
                String price = CurrencyFormatter.INSTANCE.getPriceAccordingToMarket("0", true);
                announcedTextView.setText(price);
            }
            // set date for order
            if (!ObjectUtil.isEmpty(orderHistoryItem.getCreated())) {
                // set created date and time
                Calendar calendar = DateUtil.INSTANCE.getOrderDateFromServerValue(orderHistoryItem.getCreated());
                // The server value is parsed into a Calendar only once and then formatted three
                // times, with day-month, four-digit year and 24-hour time patterns, one string for
                // each text view.
                String date = DateUtil.INSTANCE.parseDateToServerValue(calendar, "dd MMM");
                String year = DateUtil.INSTANCE.parseDateToServerValue(calendar, "yyyy");
                String time = DateUtil.INSTANCE.parseDateToServerValue(calendar, "HH:mm");
                dayMonthTextView.setText(date);
                timeTextView.setText(time);
                yearTextView.setText(year);
                dayMonthTextView.setVisibility(View.VISIBLE);
                timeTextView.setVisibility(View.VISIBLE);
                yearTextView.setVisibility(View.VISIBLE);
            } else {
                // The placeholders are set and the views made INVISIBLE rather than GONE, so the
                // row keeps its layout without showing an old date.
                dayMonthTextView.setText("00 00");
                timeTextView.setText("00:00");
                yearTextView.setText("0000");
                dayMonthTextView.setVisibility(View.INVISIBLE);
                timeTextView.setVisibility(View.INVISIBLE);
                yearTextView.setVisibility(View.INVISIBLE);
            }

            // set status and other respective UI elements
            UserOrderStatus status = orderHistoryItem.prepareOrder();
            // prepareOrder returns a status that holds resource ids, and ResourcesUtil turns each
            // id into the actual string, drawable or colour.
            statusTextView.setText(ResourcesUtil.INSTANCE.getString(status.getDescId()));
            statusIcon.setImageDrawable(ResourcesUtil.INSTANCE.getDrawableById(status.getIconId()));
            statusColor.setBackgroundColor(ResourcesUtil.INSTANCE.getColor(status.getColorId()));

            //handle item clicks
            cardView.setOnClickListener(v -> {
                // A tap on an order without an id does nothing. The listener is set again on each
                // bind, so a reused card reports the order it shows now.
                if (!ObjectUtil.isNull(orderHistoryItem.getId())) {
                    orderAdapterInteractor.onItemClicked(orderHistoryItem.getId());
                }
            });
        }
    }

    static class Loader extends RecyclerView.ViewHolder {

        public Loader(View itemView) {
            super(itemView);
        }
    }
}

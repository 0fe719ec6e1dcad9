/*
 * A compound row view for a single order. It inflates its own layout and keeps references to the
 * child views. setOrder fills in the sale date, id, status text, colour and icon, and two
 * formatted amounts. A tap anywhere on the root is forwarded to an optional OrderDetailsListener.
 */
package at.android.melrefen.sidemenu.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import at.android.melrefen.R;
import at.android.melrefen.model.Order;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Locale;

import unnamed.DrawableTinter;
import unnamed.Logger;
import unnamed.PriceFormatter;

public class OrderView extends FrameLayout {

    private static final String TAG = OrderView.class.getSimpleName();

    private TextView dateView;
    private TextView idView;
    private TextView valueView;
    private TextView acceptedValueView;
    private TextView statusDesc;
    private ImageView statusIcon;
    private View paymentMethodContainer;
    private TextView paymentMethod;
    private OrderDetailsListener listener;

    public OrderView(Context context) {
        super(context);
        // All three constructors run the same init, so the view is filled whether it is created in
        // code or inflated from XML.
        init();
    }

    public OrderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OrderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Attaching to this FrameLayout makes the inflated layout its child, which is why the
        // findViewById calls below find its views.
        LayoutInflater.from(getContext()).inflate(R.layout.order, this, true);

        View rootView = findViewById(R.id.root);
        dateView = (TextView) findViewById(R.id.order_date);
        idView = (TextView) findViewById(R.id.order_id);
        valueView = (TextView) findViewById(R.id.order_value);
        acceptedValueView = (TextView) findViewById(R.id.accepted_order_value);
        statusIcon = (ImageView) findViewById(R.id.order_status_ic);
        statusDesc = (TextView) findViewById(R.id.order_status_desc);
        paymentMethodContainer = findViewById(R.id.payment_method_container);
        paymentMethod = (TextView) findViewById(R.id.payment_method);
        ImageView ivDetailsBtn = (ImageView) findViewById(R.id.order_details_btn);
        // The arrow drawable is tinted with the light grey and black colour resources before it is
        // shown.
        ivDetailsBtn.setImageDrawable(DrawableTinter.tint(getResources().getDrawable(R.drawable.ic_arrow_right),
                getResources().getColor(R.color.font_light_grey),
                getResources().getColor(android.R.color.black)));

        rootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be unset, so taps made before setListener, or while the
                // listener is null, are ignored.
                if (listener != null) {
                    listener.onDetailsClicked();
                }
            }
        });
    }

    public void setOrder(Order order) {
        // A fixed German locale and pattern give a zero-padded day and month and a four-digit
        // year, separated by dots, whatever the device locale is.
        SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yyyy", Locale.GERMANY);
        dateView.setText(formatter.format(order.getSaleDate()));
        idView.setText(String.valueOf(order.getOrderCoreId()));

        // The status's default icon colour is also applied to the description text.
        int color = getContext().getResources().getColor(order.getStatus().getDefaultIconColorId());
        statusDesc.setText(order.getStatus().getDescription(getContext()));
        statusDesc.setTextColor(color);
        statusIcon.setImageDrawable(order.getStatus().getIcon(getContext()));

        // The estimated value goes to the first field and the total value to the accepted-value
        // field. Each is formatted separately, so a failure in one does not block the other.
        setValueText(valueView, order.getEstimatedValueAsBigDecimal());
        setValueText(acceptedValueView, order.getTotalValueAsBigDecimal());
    }

    private void setValueText(TextView valueView, BigDecimal value) {
        try {
            valueView.setText(PriceFormatter.format(value));
        } catch (RuntimeException e) {
            Logger.error(TAG, "Problem with order value formatting", e);
            valueView.setText("-");
        }
    }

    public void setListener(OrderDetailsListener listener) {
        this.listener = listener;
    }

    public interface OrderDetailsListener {
        void onDetailsClicked();
    }
}

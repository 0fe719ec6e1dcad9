/*
 * Screen section where the customer decides whether a returned item is left or sent back.
 * initViews inflates the layout, wires the two decision buttons and tints the info icon. setOrder
 * shows the order's address and a notice containing the formatted shipping fee. Button clicks go
 * to the listener, and are ignored while none is set.
 */
package at.android.melrefen.order.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import at.android.melrefen.R;
import at.android.melrefen.model.Address;
import at.android.melrefen.model.MelrefenPreferences;
import at.android.melrefen.model.Order;

import unnamed.DrawableTinter;
import unnamed.PriceFormatter;

public class OrderReturnDecisionView extends FrameLayout {
   private TextView nameText;
   private TextView cityText;
   private TextView streetText;
   private TextView countryText;
   private TextView sendBackInfoText;

   /**
    * Optional; clicks do nothing until setListener supplies one.
    */
   private OnReturnDecisionListener listener;

   public OrderReturnDecisionView(Context context) {
      this(context, null);
   }

   public OrderReturnDecisionView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public OrderReturnDecisionView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      initViews();
   }

   private void initViews() {
      LayoutInflater inflater = LayoutInflater.from(getContext());
      inflater.inflate(R.layout.order_return_decision, this, true);
      nameText = (TextView) findViewById(R.id.order_return_name_tv);
      cityText = (TextView) findViewById(R.id.order_return_city_tv);
      streetText = (TextView) findViewById(R.id.order_return_street_tv);
      countryText = (TextView) findViewById(R.id.order_return_country_tv);
      View leaveButton = findViewById(R.id.order_return_decision_leave_btn);
      View sendBackButton = findViewById(R.id.order_return_decision_send_back_btn);
      leaveButton.setOnClickListener(leaveClickListener);
      sendBackButton.setOnClickListener(sendBackClickListener);

      nameText = (TextView) findViewById(R.id.order_return_name_tv);
      cityText = (TextView) findViewById(R.id.order_return_city_tv);
      countryText = (TextView) findViewById(R.id.order_return_country_tv);
      streetText = (TextView) findViewById(R.id.order_return_street_tv);

      ImageView ivInfo = (ImageView) findViewById(R.id.order_decision_info_icon);
      // The info icon is tinted light grey before it is set on the image view.
      Drawable iconInfo = getContext().getResources().getDrawable(R.drawable.ic_action_about);
      DrawableTinter.tint(iconInfo, getResources().getColor(R.color.font_light_grey));
      ivInfo.setImageDrawable(iconInfo);


      sendBackInfoText = (TextView) findViewById(R.id.return_decision_send_back_info);
   }

   /**
    * Requires a return decision on the order for the fee text, while the address may be null.
    */
   public void setOrder(Order order) {
      showAddress(order.getAddress());
      // The shipping fee is formatted as a price and inserted into the localised send-back notice.
      sendBackInfoText.setText(String.format(getResources().getString(R.string.order_return_decision_send_back_info),
          PriceFormatter.format(order.getReturnDecision().getShippingFeeAsBigDecimal())));
   }

   /**
    * Each line joins two address parts with a space; String.format prints a null part as the text
    * "null".
    */
   private void showAddress(Address address) {
      if (address != null) {
         // The country line comes from preferences, which turn the address into a display name.
         countryText.setText(MelrefenPreferences.getInstance().getCountryName(address));
         nameText.setText(String.format("%s %s", address.getFirstName(), address.getLastName()));
         cityText.setText(String.format("%s %s", address.getPostalCode(), address.getCity()));
         streetText.setText(String.format("%s %s", address.getStreet(), address.getNr()));
      } else {
         // A null address clears all four lines, so details from an earlier order do not stay
         // visible.
         countryText.setText("");
         nameText.setText("");
         cityText.setText("");
         streetText.setText("");
      }
   }

   public void setListener(OnReturnDecisionListener listener) {
      this.listener = listener;
   }

   /**
    * Created at field initialisation, so it exists when initViews attaches it to the leave button.
    */
   private OnClickListener leaveClickListener = new OnClickListener() {
      @Override
      public void onClick(View v) {
         if (listener != null) {
            listener.onLeaveChosen();
         }
      }
   };

   private OnClickListener sendBackClickListener = new OnClickListener() {
      @Override
      public void onClick(View v) {
         if (listener != null) {
            listener.onSendBackChosen();
         }
      }
   };

   public interface OnReturnDecisionListener {
      void onSendBackChosen();

      void onLeaveChosen();
   }
}

/*
 * Screen section where the customer picks how an order is paid out: as a bonus with a percentage,
 * or as money. initViews inflates the layout, tints the three check icons and wires both buttons.
 * It also puts the marketplace display name into the bonus description and hides the bonus button
 * on the UK marketplace. setOrder fills in both amounts, the bonus percentage, the account holder
 * and the masked account number from the order. Button clicks go to the listener, and are ignored
 * while none is set.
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
import at.android.melrefen.model.MelrefenPreferences;
import at.android.melrefen.model.Order;
import at.android.melrefen.views.RobotoButton;
import at.android.melrefen.views.RobotoLightTextView;

import unnamed.DrawableHelper;
import unnamed.MarketplaceConstants;
import unnamed.Marketplace;
import unnamed.DrawableTinter;
import unnamed.ResourceUtils;
import unnamed.PriceFormatter;

public class OrderPaymentDecisionView extends FrameLayout {
   private TextView bonusLabel;
   private TextView bonusSecondaryLabel;
   private TextView moneySecondaryLabel;
   private TextView bankDataHolderLabel;
   private TextView ibanLabel;
   private RobotoLightTextView bonusDescription;
   private RobotoButton bonusButton;

   /**
    * Optional; both click listeners check it for null before calling.
    */
   private OnPaymentDecisionListener listener;

   public OrderPaymentDecisionView(Context context) {
      this(context, null);
   }

   public OrderPaymentDecisionView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public OrderPaymentDecisionView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      initViews();
   }

   private void initViews() {
      LayoutInflater inflater = LayoutInflater.from(getContext());
      inflater.inflate(R.layout.order_payment_decision, this, true);
      bonusLabel = (TextView) findViewById(R.id.order_payment_green_bonus_label);
      bonusSecondaryLabel = (TextView) findViewById(R.id.order_payment_bonus_secondary_label);
      moneySecondaryLabel = (TextView) findViewById(R.id.order_payment_money_secondary_label);
      bankDataHolderLabel = (TextView) findViewById(R.id.order_payment_bank_data_holder);
      bonusDescription = (RobotoLightTextView) findViewById(R.id.tv_order_payment_bonus_desc);

      ibanLabel = (TextView) findViewById(R.id.order_payment_iban);

      setCheckIcons(
          (ImageView) findViewById(R.id.order_payment_bonus_info_1),
          (ImageView) findViewById(R.id.order_payment_bonus_info_2),
          (ImageView) findViewById(R.id.order_payment_bonus_info_3)
      );

      bonusButton = (RobotoButton) findViewById(R.id.order_payment_decision_bonus_btn);
      RobotoButton moneyButton = (RobotoButton) findViewById(R.id.order_payment_decision_money_btn);
      bonusButton.setOnClickListener(bonusClickListener);
      moneyButton.setOnClickListener(moneyClickListener);

      String bonusText = ResourceUtils.getString(R.string.order_payment_bonus_desc);
      String marketPlace = MelrefenPreferences.getInstance().getAppMarketplace();
      // Plain text replacement rather than formatting, so every literal "%s" in the string becomes
      // the marketplace display name.
      bonusText = bonusText.replace("%s", Marketplace.getDisplayName(marketPlace));
      bonusDescription.setText(bonusText);

      marketPlace = MelrefenPreferences.getInstance().getAppMarketplace();
      // The bonus payout is not offered on the UK marketplace
      if (MarketplaceConstants.UK.equalsIgnoreCase(marketPlace)) {
         bonusButton.setVisibility(GONE);
      } else {
         bonusButton.setVisibility(VISIBLE);
      }

   }

   /**
    * Takes any number of image views and gives each a freshly fetched check drawable tinted with
    * the check colour.
    */
   private void setCheckIcons(ImageView... imageViews) {
      for (ImageView imageView : imageViews) {
         Drawable icon = DrawableHelper.getDrawable(getContext(), R.drawable.ic_check_payment);
         DrawableTinter.tint(icon, getResources().getColor(R.color.ic_check_payment));
         imageView.setImageDrawable(icon);
      }
   }

   /**
    * Expects the order's payment decision and bank data to be present, since all of them are read
    * without null checks.
    */
   public void setOrder(Order order) {
      String bonusValue = PriceFormatter.format(order.getPaymentDecision().getBonusValueAsBigDecimal());
      String moneyValue = PriceFormatter.format(order.getPaymentDecision().getPayoutValueAsBigDecimal());
      int percentage = order.getPaymentDecision().getBonusPercentage();
      bonusLabel.setText(String.format(getResources().getString(R.string.order_payment_green_bonus_label), percentage));
      // The same template formats both the bonus and the payout amount; only the inserted value
      // differs.
      bonusSecondaryLabel.setText(String.format(getResources().getString(R.string.order_payment_secondary_label), bonusValue));
      moneySecondaryLabel.setText(String.format(getResources().getString(R.string.order_payment_secondary_label), moneyValue));
      bonusButton.setLabel(String.format(getResources().getString(R.string.order_payment_decision_bonus_btn_label), percentage));

      bankDataHolderLabel.setText(order.getBankData().getHolder());
      // Shows the masked form of the account number, not the raw value.
      ibanLabel.setText(order.getBankData().getObfuscatedBankAccountNr());
   }

   public void setListener(OnPaymentDecisionListener listener) {
      this.listener = listener;
   }

   /**
    * Created at field initialisation, before the constructor body runs, so it exists when
    * initViews attaches it.
    */
   private OnClickListener bonusClickListener = new OnClickListener() {
      @Override
      public void onClick(View v) {
         if (listener != null) {
            listener.onBonusChosen();
         }
      }
   };

   private OnClickListener moneyClickListener = new OnClickListener() {
      @Override
      public void onClick(View v) {
         if (listener != null) {
            listener.onMoneyChosen();
         }
      }
   };

   public interface OnPaymentDecisionListener {
      void onMoneyChosen();

      void onBonusChosen();
   }
}

/*
 * Form for re-entering an order's bank details after they were rejected. The marketplace is read
 * from preferences on every call and decides the field set: account number plus sort code for the
 * UK, otherwise an IBAN. setBankData stores the original details and fills the fields. After each
 * edit, a shared watcher colours the update button active only when the form both differs from the
 * stored details and passes validation. Clicking update hands a BankData built from the fields to
 * the listener, or marks the invalid fields with errors.
 */
package at.android.melrefen.order.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import at.android.melrefen.R;
import at.android.melrefen.model.BankData;
import at.android.melrefen.model.MelrefenPreferences;
import at.android.melrefen.views.FormEditText;
import at.android.melrefen.views.RobotoButton;

import unnamed.MarketplaceConstants;
import unnamed.IbanTextWatcher;
import unnamed.ObjectUtils;

/**
 * Hosts the bank data form; the stored bankData is the baseline that edits are compared against.
 */
public class OrderInvalidBankDataView extends FrameLayout {
   private FormEditText holderEditText;
   private FormEditText ukAccountNumberEditText;
   private FormEditText ukSortCodeEditText;
   private FormEditText ibanEditText;
   private RobotoButton updateButton;

   /**
    * Set by setBankData and read by isBankDataChanged on every edit, so it must be assigned before
    * the watcher runs.
    */
   private BankData bankData;
   /**
    * Optional; when it is null, a valid submit does nothing.
    */
   private OnBankDataSubmitListener listener;
   private LinearLayout ukBankDataLayout;

   public OrderInvalidBankDataView(Context context) {
      this(context, null);
   }

   public OrderInvalidBankDataView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public OrderInvalidBankDataView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      initViews();
   }

   /**
    * Builds a new BankData from the current field text on each call; it never returns the stored
    * bankData.
    */
   public BankData getBankData() {
      String bankDataHolder = holderEditText.getText().toString();
      String account;
      String sortCode = null;
      String marketPlace = MelrefenPreferences.getInstance().getAppMarketplace();
      String bankDataType;
      // The UK marketplace uses account number and sort code (BACS) instead of an IBAN
      if (MarketplaceConstants.UK.equalsIgnoreCase(marketPlace)) {
         account = ukAccountNumberEditText.getText().toString();
         sortCode = ukSortCodeEditText.getText().toString();
         bankDataType = BankData.TYPE_BACS;
      } else {
         account = ibanEditText.getText().toString();
         bankDataType = BankData.TYPE_SPEA;
      }
      // Outside the UK, sortCode stays null and the type is SPEA; in the UK it carries the sort
      // code field text with type BACS.
      return new BankData(bankDataType, bankDataHolder, account, sortCode);
   }

   private void initViews() {
      LayoutInflater inflater = LayoutInflater.from(getContext());
      inflater.inflate(R.layout.order_invalid_bank_data, this, true);
      holderEditText = (FormEditText) findViewById(R.id.bank_data_holder);
      ibanEditText = (FormEditText) findViewById(R.id.bank_data_iban);
      ibanEditText = (FormEditText) findViewById(R.id.bank_data_iban);
      ibanEditText = (FormEditText) findViewById(R.id.bank_data_iban);
      ukBankDataLayout = (LinearLayout) findViewById(R.id.ll_uk_bank_data);
      ukAccountNumberEditText = (FormEditText) findViewById(R.id.edittext_uk_account_number);
      ukSortCodeEditText = (FormEditText) findViewById(R.id.edittext_uk_sort_code);

      // Registered before the shared watcher, so on each IBAN change it is called before the
      // button colour is recomputed.
      ibanEditText.addTextChangedListener(new IbanTextWatcher(ibanEditText));

      // One watcher serves all four fields, so any edit, even in a hidden field, re-evaluates the
      // button.
      ibanEditText.addTextChangedListener(textWatcher);
      holderEditText.addTextChangedListener(textWatcher);
      ukSortCodeEditText.addTextChangedListener(textWatcher);
      ukAccountNumberEditText.addTextChangedListener(textWatcher);

      String marketPlace = MelrefenPreferences.getInstance().getAppMarketplace();
      // Only one set of account fields is shown; the branch must match the one in getBankData,
      // isFormValid and onUpdateClicked.
      if (MarketplaceConstants.UK.equalsIgnoreCase(marketPlace)) {
         ukBankDataLayout.setVisibility(View.VISIBLE);
         ibanEditText.setVisibility(View.GONE);
      } else {
         ukBankDataLayout.setVisibility(View.GONE);
         ibanEditText.setVisibility(View.VISIBLE);
      }

      updateButton = (RobotoButton) findViewById(R.id.order_invalid_bank_data_update);
      updateButton.setOnClickListener(new OnClickListener() {
         @Override
         public void onClick(View view) {
            // The click checks validity only, not whether anything changed, so a valid unchanged
            // form is still submitted; the button colour is only a hint.
            if (isFormValid()) {
               if (listener != null) {
                  listener.onBankDataSubmit(getBankData());
               }
            } else {
               onUpdateClicked();
            }
         }
      });
   }

   /**
    * Each field is checked on its own, so every invalid field shows its error at once rather than
    * only the first.
    */
   private void onUpdateClicked() {
      String marketPlace = MelrefenPreferences.getInstance().getAppMarketplace();
      if (MarketplaceConstants.UK.equalsIgnoreCase(marketPlace)) {
         if (!ukAccountNumberEditText.isValid()) {
            ukAccountNumberEditText.showError();
         }
         if (!ukSortCodeEditText.isValid()) {
            ukSortCodeEditText.showError();
         }
         if (!isHolderValid()) {
            holderEditText.showError();
         }
      } else {
         if (!isIbanValid()) {
            ibanEditText.showError();
         }

         if (!isHolderValid()) {
            holderEditText.showError();
         }
      }
   }

   public void setBankData(BankData bankData) {
      // Assigned before the setText calls because each setText fires the watcher, which reads this
      // field.
      this.bankData = bankData;
      String marketPlace = MelrefenPreferences.getInstance().getAppMarketplace();
      if (MarketplaceConstants.UK.equalsIgnoreCase(marketPlace)) {
         ukAccountNumberEditText.setText(bankData.getBankAccount());
         holderEditText.setText(bankData.getHolder());
         ukSortCodeEditText.setText(bankData.getBankSortCode());
      } else {
         ibanEditText.setText(bankData.getBankAccount());
         holderEditText.setText(bankData.getHolder());
      }
   }

   private TextWatcher textWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
         // For example, with a stored holder and IBAN, retyping the same IBAN keeps the button
         // grey; changing one character in a valid IBAN turns it orange.
         boolean isActive = isBankDataChanged() && isFormValid();
         int greyColor = getResources().getColor(R.color.grey_btn);
         int activeColor = isActive ? getResources().getColor(R.color.melrefen_orange) : greyColor;
         updateButton.setCardBackgroundColor(activeColor);
      }
   };

   /**
    * Returns false when the holder is empty, and outside the UK also when the account is empty,
    * whatever the stored values are.
    */
   public boolean isBankDataChanged() {
      boolean isBankDataChanged = false;
      BankData formBankData = getBankData();
      // True when the form holder equals the stored holder; the negated check below therefore
      // marks a difference. For example, stored "A B" and typed "A B" give true, so only an
      // account or sort code difference can report a change.
      boolean isHolderChanged = formBankData.getHolder().equals(bankData.getHolder());
      if (!ObjectUtils.isEmpty(formBankData) && !ObjectUtils.isEmpty(formBankData.getHolder())) {
         String marketPlace = MelrefenPreferences.getInstance().getAppMarketplace();
         if (MarketplaceConstants.UK.equalsIgnoreCase(marketPlace)) {
            boolean isAccountChanged =
                formBankData.getBankAccount().equals(bankData.getBankAccount());
            boolean isSortCodeChanged =
                formBankData.getBankSortCode().equals(bankData.getBankSortCode());
            // In the UK, a difference in any one of holder, account number or sort code counts as
            // a change.
            if (!isHolderChanged || !isAccountChanged || !isSortCodeChanged) {
               isBankDataChanged = true;
            }
         } else if (!ObjectUtils.isEmpty(formBankData) && !ObjectUtils
             .isEmpty(formBankData.getBankAccount())) {
            boolean isAccountChanged =
                formBankData.getBankAccount().equals(bankData.getBankAccount());

            // Outside the UK, only holder and IBAN are compared; the sort code is never looked at.
            if (!isHolderChanged || !isAccountChanged) {
               isBankDataChanged = true;
            }
         }
      }
      return isBankDataChanged;
   }

   /**
    * Outside the UK, both holder and IBAN must pass their field validation. On the UK marketplace
    * holder, sort code and account number are checked here.
    */
   public boolean isFormValid() {
      boolean isBankDataValid = true;
      String marketPlace = MelrefenPreferences.getInstance().getAppMarketplace();
      if (MarketplaceConstants.UK.equalsIgnoreCase(marketPlace)) {
         if (!(isSortCodeValid()) || !(isAccountNumberValid()) || !(isHolderValid())) {
            isBankDataValid = false;
         }
      } else if (!(isHolderValid()) || !(isIbanValid())) {
         isBankDataValid = false;
      }
      return isBankDataValid;
   }

   private boolean isIbanValid() {
      return ibanEditText.isValid();
   }

   private boolean isHolderValid() {
      return holderEditText.isValid();

   }

   private boolean isSortCodeValid() {
      return ukSortCodeEditText.isValid();
   }

   private boolean isAccountNumberValid() {
      return ukAccountNumberEditText.isValid();
   }

   public void setListener(OnBankDataSubmitListener listener) {
      this.listener = listener;
   }

   public interface OnBankDataSubmitListener {
      void onBankDataSubmit(BankData bankData);
   }
}

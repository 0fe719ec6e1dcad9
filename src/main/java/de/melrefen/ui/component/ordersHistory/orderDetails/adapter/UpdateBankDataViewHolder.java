/*
 * Shows and edits an order's bank account inside one RecyclerView row. It switches, by the current
 * marketplace name, between a UK layout (holder, 8-character account number, 6-digit sort code)
 * and an IBAN layout. bind takes in the callback and the account, prefills the fields and restores
 * the button state. Three text watchers then cache the typed values, mark fields as changed, show
 * field errors and recompute whether the add button is usable. The button turns orange and
 * clickable only when the input differs from the stored account and passes the marketplace's
 * format checks. Clicking it builds a new BankData from the fields and hands it to the interactor.
 */
package de.melrefen.ui.component.ordersHistory.orderDetails.adapter;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.melrefen.R;
import de.melrefen.data.MarketPlaceManager;
import de.melrefen.data.remote.dto.order.UpdateBankDataInfo;
import de.melrefen.data.remote.dto.userdata.BankData;
import de.melrefen.ui.views.CustomHint;
import de.melrefen.utils.ObjectUtil;
import de.melrefen.utils.RegexUtils;
import de.melrefen.utils.ResourcesUtil;
import de.melrefen.utils.StringUtilKt;

public class UpdateBankDataViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.holderEditText)
    TextInputEditText holderEditText;
    @BindView(R.id.accountNumberEditText)
    TextInputEditText accountNumberEditText;
    @BindView(R.id.sortCodeEditText)
    TextInputEditText sortCodeEditText;
    @BindView(R.id.add_button)
    Button addButton;
    @BindView(R.id.holderTextInputLayout)
   TextInputLayout holderTextInputLayout;
    @BindView(R.id.accountNumberTextInputLayout)
    TextInputLayout accountNumberTextInputLayout;
    @BindView(R.id.sortCodeTextInputLayout)
   TextInputLayout sortCodeTextInputLayout;
    /**
     * The account that isModified compares against and onUpdateClicked copies from; it is replaced
     * on every bind.
     */
    private BankData bankData;
    private OrderAdapterInteractor.updateBankDateInteractor updateBankDateInteractor;
    private  CustomHint customHint = new CustomHint();
    /**
     * Last text typed into each field. These, with the changed flags below, live as long as the
     * holder, so a rebind shows what the user typed instead of the stored value.
     */
    String bankHolderName="";
    String bankAccountNumber="";
    String bankSortCode="";
    boolean isbankHolderChanged=false;
    boolean isbankNumberChanged=false;
    boolean isbankSortCodeChanged=false;
    boolean isUserUpdatedbefore=false;
    /**
     * Button state from the last check, reapplied at the end of bind.
     */
    boolean previousButtonStatus=false;

    public UpdateBankDataViewHolder(View v) {
        super(v);
        // Fills the @BindView fields and wires the @OnClick handler from the row view; the fields
        // are null until this runs.
        ButterKnife.bind(this,v);
    }

    public void bind(UpdateBankDataInfo updateBankDataInfo, OrderAdapterInteractor.updateBankDateInteractor updateBankDateInteractor) {
        this.updateBankDateInteractor = updateBankDateInteractor;
        this.bankData = updateBankDataInfo.getBankAccount();
        // Hint behavior is set up per field on each bind. The account hint is then reset to the
        // generic label because initEUUI overwrites it with the IBAN label.
        customHint.returnHintUpAndDown(holderTextInputLayout, holderEditText);
        customHint.returnHintUpAndDown(accountNumberTextInputLayout, accountNumberEditText);
        customHint.returnHintUpAndDown(sortCodeTextInputLayout, sortCodeEditText);
        accountNumberTextInputLayout.setHint(ResourcesUtil.INSTANCE.getString(R.string.bank_account_number));
        // The marketplace name picks the field set: melrefen_uk shows sort code and 8-char account,
        // every other marketplace shows an IBAN field.
        if (MarketPlaceManager.Companion.getInstance().getCurrentMarketPlace().getMarketplaceName().equals("melrefen_uk"))
           initUKUI();
        else
           initEUUI();
        // A new holder has previousButtonStatus false, so the button starts gray and unclickable
        // until a watcher finds changed, valid input.
        enableAddUpdateButton(previousButtonStatus);
    }



    private void initUKUI() {
        // Typed values win over stored ones, and an empty stored value leaves the field as it is.
        if (isbankSortCodeChanged)
            sortCodeEditText.setText(bankSortCode);
        else if (!ObjectUtil.isEmpty(bankData.getBankSortCode()))
            sortCodeEditText.setText(bankData.getBankSortCode());

        if (isbankNumberChanged)
            accountNumberEditText.setText(bankAccountNumber);
        else if (!ObjectUtil.isEmpty(bankData.getBankAccount()))
            accountNumberEditText.setText(bankData.getBankAccount());

        if (isbankHolderChanged)
            holderEditText.setText(bankHolderName);
        else if (!ObjectUtil.isEmpty(bankData.getHolder()))
            holderEditText.setText(bankData.getHolder());

        // Watchers are attached after prefilling, so on a holder's first bind the prefill neither
        // marks fields as changed nor runs the button check.
        holderEditText.addTextChangedListener(holderTextWatcher);
        // The UK account field accepts at most 8 characters, matching the 8-character pattern used
        // in the checks.
        accountNumberEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(8) });
        accountNumberEditText.addTextChangedListener(bankAccountNumberTextWatcher);
        sortCodeEditText.addTextChangedListener(sortCodeTextWatcher);
        holderTextInputLayout.setVisibility(View.VISIBLE);
        accountNumberTextInputLayout.setVisibility(View.VISIBLE);
        sortCodeTextInputLayout.setVisibility(View.VISIBLE);
    }

    /**
     * IBAN variant: the sort code field is hidden and never prefilled, and the account field takes
     * up to 40 characters under an IBAN hint.
     */
    private void initEUUI() {
        if (isbankNumberChanged)
            accountNumberEditText.setText(bankAccountNumber);
        else if (!ObjectUtil.isEmpty(bankData.getBankAccount()))
            accountNumberEditText.setText(bankData.getBankAccount());

        if (isbankHolderChanged)
            holderEditText.setText(bankHolderName);
        else if (!ObjectUtil.isEmpty(bankData.getHolder()))
            holderEditText.setText(bankData.getHolder());

        holderEditText.addTextChangedListener(holderTextWatcher);
        accountNumberEditText.addTextChangedListener(bankAccountNumberTextWatcher);
        holderTextInputLayout.setVisibility(View.VISIBLE);
        accountNumberEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(40) });
        accountNumberTextInputLayout.setVisibility(View.VISIBLE);
        accountNumberTextInputLayout.setHint(ResourcesUtil.INSTANCE.getString(R.string.iban));
        sortCodeTextInputLayout.setVisibility(View.GONE);
    }

    /**
     * All three fields must be non-null, the sort code exactly six digits, the account number must
     * match the 8-character pattern, and the holder must be non-empty.
     */
    private boolean isUKFieldsValid(){
        return !ObjectUtil.isNull(sortCodeEditText.getText())&&!ObjectUtil.isNull(accountNumberEditText.getText())&&
                !ObjectUtil.isNull(holderEditText.getText())&&
                RegexUtils.INSTANCE.isMatchPattern(sortCodeEditText.getText().toString(), "^[0-9]{6}$")&&
                RegexUtils.INSTANCE.isMatchPattern(accountNumberEditText.getText().toString(), "^[a-z,A-Z,0-9]{8}")&&
                !ObjectUtil.isEmpty(holderEditText.getText().toString());
    }

    /**
     * Leaves the account format to isValidAccountNumber, which strips whitespace and applies the
     * IBAN pattern outside the UK marketplace.
     */
    private boolean isEUFieldsValid(){
        return !ObjectUtil.isNull(accountNumberEditText.getText())&&
                !ObjectUtil.isNull(holderEditText.getText())&&
                isValidAccountNumber(accountNumberEditText.getText().toString())&&
                !ObjectUtil.isEmpty(holderEditText.getText().toString());
    }
    /**
     * Runs after every keystroke in any watched field. Unchanged input keeps the button off even
     * when it is valid, and changed input enables it only if the marketplace's field checks pass.
     */
    private void enableAddUpdateButton(){
       if (isModified(getHolderName(), getBankAccount(), getSortCode())){
            if (MarketPlaceManager.Companion.getInstance().getCurrentMarketPlace().getMarketplaceName().equals("melrefen_uk"))
                enableAddUpdateButton(isUKFieldsValid());

            else
                enableAddUpdateButton(isEUFieldsValid());

        }
        else{

            enableAddUpdateButton(false);
        }
    }
    private final TextWatcher holderTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence bankHolderNameText, int i, int i1, int i2) {
            // An empty holder name shows the invalid error. Disabling the error on non-empty text
            // also removes the space the error line took.
            if (ObjectUtil.isEmpty(bankHolderNameText.toString()))
                holderTextInputLayout.setError(ResourcesUtil.INSTANCE.getString(R.string.error_invalid));
            else
                holderTextInputLayout.setError(null);
            holderTextInputLayout.setErrorEnabled(ObjectUtil.isEmpty(bankHolderNameText.toString()));

            if (!ObjectUtil.isNull(bankHolderNameText))
                 bankHolderName=bankHolderNameText.toString();
            // The flag is set on every change, even when the text is cleared, so a later rebind
            // restores the empty text rather than the stored holder.
            isbankHolderChanged = true;
            enableAddUpdateButton();
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };



    private void enableAddUpdateButton(boolean enabled) {
        // The button is gated by clickability and its background drawable rather than setEnabled,
        // and the stored flag lets bind reapply the same state.
        previousButtonStatus = enabled;
        addButton.setClickable(enabled);
        addButton.setBackground(ResourcesUtil.INSTANCE.getDrawableById(enabled ?
                R.drawable.orange_rectangle :
                R.drawable.gray_rectangle));
    }

    private final TextWatcher bankAccountNumberTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence bankAccountNumberText, int i, int i1, int i2) {

            // The error clears only when the whitespace-stripped text matches the current
            // marketplace's account pattern.
            boolean matchStatus = isValidAccountNumber(bankAccountNumberText.toString());
            if (matchStatus)
                accountNumberTextInputLayout.setError(null);
            else
                accountNumberTextInputLayout.setError(ResourcesUtil.INSTANCE.getString(R.string.error_invalid));

            accountNumberTextInputLayout.setErrorEnabled(!matchStatus);

            if (!ObjectUtil.isNull(bankAccountNumberText))
                bankAccountNumber=bankAccountNumberText.toString();
            isbankNumberChanged = true;
            enableAddUpdateButton();
        }



        @Override
        public void afterTextChanged(Editable editable) {

        }
    };
    private final TextWatcher sortCodeTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence bankSortCodeText, int i, int i1, int i2) {

            // The sort code must be exactly six digits: 123456 passes, while 12-34-56 shows the
            // error.
            boolean matchStatus = RegexUtils.INSTANCE.isMatchPattern(bankSortCodeText.toString(), "^[0-9]{6}$");
            if (matchStatus)
               sortCodeTextInputLayout.setError(null);
            else
               sortCodeTextInputLayout.setError(ResourcesUtil.INSTANCE.getString(R.string.error_invalid));
            sortCodeTextInputLayout.setErrorEnabled(!matchStatus);
           if (!ObjectUtil.isNull(bankSortCodeText))
               bankSortCode=bankSortCodeText.toString();
            isbankSortCodeChanged = true;
            enableAddUpdateButton();
        }


        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    @OnClick(R.id.add_button)
    public void onClick(View view) {
        // The click binding is registered for add_button alone, so only the first case is reached.
        switch (view.getId()) {
            case R.id.add_button:
                onUpdateClicked();
                break;
            default:
                break;
        }
    }

    /**
     * These read the raw field text with any whitespace kept; callers strip it where needed.
     */
    private String getHolderName(){
        return holderEditText.getText().toString();
    }

    private String getBankAccount(){
        return accountNumberEditText.getText().toString();
    }

    private String getSortCode(){
        return sortCodeEditText.getText().toString();
    }

    /**
     * Returns true when the holder or account has been filled in where the stored value was empty,
     * or differs from a non-empty stored value. Clearing a field never counts: with a stored
     * holder "Ann" and an empty field, both holder tests fail, so with an unchanged account the
     * result is false and the button stays gray.
     */
    private boolean isModified(String strHolderName, String strAccount, String strSortCode) {
        if (ObjectUtil.isEmpty(bankData.getHolder()) && !ObjectUtil.isEmpty(strHolderName))
            return true;
        if (ObjectUtil.isEmpty(bankData.getBankAccount()) && !ObjectUtil.isEmpty(strAccount))
            return true;
        if (!ObjectUtil.isEmpty(bankData.getHolder()) && !ObjectUtil.isEmpty(strHolderName)
                && !bankData.getHolder().equals(strHolderName))
            return true;
        if (!ObjectUtil.isEmpty(bankData.getBankAccount()) && !ObjectUtil.isEmpty(strAccount)
                && !bankData.getBankAccount().equals(strAccount))
            return true;
        // The sort code counts only for bacs accounts, so for sepa or any other type a sort code
        // change cannot enable the button.
        if ("bacs".equals(bankData.getType())){
            if (!ObjectUtil.isEmpty(bankData.getBankSortCode()) && !ObjectUtil.isEmpty(strSortCode)) {
                if (!bankData.getBankSortCode().equals(strSortCode))
                    return true;
            }
            else if (ObjectUtil.isEmpty(bankData.getBankSortCode()) && !ObjectUtil.isEmpty(strSortCode))
                return true;

        }


        return false;
    }

    /**
     * Strips whitespace first, then applies either the UK 8-character pattern or an IBAN shape:
     * two letters, two digits, four letters or digits, seven digits, then optional letters or
     * digits. For example, "AB12 CDEF 1234 567" becomes AB12CDEF1234567 and passes as AB, 12,
     * CDEF, 1234567.
     */
    private boolean isValidAccountNumber(String number){
        if (ObjectUtil.isNull(number))
            return false;

       return MarketPlaceManager.Companion.getInstance().getCurrentMarketPlace().getMarketplaceName().equals("melrefen_uk") ?
               RegexUtils.INSTANCE.isMatchPattern(StringUtilKt.removeWhitespaces(number), "^[a-z,A-Z,0-9]{8}") :
               RegexUtils.INSTANCE.isMatchPattern(StringUtilKt.removeWhitespaces(number),
                       "^[a-zA-Z]{2}[0-9]{2}[a-zA-Z0-9]{4}[0-9]{7}([a-zA-Z0-9]?){0,16}");

    }

    /**
     * Builds a new BankData rather than editing the stored one. Holder, account and sort code come
     * from the fields only for sepa (sort code forced to null) and bacs; for any other type they
     * stay unset. Status, id, type and marketplace are always copied from the stored account, and
     * the account number is sent without whitespace.
     */
    public void onUpdateClicked(){
        BankData updateBankData = new BankData();
        isUserUpdatedbefore=true;
        if ("sepa".equals(bankData.getType())) {
            updateBankData.setHolder(getHolderName());
            updateBankData.setBankAccount(StringUtilKt.removeWhitespaces(getBankAccount()));
            updateBankData.setBankSortCode(null);
        } else if ("bacs".equals(bankData.getType())) {
            updateBankData.setHolder(getHolderName());
            updateBankData.setBankAccount(StringUtilKt.removeWhitespaces(getBankAccount()));
            updateBankData.setBankSortCode(getSortCode());
        }
        updateBankData.setStatus(bankData.getStatus());
        updateBankData.setId(bankData.getId());
        updateBankData.setType(bankData.getType());
        updateBankData.setMarketplace(bankData.getMarketplace());
        updateBankDateInteractor.onUpdateClicked(updateBankData);
    }
}

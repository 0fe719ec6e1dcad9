/*
 * Defines what the bank-data screen and its presenter offer each other. The view exposes three
 * input values, shows or sets each field, checks either the EU or the UK field set, and reports
 * results. The presenter loads, adds or updates bank data, tests an account number, and tests
 * whether the three values count as modified.
 */
package de.melrefen.ui.component.profile.editBank;

import de.melrefen.data.remote.dto.userdata.BankData;
import de.melrefen.ui.base.listeners.BaseView;

public interface BankDataInteractor {

    public interface View extends BaseView {
        void initToolbar();

        String getBankAccount();
        String getHolderName();
        String getSortCode();

        void showBankAccount(boolean editable);
        void setBankAccount(String bankAccount);

        void showSortCode(boolean enable);
        void setSortCode(String sortCode);

        void showHolderName(boolean enable);
        void setHolderName(String holderName);

        boolean isEUFieldsValid();
        boolean isUKFieldsValid();

        void initEUUI();

        void initUKUI();

        void showToastMessage();

        void enableAddUpdateButton(boolean enable);

        void showLoader(boolean show);

        void showErrorDialog(String message, boolean finishActivity);

        /**
         * Hands back the resulting bank data along with whether it was updated.
         */
        void finishActivity(BankData bankData, boolean bankDataUpdated);

        void enableAddUpdateButton();
    }

    public interface Presenter {
        void callRightAPI();

        void updateBankData();

        void addBankData();

        void getBankData();

        boolean isValidAccountNumber(String accountNumber);

        boolean isModified(String bankAccount, String holderName, String sortCode);
    }

}

/*
 * Contract between the bank-data screen and its presenter. The view offers separate UK and EU
 * setup and validation, shows or hides individual fields and the loader, and reads and writes the
 * holder name, sort code and account number. The presenter adds, updates or loads bank data,
 * checks for changes and validates an account number.
 */
package de.melrefen.ui.component.checkout.updateBankData;

import de.melrefen.ui.base.listeners.BaseView;

public interface BankDataInteractor {
    interface View extends BaseView {

        boolean isUKFieldsValid();

        boolean isEUFieldsValid();

        void initUKUI();

        void initEUUI();

        void showHolderName(boolean isShow);

        void showLoader(boolean isShow);

        void showBankAccount(boolean isShow);

        void showSortCode(boolean isShow);

        void showToastMessage();

        void showErrorDialog(String errorMsg, boolean isBackButtonEnable);

        void gotoNextScreen();

        void enableAddUpdateButton();

        String getHolderName();

        String getSortCode();

        String getBankAccount();

        /**
         * Overloads the no-argument enableAddUpdateButton, so an implementer has to supply both.
         */
        void enableAddUpdateButton(boolean isEnable);

        void setSortCode(String sortCode);

        void setHolderName(String holderName);

        void setBankAccount(String bankAccount);
    }

    interface Presenter {

        void addBankData();

        void updateBankData();

        void getBankData();

        boolean isModified(String holderName, String bankAccount, String sortCode);

        void callRightAPI();
        boolean isValidAccountNumber(String accountNumber);
    }
}

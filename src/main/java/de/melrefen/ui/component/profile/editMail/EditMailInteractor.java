/*
 * Defines the contract between the email-edit screen and its presenter. The view supplies the
 * entered address and shows progress, errors and results, while the presenter updates the address
 * and returns the unmodified one.
 */
package de.melrefen.ui.component.profile.editMail;

import de.melrefen.ui.base.listeners.BaseView;

public interface EditMailInteractor {

    public interface View extends BaseView{
        void initUI();

        void enableAddUpdateButton();

        String getMail();

        void finishActivity();

        void showProgress(boolean show);

        void showErrorDialog(String response, boolean b);

        void showToastMessage();

        void showDataUpdatedToast();

        void enableUpdateBtn(boolean b);

        void setEmail(String email);

    }

    public interface Presenter {

        void updateMailAddress(String emailAddress);

        String getUnModifiedMail();
    }

}

/*
 * Contract between the bonus code dialog and its presenter; the presenter side is empty and the
 * view side covers building the UI, setting texts and closing.
 */
package de.melrefen.ui.component.dialogs.BonusCodeDialog.BonusCode;

import de.melrefen.ui.base.listeners.BaseView;

public interface BonusCodeInteractor {


    interface Presenter {
    }

    interface View extends BaseView {

        void initUI();

        void setTitle(String title);

        void setDescription(String userFirstName);

        void dismissDialog();
    }
}

/*
 * Contract for the bonus code screen: View holds the calls a presenter makes on the activity, and
 * presenter holds the two actions the activity forwards from its buttons.
 */
package de.melrefen.ui.component.checkout.summary.bonusCode;

import de.melrefen.data.remote.dto.cart.BonusCode;
import de.melrefen.ui.base.listeners.BaseView;

public interface BonusCodeInteractor {

    interface View extends BaseView {

        void initUI(String currentBonusCode);

        void enableDeleteBtn(boolean isVisible);

        void setBonusCodeTextView(String bonusCode);

        void showLoader(boolean active);

        void finishActivity(BonusCode bonusCode, boolean success);

        void showErrorDialog(String errorMessage, boolean tryAgain);

    }

    interface presenter {

        void addBonusCode(String bonusCode);

        void deleteBonusCode();
    }
}

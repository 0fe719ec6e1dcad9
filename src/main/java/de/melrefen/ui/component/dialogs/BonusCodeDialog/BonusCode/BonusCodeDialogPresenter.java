/*
 * Holds the bonus code list for the dialog: initialize takes it from the "voucher" entry of the
 * given Bundle and then asks the view to build its UI, and getBonusCodes hands that same list to
 * the view.
 */
package de.melrefen.ui.component.dialogs.BonusCodeDialog.BonusCode;

import android.os.Bundle;

import de.melrefen.data.remote.dto.cart.BonusCode;
import de.melrefen.ui.base.Presenter;
import de.melrefen.utils.ObjectUtil;

import java.util.List;

import javax.inject.Inject;

public class BonusCodeDialogPresenter extends Presenter<BonusCodeInteractor.View> implements BonusCodeInteractor.Presenter {
    private List<BonusCode> bonusCodes;

    @Inject public BonusCodeDialogPresenter() {
    }

    @Override public void initialize(Bundle extras) {
        super.initialize(extras);
        // With null extras the list stays null, yet initUI still runs and reads it, so the
        // arguments Bundle must be passed.
        if (!ObjectUtil.isNull(extras)) {
            bonusCodes = extras.getParcelableArrayList("voucher");
        }
        getView().initUI();
    }

    @Override public void onPause() {
        super.onPause();
    }

    public List<BonusCode> getBonusCodes() {
        return bonusCodes;
    }
}

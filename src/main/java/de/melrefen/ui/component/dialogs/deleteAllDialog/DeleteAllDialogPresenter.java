/*
 * Drives the delete-all dialog. After the base Presenter handles the arguments, initialize tells
 * the attached view to set up its window, so setView must have been called first.
 */
package de.melrefen.ui.component.dialogs.deleteAllDialog;

import android.os.Bundle;

import de.melrefen.ui.base.Presenter;

import javax.inject.Inject;

public class DeleteAllDialogPresenter extends Presenter<DeleteAllInteractor.View> implements DeleteAllInteractor.Presenter
{

    @Inject
    public DeleteAllDialogPresenter() {
    }


    @Override
    public void initialize(Bundle arguments) {
        super.initialize(arguments);
        getView().initUI();
    }
}

/*
 * Reads the "URL" entry from the Bundle it is initialized with as a String and passes it straight
 * to the view's initUI.
 */
package de.melrefen.ui.component.dialogs.staticPages;

import android.os.Bundle;

import de.melrefen.ui.base.Presenter;

import javax.inject.Inject;

public class StaticPageDialogPresenter extends Presenter<StaticPageInteractor.View> implements StaticPageInteractor.Presenter {
    private String url;

    @Inject
    public StaticPageDialogPresenter() {
    }

    @Override
    public void initialize(Bundle data) {
        super.initialize(data);
        url = (String) data.get("URL");
        getView().initUI(url);
    }


}

/*
 * View contract for the container screen: attach the login fragment, show an error dialog, finish;
 * the presenter declares nothing.
 */
package de.melrefen.ui.component.checkout.loginActivity;

import de.melrefen.ui.base.listeners.BaseView;

public interface ContainerInteractor {
  interface View extends BaseView {
    void attachLoginFragment();

    void showErrorDialog(String msg, boolean isBackButtonEnable);

    void finishActivity();
  }

  interface Presenter {


  }
}

/*
 * Sets the presenter field of a ForgetPasswordDialog from a provider. injectMembers reads the
 * provider once per call and hands the result to the static setter, which can also be called on
 * its own with a ready presenter. The dialog's field must be reachable from this package for the
 * direct assignment to compile.
 */
package de.melrefen.ui.component.forgetPassword;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPasswordDialog_MembersInjector implements MembersInjector<ForgetPasswordDialog> {
  private final Provider<ForgetPasswordDialogPresenter> forgetPasswordDialogPresenterProvider;

  public ForgetPasswordDialog_MembersInjector(
      Provider<ForgetPasswordDialogPresenter> forgetPasswordDialogPresenterProvider) {
    this.forgetPasswordDialogPresenterProvider = forgetPasswordDialogPresenterProvider;
  }

  public static MembersInjector<ForgetPasswordDialog> create(
      Provider<ForgetPasswordDialogPresenter> forgetPasswordDialogPresenterProvider) {
    return new ForgetPasswordDialog_MembersInjector(forgetPasswordDialogPresenterProvider);
  }

  @Override
  public void injectMembers(ForgetPasswordDialog instance) {
    injectForgetPasswordDialogPresenter(instance, forgetPasswordDialogPresenterProvider.get());
  }

  public static void injectForgetPasswordDialogPresenter(ForgetPasswordDialog instance,
      ForgetPasswordDialogPresenter forgetPasswordDialogPresenter) {
    instance.forgetPasswordDialogPresenter = forgetPasswordDialogPresenter;
  }
}

/*
 * Assigns a ConfirmEmailPresenter to the confirmEmailPresenter field of a ConfirmEmailActivity
 * that already exists. injectMembers pulls the presenter from its provider, while the static
 * method takes one supplied by the caller, so both paths end in the same field write.
 */
package de.melrefen.ui.component.confirmEmail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmEmailActivity_MembersInjector implements MembersInjector<ConfirmEmailActivity> {
  private final Provider<ConfirmEmailPresenter> confirmEmailPresenterProvider;

  public ConfirmEmailActivity_MembersInjector(
      Provider<ConfirmEmailPresenter> confirmEmailPresenterProvider) {
    this.confirmEmailPresenterProvider = confirmEmailPresenterProvider;
  }

  public static MembersInjector<ConfirmEmailActivity> create(
      Provider<ConfirmEmailPresenter> confirmEmailPresenterProvider) {
    return new ConfirmEmailActivity_MembersInjector(confirmEmailPresenterProvider);
  }

  @Override
  public void injectMembers(ConfirmEmailActivity instance) {
    // The provider is queried on every injection, and the scope of its binding decides whether
    // activities share a presenter.
    injectConfirmEmailPresenter(instance, confirmEmailPresenterProvider.get());
  }

  public static void injectConfirmEmailPresenter(ConfirmEmailActivity instance,
      ConfirmEmailPresenter confirmEmailPresenter) {
    // A direct field write; the activity's field must stay non-private and in this package.
    instance.confirmEmailPresenter = confirmEmailPresenter;
  }
}

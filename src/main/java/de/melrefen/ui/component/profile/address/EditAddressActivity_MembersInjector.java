/*
 * Supplies EditAddressActivity with its addressPresenter once the activity object exists. The
 * injector keeps a Provider rather than a presenter and reads it afresh in every injectMembers
 * call; injectAddressPresenter is static and writes whatever presenter it is given, so it works
 * without any injector instance. Until one of them runs, the activity's field is unset.
 */
package de.melrefen.ui.component.profile.address;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets addressPresenter directly on the EditAddressActivity, so the field must stay non-private.
 */
public final class EditAddressActivity_MembersInjector implements MembersInjector<EditAddressActivity> {
  private final Provider<EditAddressPresenter> addressPresenterProvider;

  public EditAddressActivity_MembersInjector(Provider<EditAddressPresenter> addressPresenterProvider) {
    this.addressPresenterProvider = addressPresenterProvider;
  }

  public static MembersInjector<EditAddressActivity> create(Provider<EditAddressPresenter> addressPresenterProvider) {
    return new EditAddressActivity_MembersInjector(addressPresenterProvider);
  }

  @Override
  public void injectMembers(EditAddressActivity instance) {
    injectAddressPresenter(instance, addressPresenterProvider.get());
  }

  public static void injectAddressPresenter(EditAddressActivity instance, EditAddressPresenter addressPresenter) {
    instance.addressPresenter = addressPresenter;
  }
}

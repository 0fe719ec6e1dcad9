/*
 * Sets the fragment's presenter field from a Dagger provider. injectMembers asks the provider for
 * an instance and passes it to the static injectProvidersPresenter, which assigns it directly to
 * the field. That assignment only compiles because the field is not private and the fragment is in
 * the same package.
 */
package de.melrefen.ui.component.ordersHistory.updateLogisticProvider.selectProviders;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateLogisticProvidersFragment_MembersInjector
    implements MembersInjector<UpdateLogisticProvidersFragment> {
  private final Provider<UpdateLogisticProvidersPresenter> providersPresenterProvider;

  public UpdateLogisticProvidersFragment_MembersInjector(
      Provider<UpdateLogisticProvidersPresenter> providersPresenterProvider) {
    this.providersPresenterProvider = providersPresenterProvider;
  }

  public static MembersInjector<UpdateLogisticProvidersFragment> create(
      Provider<UpdateLogisticProvidersPresenter> providersPresenterProvider) {
    return new UpdateLogisticProvidersFragment_MembersInjector(providersPresenterProvider);
  }

  @Override
  public void injectMembers(UpdateLogisticProvidersFragment instance) {
    // Each call asks the provider anew, so whether fragments share one presenter depends on how
    // that provider is scoped.
    injectProvidersPresenter(instance, providersPresenterProvider.get());
  }

  public static void injectProvidersPresenter(
      UpdateLogisticProvidersFragment instance, UpdateLogisticProvidersPresenter providersPresenter) {
    instance.providersPresenter = providersPresenter;
  }
}

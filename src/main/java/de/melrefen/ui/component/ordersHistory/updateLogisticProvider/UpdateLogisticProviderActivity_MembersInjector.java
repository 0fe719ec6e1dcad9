/*
 * Sets the presenter field of the activity from a provider. injectMembers asks the provider for an
 * instance on each call and passes it to the static injectUpdateLogisticProviderPresenter, which
 * writes the field. create and the constructor only store the provider.
 */
package de.melrefen.ui.component.ordersHistory.updateLogisticProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateLogisticProviderActivity_MembersInjector implements MembersInjector<UpdateLogisticProviderActivity> {
  private final Provider<UpdateLogisticProviderPresenter> updateLogisticProviderPresenterProvider;

  public UpdateLogisticProviderActivity_MembersInjector(
      Provider<UpdateLogisticProviderPresenter> updateLogisticProviderPresenterProvider) {
    this.updateLogisticProviderPresenterProvider = updateLogisticProviderPresenterProvider;
  }

  public static MembersInjector<UpdateLogisticProviderActivity> create(
      Provider<UpdateLogisticProviderPresenter> updateLogisticProviderPresenterProvider) {
    return new UpdateLogisticProviderActivity_MembersInjector(updateLogisticProviderPresenterProvider);
  }

  @Override
  public void injectMembers(UpdateLogisticProviderActivity instance) {
    injectUpdateLogisticProviderPresenter(instance, updateLogisticProviderPresenterProvider.get());
  }

  public static void injectUpdateLogisticProviderPresenter(UpdateLogisticProviderActivity instance,
      UpdateLogisticProviderPresenter updateLogisticProviderPresenter) {
    // This direct assignment needs the activity field to be visible within the package, so that
    // field cannot be made private.
    instance.updateLogisticProviderPresenter = updateLogisticProviderPresenter;
  }
}

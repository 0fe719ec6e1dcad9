/*
 * Fills UpdatePackageDialog's injected presenter field from a Provider. injectMembers asks the
 * provider for a presenter on each call and passes it to the static injectUpdatePackagePresenter,
 * which writes the package-private field directly. Because a class in the same package writes it,
 * that field cannot be private.
 */
package de.melrefen.ui.component.ordersHistory.updateLogisticProvider.selectProviders.updatePackagesDilaog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdatePackageDialog_MembersInjector
    implements MembersInjector<UpdatePackageDialog> {
  private final Provider<UpdatePackagePresenter> updatePackagePresenterProvider;

  public UpdatePackageDialog_MembersInjector(
      Provider<UpdatePackagePresenter> updatePackagePresenterProvider) {
    this.updatePackagePresenterProvider = updatePackagePresenterProvider;
  }

  public static MembersInjector<UpdatePackageDialog> create(
      Provider<UpdatePackagePresenter> updatePackagePresenterProvider) {
    return new UpdatePackageDialog_MembersInjector(updatePackagePresenterProvider);
  }

  @Override
  public void injectMembers(UpdatePackageDialog instance) {
    // The provider is called once per injection; whether it returns the same presenter each time
    // depends on the provider.
    injectUpdatePackagePresenter(instance, updatePackagePresenterProvider.get());
  }

  public static void injectUpdatePackagePresenter(UpdatePackageDialog instance,
      UpdatePackagePresenter updatePackagePresenter) {
    instance.updatePackagePresenter = updatePackagePresenter;
  }
}

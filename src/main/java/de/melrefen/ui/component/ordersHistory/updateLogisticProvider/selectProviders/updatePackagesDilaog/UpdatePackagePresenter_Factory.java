/*
 * Supplies UpdatePackagePresenter instances through one shared factory object. create always
 * returns the same INSTANCE, held in a nested class that loads only on first use, while get builds
 * a new presenter on every call.
 */
package de.melrefen.ui.component.ordersHistory.updateLogisticProvider.selectProviders.updatePackagesDilaog;

import dagger.internal.Factory;

public final class UpdatePackagePresenter_Factory implements Factory<UpdatePackagePresenter> {
  @Override
  public UpdatePackagePresenter get() {
    return newInstance();
  }

  public static UpdatePackagePresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UpdatePackagePresenter newInstance() {
    return new UpdatePackagePresenter();
  }

  private static final class InstanceHolder {
    private static final UpdatePackagePresenter_Factory INSTANCE = new UpdatePackagePresenter_Factory();
  }
}

/*
 * Dagger factory for ContainerPresenter, which needs no dependencies. create returns one shared
 * factory, held in a nested holder class. get and newInstance build a new presenter on every call.
 */
package de.melrefen.ui.component.checkout.loginActivity;

import dagger.internal.Factory;

public final class ContainerPresenter_Factory implements Factory<ContainerPresenter> {
  @Override
  public ContainerPresenter get() {
    return newInstance();
  }

  public static ContainerPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ContainerPresenter newInstance() {
    return new ContainerPresenter();
  }

  private static final class InstanceHolder {
    private static final ContainerPresenter_Factory INSTANCE = new ContainerPresenter_Factory();
  }
}

/*
 * Makes RegistrationPresenter objects for dagger. The presenter needs no arguments, so create
 * always returns one shared factory, while each get builds a new presenter.
 */
package de.melrefen.ui.component.registration;

import dagger.internal.Factory;

public final class RegistrationPresenter_Factory implements Factory<RegistrationPresenter> {
  @Override
  public RegistrationPresenter get() {
    return newInstance();
  }

  public static RegistrationPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RegistrationPresenter newInstance() {
    return new RegistrationPresenter();
  }

  /**
   * INSTANCE is created when this holder class is first loaded, on the first create call.
   */
  private static final class InstanceHolder {
    private static final RegistrationPresenter_Factory INSTANCE = new RegistrationPresenter_Factory();
  }
}

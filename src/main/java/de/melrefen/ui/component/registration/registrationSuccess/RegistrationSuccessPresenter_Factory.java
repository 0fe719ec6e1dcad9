/*
 * Supplies RegistrationSuccessPresenter instances, which need no dependencies. create returns one
 * shared factory held in a nested holder class, while get() and newInstance build a new presenter
 * on every call.
 */
package de.melrefen.ui.component.registration.registrationSuccess;

import dagger.internal.Factory;

public final class RegistrationSuccessPresenter_Factory implements Factory<RegistrationSuccessPresenter> {
  @Override
  public RegistrationSuccessPresenter get() {
    return newInstance();
  }

  public static RegistrationSuccessPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RegistrationSuccessPresenter newInstance() {
    return new RegistrationSuccessPresenter();
  }

  /**
   * The JVM creates INSTANCE once, when this holder class is first initialised on the first call
   * to create, without explicit locking.
   */
  private static final class InstanceHolder {
    private static final RegistrationSuccessPresenter_Factory INSTANCE = new RegistrationSuccessPresenter_Factory();
  }
}

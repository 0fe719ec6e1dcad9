/*
 * Dagger factory for the opt-out presenter, which has no dependencies to pass in.
 */
package de.melrefen.ui.component.optout.accenage;

import dagger.internal.Factory;

public final class AccenageOptOutPresenter_Factory implements Factory<AccenageOptOutPresenter> {
  @Override
  public AccenageOptOutPresenter get() {
    return provideInstance();
  }

  public static AccenageOptOutPresenter provideInstance() {
    return new AccenageOptOutPresenter();
  }

  public static AccenageOptOutPresenter_Factory create() {
    // One shared factory is held in a nested holder class and created on first use; each get still
    // returns a new presenter.
    return InstanceHolder.INSTANCE;
  }

  public static AccenageOptOutPresenter newAccenageOptOutPresenter() {
    return new AccenageOptOutPresenter();
  }

  private static final class InstanceHolder {
    private static final AccenageOptOutPresenter_Factory INSTANCE = new AccenageOptOutPresenter_Factory();
  }
}

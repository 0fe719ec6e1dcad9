/*
 * Sets the opt-out activity's presenter field, either through injectMembers, which takes a
 * presenter from the stored provider, or directly through the static injector method.
 * injectMembers has to run before the activity's initializePresenter uses the field.
 */
package de.melrefen.ui.component.optout.accenage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccenageOptOutActivity_MembersInjector
    implements MembersInjector<AccenageOptOutActivity> {
  private final Provider<AccenageOptOutPresenter> accenageOptOutPresenterProvider;

  public AccenageOptOutActivity_MembersInjector(
      Provider<AccenageOptOutPresenter> accenageOptOutPresenterProvider) {
    this.accenageOptOutPresenterProvider = accenageOptOutPresenterProvider;
  }

  public static MembersInjector<AccenageOptOutActivity> create(
      Provider<AccenageOptOutPresenter> accenageOptOutPresenterProvider) {
    return new AccenageOptOutActivity_MembersInjector(accenageOptOutPresenterProvider);
  }

  @Override
  public void injectMembers(AccenageOptOutActivity instance) {
    // A new provider lookup happens on each call; with the unscoped factory, that yields a new
    // presenter each time.
    injectAccenageOptOutPresenter(instance, accenageOptOutPresenterProvider.get());
  }

  public static void injectAccenageOptOutPresenter(AccenageOptOutActivity instance,
      AccenageOptOutPresenter accenageOptOutPresenter) {
    instance.accenageOptOutPresenter = accenageOptOutPresenter;
  }
}

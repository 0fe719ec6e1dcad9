/*
 * Injects the opt-out presenter into an AccengageOptOutActivity after the activity exists. The
 * provider is stored when the injector is created and is queried on each injectMembers call.
 */
package de.melrefen.ui.component.optout.accenage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccengageOptOutActivity_MembersInjector implements MembersInjector<AccengageOptOutActivity> {
  private final Provider<AccengageOptOutPresenter> accengageOptOutPresenterProvider;

  public AccengageOptOutActivity_MembersInjector(
      Provider<AccengageOptOutPresenter> accengageOptOutPresenterProvider) {
    this.accengageOptOutPresenterProvider = accengageOptOutPresenterProvider;
  }

  public static MembersInjector<AccengageOptOutActivity> create(
      Provider<AccengageOptOutPresenter> accengageOptOutPresenterProvider) {
    return new AccengageOptOutActivity_MembersInjector(accengageOptOutPresenterProvider);
  }

  @Override
  public void injectMembers(AccengageOptOutActivity instance) {
    // Takes a presenter from the provider for this instance and assigns it through the static
    // helper.
    injectAccengageOptOutPresenter(instance, accengageOptOutPresenterProvider.get());
  }

  public static void injectAccengageOptOutPresenter(AccengageOptOutActivity instance,
      AccengageOptOutPresenter accengageOptOutPresenter) {
    // Writes the field directly, so the activity's field must be visible to this package.
    instance.accengageOptOutPresenter = accengageOptOutPresenter;
  }
}

/*
 * Injects the opt-out presenter into an AdjustOptOutActivity once the activity is created. The
 * provider is stored at creation and is asked again on each injectMembers call.
 */
package de.melrefen.ui.component.optout.adjust;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdjustOptOutActivity_MembersInjector implements MembersInjector<AdjustOptOutActivity> {
  private final Provider<AdjustOptOutPresenter> adjustOptOutPresenterProvider;

  public AdjustOptOutActivity_MembersInjector(
      Provider<AdjustOptOutPresenter> adjustOptOutPresenterProvider) {
    this.adjustOptOutPresenterProvider = adjustOptOutPresenterProvider;
  }

  public static MembersInjector<AdjustOptOutActivity> create(
      Provider<AdjustOptOutPresenter> adjustOptOutPresenterProvider) {
    return new AdjustOptOutActivity_MembersInjector(adjustOptOutPresenterProvider);
  }

  @Override
  public void injectMembers(AdjustOptOutActivity instance) {
    // Fetches a presenter from the provider and hands it to the static assignment helper.
    injectAdjustOptOutPresenter(instance, adjustOptOutPresenterProvider.get());
  }

  public static void injectAdjustOptOutPresenter(AdjustOptOutActivity instance,
      AdjustOptOutPresenter adjustOptOutPresenter) {
    // Assigns the field directly, which requires the field to be accessible from this package.
    instance.adjustOptOutPresenter = adjustOptOutPresenter;
  }
}

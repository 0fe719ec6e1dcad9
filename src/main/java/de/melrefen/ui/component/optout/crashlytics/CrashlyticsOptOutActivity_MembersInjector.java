/*
 * Fills CrashlyticsOptOutActivity's presenter field from a Provider. create builds the injector
 * around the provider. Each injectMembers call asks the provider for one presenter and hands it to
 * injectCrashlyticsOptOutPresenter. That method is a plain field write and can also be called on
 * its own.
 */
package de.melrefen.ui.component.optout.crashlytics;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets crashlyticsOptOutPresenter directly on the CrashlyticsOptOutActivity, so the field must stay non-private.
 */
public final class CrashlyticsOptOutActivity_MembersInjector implements MembersInjector<CrashlyticsOptOutActivity> {
  /**
   * Held for the injector's whole lifetime, and queried only when injectMembers runs, never at
   * construction.
   */
  private final Provider<CrashlyticsOptOutPresenter> crashlyticsOptOutPresenterProvider;

  public CrashlyticsOptOutActivity_MembersInjector(Provider<CrashlyticsOptOutPresenter> crashlyticsOptOutPresenterProvider) {
    this.crashlyticsOptOutPresenterProvider = crashlyticsOptOutPresenterProvider;
  }

  public static MembersInjector<CrashlyticsOptOutActivity> create(Provider<CrashlyticsOptOutPresenter> crashlyticsOptOutPresenterProvider) {
    return new CrashlyticsOptOutActivity_MembersInjector(crashlyticsOptOutPresenterProvider);
  }

  @Override
  public void injectMembers(CrashlyticsOptOutActivity instance) {
    injectCrashlyticsOptOutPresenter(instance, crashlyticsOptOutPresenterProvider.get());
  }

  public static void injectCrashlyticsOptOutPresenter(CrashlyticsOptOutActivity instance, CrashlyticsOptOutPresenter crashlyticsOptOutPresenter) {
    instance.crashlyticsOptOutPresenter = crashlyticsOptOutPresenter;
  }
}

/*
 * Creates AdjustOptOutPresenter objects for dependency injection, getting the opt-out use case
 * from a provider every time get runs.
 */
package de.melrefen.ui.component.optout.adjust;

import dagger.internal.Factory;

import de.melrefen.usecase.optOut.OptOutUseCase;

import javax.inject.Provider;

public final class AdjustOptOutPresenter_Factory implements Factory<AdjustOptOutPresenter> {
  private final Provider<OptOutUseCase> optOutUseCaseProvider;

  public AdjustOptOutPresenter_Factory(Provider<OptOutUseCase> optOutUseCaseProvider) {
    this.optOutUseCaseProvider = optOutUseCaseProvider;
  }

  @Override
  public AdjustOptOutPresenter get() {
    // A new presenter is built on each call, using whatever the provider returns.
    return newInstance(optOutUseCaseProvider.get());
  }

  public static AdjustOptOutPresenter_Factory create(
      Provider<OptOutUseCase> optOutUseCaseProvider) {
    return new AdjustOptOutPresenter_Factory(optOutUseCaseProvider);
  }

  /**
   * Builds a presenter from an opt-out use case the caller supplies.
   */
  public static AdjustOptOutPresenter newInstance(OptOutUseCase optOutUseCase) {
    return new AdjustOptOutPresenter(optOutUseCase);
  }
}

/*
 * Builds AccengageOptOutPresenter objects for dependency injection, resolving the opt-out use case
 * from a provider on each get call.
 */
package de.melrefen.ui.component.optout.accenage;

import dagger.internal.Factory;

import de.melrefen.usecase.optOut.OptOutUseCase;

import javax.inject.Provider;

public final class AccengageOptOutPresenter_Factory implements Factory<AccengageOptOutPresenter> {
  private final Provider<OptOutUseCase> optOutUseCaseProvider;

  public AccengageOptOutPresenter_Factory(Provider<OptOutUseCase> optOutUseCaseProvider) {
    this.optOutUseCaseProvider = optOutUseCaseProvider;
  }

  @Override
  public AccengageOptOutPresenter get() {
    // Each get asks the provider again, then constructs a new presenter with the result.
    return newInstance(optOutUseCaseProvider.get());
  }

  public static AccengageOptOutPresenter_Factory create(
      Provider<OptOutUseCase> optOutUseCaseProvider) {
    return new AccengageOptOutPresenter_Factory(optOutUseCaseProvider);
  }

  /**
   * Constructs a presenter from an opt-out use case the caller already has.
   */
  public static AccengageOptOutPresenter newInstance(OptOutUseCase optOutUseCase) {
    return new AccengageOptOutPresenter(optOutUseCase);
  }
}

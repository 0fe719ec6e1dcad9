/*
 * Builds RegistrationNamePresenter instances from a TermsAndConditionsUsecase. get() takes the use
 * case from the stored provider and passes it to newInstance, which calls the presenter's
 * constructor. create wraps a provider in a new factory, and newInstance can be called directly
 * when a use case is already available.
 */
package de.melrefen.ui.component.registration.nameFragment;

import dagger.internal.Factory;

import de.melrefen.usecase.termsandconditions.TermsAndConditionsUsecase;

import javax.inject.Provider;

public final class RegistrationNamePresenter_Factory implements Factory<RegistrationNamePresenter> {
  private final Provider<TermsAndConditionsUsecase> termsAndConditionsUsecaseProvider;

  public RegistrationNamePresenter_Factory(
      Provider<TermsAndConditionsUsecase> termsAndConditionsUsecaseProvider) {
    this.termsAndConditionsUsecaseProvider = termsAndConditionsUsecaseProvider;
  }

  @Override
  public RegistrationNamePresenter get() {
    // No instance is cached, so each call yields a new presenter.
    return newInstance(termsAndConditionsUsecaseProvider.get());
  }

  public static RegistrationNamePresenter_Factory create(
      Provider<TermsAndConditionsUsecase> termsAndConditionsUsecaseProvider) {
    return new RegistrationNamePresenter_Factory(termsAndConditionsUsecaseProvider);
  }

  public static RegistrationNamePresenter newInstance(TermsAndConditionsUsecase usecase) {
    return new RegistrationNamePresenter(usecase);
  }
}

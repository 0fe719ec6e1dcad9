/*
 * Supplies BankDataPresenter instances. get pulls a ProfileUseCase from the provider on every call
 * and passes it to the constructor, create wraps a provider, and newInstance builds directly from
 * a given use case; no field injection follows construction.
 */
package de.melrefen.ui.component.checkout.updateBankData;

import dagger.internal.Factory;

import de.melrefen.usecase.profile.ProfileUseCase;

import javax.inject.Provider;

public final class BankDataPresenter_Factory implements Factory<BankDataPresenter> {
  private final Provider<ProfileUseCase> profileUseCaseProvider;

  public BankDataPresenter_Factory(Provider<ProfileUseCase> profileUseCaseProvider) {
    this.profileUseCaseProvider = profileUseCaseProvider;
  }

  @Override
  public BankDataPresenter get() {
    // Each call constructs a new presenter, even if the provider hands back the same
    // ProfileUseCase.
    return newInstance(profileUseCaseProvider.get());
  }

  public static BankDataPresenter_Factory create(
      Provider<ProfileUseCase> profileUseCaseProvider) {
    return new BankDataPresenter_Factory(profileUseCaseProvider);
  }

  public static BankDataPresenter newInstance(ProfileUseCase profileUseCase) {
    return new BankDataPresenter(profileUseCase);
  }
}

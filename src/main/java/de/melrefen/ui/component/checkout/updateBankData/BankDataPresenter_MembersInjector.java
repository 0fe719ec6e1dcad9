/*
 * Sets the bank-data presenter's profile use case field, either through injectMembers, which takes
 * a value from the stored provider, or directly through the static injector method.
 */
package de.melrefen.ui.component.checkout.updateBankData;

import dagger.MembersInjector;

import de.melrefen.usecase.profile.ProfileUseCase;

import javax.inject.Provider;

public final class BankDataPresenter_MembersInjector
    implements MembersInjector<BankDataPresenter> {
  private final Provider<ProfileUseCase> profileUseCaseProvider;

  public BankDataPresenter_MembersInjector(
      Provider<ProfileUseCase> profileUseCaseProvider) {
    this.profileUseCaseProvider = profileUseCaseProvider;
  }

  public static MembersInjector<BankDataPresenter> create(
      Provider<ProfileUseCase> profileUseCaseProvider) {
    return new BankDataPresenter_MembersInjector(profileUseCaseProvider);
  }

  @Override
  public void injectMembers(BankDataPresenter instance) {
    // The provider is asked again on every call, so whether a use case is shared depends on how
    // the provider is scoped.
    injectProfileUseCase(instance, profileUseCaseProvider.get());
  }

  public static void injectProfileUseCase(BankDataPresenter instance,
      ProfileUseCase profileUseCase) {
    instance.profileUseCase = profileUseCase;
  }
}

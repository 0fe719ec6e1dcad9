/*
 * Fills a BankDataPresenter's single profile use-case field from a provider each time
 * injectMembers runs. A static setter assigns the field directly.
 */
package de.melrefen.ui.component.profile.editBank;

import dagger.MembersInjector;

import de.melrefen.usecase.profile.ProfileUseCase;

import javax.inject.Provider;

public final class BankDataPresenter_MembersInjector implements MembersInjector<BankDataPresenter> {
  private final Provider<ProfileUseCase> profileUseCaseProvider;

  public BankDataPresenter_MembersInjector(Provider<ProfileUseCase> profileUseCaseProvider) {
    // Stored as a provider, so the use case is requested at injection and not here.
    this.profileUseCaseProvider = profileUseCaseProvider;
  }

  public static MembersInjector<BankDataPresenter> create(
      Provider<ProfileUseCase> profileUseCaseProvider) {
    return new BankDataPresenter_MembersInjector(profileUseCaseProvider);
  }

  @Override
  public void injectMembers(BankDataPresenter instance) {
    injectProfileUseCase(instance, profileUseCaseProvider.get());
  }

  public static void injectProfileUseCase(BankDataPresenter instance,
      ProfileUseCase profileUseCase) {
    // Assigns the field directly, so it cannot be private.
    instance.profileUseCase = profileUseCase;
  }
}

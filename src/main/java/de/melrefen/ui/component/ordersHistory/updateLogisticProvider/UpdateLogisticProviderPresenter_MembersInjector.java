/*
 * Injects the profileUseCase field of the presenter from a provider. injectMembers fetches a value
 * on each call, and the static injectProfileUseCase assigns it. The factory also calls
 * injectProfileUseCase right after construction.
 */
package de.melrefen.ui.component.ordersHistory.updateLogisticProvider;

import dagger.MembersInjector;

import de.melrefen.usecase.profile.ProfileUseCase;

import javax.inject.Provider;

public final class UpdateLogisticProviderPresenter_MembersInjector implements MembersInjector<UpdateLogisticProviderPresenter> {
  private final Provider<ProfileUseCase> profileUseCaseProvider;

  public UpdateLogisticProviderPresenter_MembersInjector(
      Provider<ProfileUseCase> profileUseCaseProvider) {
    this.profileUseCaseProvider = profileUseCaseProvider;
  }

  public static MembersInjector<UpdateLogisticProviderPresenter> create(
      Provider<ProfileUseCase> profileUseCaseProvider) {
    return new UpdateLogisticProviderPresenter_MembersInjector(profileUseCaseProvider);
  }

  @Override
  public void injectMembers(UpdateLogisticProviderPresenter instance) {
    injectProfileUseCase(instance, profileUseCaseProvider.get());
  }

  public static void injectProfileUseCase(UpdateLogisticProviderPresenter instance,
      ProfileUseCase profileUseCase) {
    // Assigns the field directly, replacing whatever the constructor stored, so the presenter's
    // field has to stay visible within the package.
    instance.profileUseCase = profileUseCase;
  }
}

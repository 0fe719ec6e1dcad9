/*
 * Builds the presenter in two steps. The constructor receives a ProfileUseCase from the first
 * provider, then injectProfileUseCase writes the same field with a value from the second provider.
 * The class has both an @Inject constructor and an @Inject field, which is why there are two
 * providers of one type.
 */
package de.melrefen.ui.component.ordersHistory.updateLogisticProvider;

import dagger.internal.Factory;

import de.melrefen.usecase.profile.ProfileUseCase;

import javax.inject.Provider;

public final class UpdateLogisticProviderPresenter_Factory implements Factory<UpdateLogisticProviderPresenter> {
  private final Provider<ProfileUseCase> profileUseCaseProvider;

  private final Provider<ProfileUseCase> profileUseCaseProvider2;

  public UpdateLogisticProviderPresenter_Factory(Provider<ProfileUseCase> profileUseCaseProvider,
      Provider<ProfileUseCase> profileUseCaseProvider2) {
    this.profileUseCaseProvider = profileUseCaseProvider;
    this.profileUseCaseProvider2 = profileUseCaseProvider2;
  }

  @Override
  public UpdateLogisticProviderPresenter get() {
    UpdateLogisticProviderPresenter instance = newInstance(profileUseCaseProvider.get());
    // If the provider returns a new instance on each call, the field ends up holding this second
    // one, not the one passed to the constructor.
    UpdateLogisticProviderPresenter_MembersInjector.injectProfileUseCase(instance, profileUseCaseProvider2.get());
    return instance;
  }

  public static UpdateLogisticProviderPresenter_Factory create(
      Provider<ProfileUseCase> profileUseCaseProvider,
      Provider<ProfileUseCase> profileUseCaseProvider2) {
    return new UpdateLogisticProviderPresenter_Factory(profileUseCaseProvider, profileUseCaseProvider2);
  }

  public static UpdateLogisticProviderPresenter newInstance(ProfileUseCase profileUseCase) {
    return new UpdateLogisticProviderPresenter(profileUseCase);
  }
}

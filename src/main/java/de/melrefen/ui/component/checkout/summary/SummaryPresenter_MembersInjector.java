/*
 * Fills four fields of an existing SummaryPresenter: profile use case, terms use case, cart use
 * case and data repository. injectMembers draws one value from each stored provider and passes it
 * to a matching static setter. SummaryPresenter_Factory also calls those setters directly with its
 * own values, so the assignment logic lives in one place.
 */
package de.melrefen.ui.component.checkout.summary;

import dagger.MembersInjector;

import de.melrefen.data.DataRepository;
import de.melrefen.usecase.cart.CartUseCase;
import de.melrefen.usecase.profile.ProfileUseCase;
import de.melrefen.usecase.termsandconditions.TermsAndConditionsUsecase;

import javax.inject.Provider;

public final class SummaryPresenter_MembersInjector implements MembersInjector<SummaryPresenter> {
  private final Provider<ProfileUseCase> profileUseCaseProvider;

  private final Provider<TermsAndConditionsUsecase> termsAndConditionsUsecaseProvider;

  private final Provider<CartUseCase> cartUseCaseProvider;

  private final Provider<DataRepository> dataRepositoryProvider;

  /**
   * Providers are kept unresolved, and each injectMembers call asks every one of them again.
   */
  public SummaryPresenter_MembersInjector(
      Provider<ProfileUseCase> profileUseCaseProvider,
      Provider<TermsAndConditionsUsecase> termsAndConditionsUsecaseProvider,
      Provider<CartUseCase> cartUseCaseProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    this.profileUseCaseProvider = profileUseCaseProvider;
    this.termsAndConditionsUsecaseProvider = termsAndConditionsUsecaseProvider;
    this.cartUseCaseProvider = cartUseCaseProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  public static MembersInjector<SummaryPresenter> create(
      Provider<ProfileUseCase> profileUseCaseProvider,
      Provider<TermsAndConditionsUsecase> termsAndConditionsUsecaseProvider,
      Provider<CartUseCase> cartUseCaseProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    return new SummaryPresenter_MembersInjector(
        profileUseCaseProvider,
        termsAndConditionsUsecaseProvider,
        cartUseCaseProvider,
        dataRepositoryProvider);
  }

  /**
   * Runs the four assignments in a fixed order; if a provider throws, the remaining fields keep
   * their earlier values.
   */
  @Override
  public void injectMembers(SummaryPresenter instance) {
    injectProfileUseCase(instance, profileUseCaseProvider.get());
    injectTermsAndConditionsUsecase(instance, termsAndConditionsUsecaseProvider.get());
    injectCartUseCase(instance, cartUseCaseProvider.get());
    injectDataRepository(instance, dataRepositoryProvider.get());
  }

  /**
   * Plain field write with no null check: a null is stored as given, and a repeated call replaces
   * the earlier value.
   */
  public static void injectProfileUseCase(
      SummaryPresenter instance, ProfileUseCase profileUseCase) {
    // Direct access works only because the field is not private and both classes share a package.
    instance.profileUseCase = profileUseCase;
  }

  public static void injectTermsAndConditionsUsecase(
      SummaryPresenter instance, TermsAndConditionsUsecase termsAndConditionsUsecase) {
    instance.termsAndConditionsUsecase = termsAndConditionsUsecase;
  }

  public static void injectCartUseCase(SummaryPresenter instance, CartUseCase cartUseCase) {
    instance.cartUseCase = cartUseCase;
  }

  public static void injectDataRepository(
      SummaryPresenter instance, DataRepository dataRepository) {
    instance.dataRepository = dataRepository;
  }
}

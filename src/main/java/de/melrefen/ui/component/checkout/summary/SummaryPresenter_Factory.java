/*
 * Builds SummaryPresenter objects for Dagger in two stages. First, the constructor receives a
 * profile use case, cart use case, data repository and terms use case taken from the first four
 * providers. Then four more providers supply values that SummaryPresenter_MembersInjector's static
 * methods write into the presenter's fields. Each get call asks every provider once, so whether an
 * object is fresh or shared depends only on how that provider is scoped.
 */
package de.melrefen.ui.component.checkout.summary;

import dagger.internal.Factory;

import de.melrefen.data.DataRepository;
import de.melrefen.usecase.cart.CartUseCase;
import de.melrefen.usecase.profile.ProfileUseCase;
import de.melrefen.usecase.termsandconditions.TermsAndConditionsUsecase;

import javax.inject.Provider;

public final class SummaryPresenter_Factory implements Factory<SummaryPresenter> {
  /**
   * Providers without a suffix feed the constructor and those ending in 2 feed field injection, so
   * each dependency type is held twice.
   */
  private final Provider<ProfileUseCase> profileUseCaseProvider;

  private final Provider<CartUseCase> cartUseCaseProvider;

  private final Provider<DataRepository> dataRepositoryProvider;

  private final Provider<TermsAndConditionsUsecase> termsAndConditionsUsecaseProvider;

  private final Provider<ProfileUseCase> profileUseCaseProvider2;

  private final Provider<TermsAndConditionsUsecase> termsAndConditionsUsecaseProvider2;

  private final Provider<CartUseCase> cartUseCaseProvider2;

  private final Provider<DataRepository> dataRepositoryProvider2;

  /**
   * Only stores the providers; nothing is resolved until get runs.
   */
  public SummaryPresenter_Factory(
      Provider<ProfileUseCase> profileUseCaseProvider,
      Provider<CartUseCase> cartUseCaseProvider,
      Provider<DataRepository> dataRepositoryProvider,
      Provider<TermsAndConditionsUsecase> termsAndConditionsUsecaseProvider,
      Provider<ProfileUseCase> profileUseCaseProvider2,
      Provider<TermsAndConditionsUsecase> termsAndConditionsUsecaseProvider2,
      Provider<CartUseCase> cartUseCaseProvider2,
      Provider<DataRepository> dataRepositoryProvider2) {
    this.profileUseCaseProvider = profileUseCaseProvider;
    this.cartUseCaseProvider = cartUseCaseProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.termsAndConditionsUsecaseProvider = termsAndConditionsUsecaseProvider;
    this.profileUseCaseProvider2 = profileUseCaseProvider2;
    this.termsAndConditionsUsecaseProvider2 = termsAndConditionsUsecaseProvider2;
    this.cartUseCaseProvider2 = cartUseCaseProvider2;
    this.dataRepositoryProvider2 = dataRepositoryProvider2;
  }

  @Override
  public SummaryPresenter get() {
    // Construction must come first because the field setters need an existing instance;
    // constructor arguments go in the order profile, cart, repository, terms.
    SummaryPresenter instance =
        newInstance(
            profileUseCaseProvider.get(),
            cartUseCaseProvider.get(),
            dataRepositoryProvider.get(),
            termsAndConditionsUsecaseProvider.get());
    // Fields are then assigned from the second provider set in the order profile, terms, cart,
    // repository, so once get returns these fields hold those values, whatever the constructor may
    // have put in them.
    SummaryPresenter_MembersInjector.injectProfileUseCase(instance, profileUseCaseProvider2.get());
    SummaryPresenter_MembersInjector.injectTermsAndConditionsUsecase(
        instance, termsAndConditionsUsecaseProvider2.get());
    SummaryPresenter_MembersInjector.injectCartUseCase(instance, cartUseCaseProvider2.get());
    SummaryPresenter_MembersInjector.injectDataRepository(instance, dataRepositoryProvider2.get());
    return instance;
  }

  /**
   * The second half of this parameter list puts terms before cart, unlike the first half, so
   * callers must match this exact sequence; swapping two providers of the same type still
   * compiles.
   */
  public static SummaryPresenter_Factory create(
      Provider<ProfileUseCase> profileUseCaseProvider,
      Provider<CartUseCase> cartUseCaseProvider,
      Provider<DataRepository> dataRepositoryProvider,
      Provider<TermsAndConditionsUsecase> termsAndConditionsUsecaseProvider,
      Provider<ProfileUseCase> profileUseCaseProvider2,
      Provider<TermsAndConditionsUsecase> termsAndConditionsUsecaseProvider2,
      Provider<CartUseCase> cartUseCaseProvider2,
      Provider<DataRepository> dataRepositoryProvider2) {
    return new SummaryPresenter_Factory(
        profileUseCaseProvider,
        cartUseCaseProvider,
        dataRepositoryProvider,
        termsAndConditionsUsecaseProvider,
        profileUseCaseProvider2,
        termsAndConditionsUsecaseProvider2,
        cartUseCaseProvider2,
        dataRepositoryProvider2);
  }

  /**
   * Calls only the constructor and skips field injection, so the four injected fields keep
   * whatever the constructor left until a member injector runs.
   */
  public static SummaryPresenter newInstance(
      ProfileUseCase puc,
      CartUseCase cuc,
      DataRepository repository,
      TermsAndConditionsUsecase usecase) {
    return new SummaryPresenter(puc, cuc, repository, usecase);
  }
}

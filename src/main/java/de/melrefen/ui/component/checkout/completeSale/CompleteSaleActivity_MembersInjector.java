/*
 * Dagger member injector for CompleteSaleActivity. It keeps providers for the presenter and the
 * data repository. On injectMembers it takes one instance from each and assigns it to the matching
 * activity field. The static inject methods let each field be set on its own.
 */
package de.melrefen.ui.component.checkout.completeSale;

import dagger.MembersInjector;

import de.melrefen.data.DataRepository;

import javax.inject.Provider;

/**
 * Sets completeSalePresenter and dataRepository directly on the CompleteSaleActivity, so these fields must stay non-private.
 */
public final class CompleteSaleActivity_MembersInjector implements MembersInjector<CompleteSaleActivity> {
  private final Provider<CompleteSalePresenter> completeSalePresenterProvider;

  private final Provider<DataRepository> dataRepositoryProvider;

  public CompleteSaleActivity_MembersInjector(Provider<CompleteSalePresenter> completeSalePresenterProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    this.completeSalePresenterProvider = completeSalePresenterProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  public static MembersInjector<CompleteSaleActivity> create(Provider<CompleteSalePresenter> completeSalePresenterProvider,
      Provider<DataRepository> dataRepositoryProvider) {
    return new CompleteSaleActivity_MembersInjector(completeSalePresenterProvider, dataRepositoryProvider);
  }

  @Override
  public void injectMembers(CompleteSaleActivity instance) {
    // Presenter first, then repository. Each provider is asked once per injection, and its binding
    // decides whether the instance is shared.
    injectCompleteSalePresenter(instance, completeSalePresenterProvider.get());
    injectDataRepository(instance, dataRepositoryProvider.get());
  }

  public static void injectCompleteSalePresenter(CompleteSaleActivity instance, CompleteSalePresenter completeSalePresenter) {
    instance.completeSalePresenter = completeSalePresenter;
  }

  public static void injectDataRepository(CompleteSaleActivity instance, DataRepository dataRepository) {
    instance.dataRepository = dataRepository;
  }
}

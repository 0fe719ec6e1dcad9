/*
 * Dagger members injector for LogisticProvidersFragment. injectMembers asks the held provider for
 * a LogisticProvidersPresenter and passes it to the static injectProvidersPresenter, which assigns
 * the fragment's providersPresenter field directly. The field must be reachable from this package
 * for that assignment to compile.
 */
package de.melrefen.ui.component.checkout.logisticProviders;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogisticProvidersFragment_MembersInjector implements MembersInjector<LogisticProvidersFragment> {
  private final Provider<LogisticProvidersPresenter> providersPresenterProvider;

  public LogisticProvidersFragment_MembersInjector(
      Provider<LogisticProvidersPresenter> providersPresenterProvider) {
    this.providersPresenterProvider = providersPresenterProvider;
  }

  public static MembersInjector<LogisticProvidersFragment> create(
      Provider<LogisticProvidersPresenter> providersPresenterProvider) {
    return new LogisticProvidersFragment_MembersInjector(providersPresenterProvider);
  }

  @Override
  public void injectMembers(LogisticProvidersFragment instance) {
    // A fresh get() runs on each injection, so a fragment that is recreated and injected again
    // receives whatever instance the provider returns at that moment.
    injectProvidersPresenter(instance, providersPresenterProvider.get());
  }

  public static void injectProvidersPresenter(LogisticProvidersFragment instance,
      LogisticProvidersPresenter providersPresenter) {
    instance.providersPresenter = providersPresenter;
  }
}

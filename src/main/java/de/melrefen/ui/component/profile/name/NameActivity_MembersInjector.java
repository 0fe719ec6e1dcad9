/*
 * Assigns a NamePresenter, taken from a Provider, to a NameActivity. create wraps the provider;
 * injectMembers fetches one presenter and hands it to the static setter.
 */
package de.melrefen.ui.component.profile.name;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NameActivity_MembersInjector implements MembersInjector<NameActivity> {
  private final Provider<NamePresenter> namePresenterProvider;

  public NameActivity_MembersInjector(Provider<NamePresenter> namePresenterProvider) {
    this.namePresenterProvider = namePresenterProvider;
  }

  public static MembersInjector<NameActivity> create(
      Provider<NamePresenter> namePresenterProvider) {
    return new NameActivity_MembersInjector(namePresenterProvider);
  }

  @Override
  public void injectMembers(NameActivity instance) {
    // Each injection calls get again on the provider.
    injectNamePresenter(instance, namePresenterProvider.get());
  }

  public static void injectNamePresenter(NameActivity instance, NamePresenter namePresenter) {
    instance.namePresenter = namePresenter;
  }
}

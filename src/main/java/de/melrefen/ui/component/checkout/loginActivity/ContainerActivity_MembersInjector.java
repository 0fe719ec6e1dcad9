/*
 * Dagger members injector for ContainerActivity. injectMembers takes a ContainerPresenter from the
 * held provider and hands it to the static injectContainerPresenter, which writes it straight into
 * the activity's containerPresenter field.
 */
package de.melrefen.ui.component.checkout.loginActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContainerActivity_MembersInjector implements MembersInjector<ContainerActivity> {
  private final Provider<ContainerPresenter> containerPresenterProvider;

  public ContainerActivity_MembersInjector(Provider<ContainerPresenter> containerPresenterProvider) {
    this.containerPresenterProvider = containerPresenterProvider;
  }

  public static MembersInjector<ContainerActivity> create(
      Provider<ContainerPresenter> containerPresenterProvider) {
    return new ContainerActivity_MembersInjector(containerPresenterProvider);
  }

  @Override
  public void injectMembers(ContainerActivity instance) {
    // get() is called on every injection, so whether two activities share one presenter depends on
    // the provider passed to the constructor, not on this class.
    injectContainerPresenter(instance, containerPresenterProvider.get());
  }

  public static void injectContainerPresenter(ContainerActivity instance,
      ContainerPresenter containerPresenter) {
    instance.containerPresenter = containerPresenter;
  }
}

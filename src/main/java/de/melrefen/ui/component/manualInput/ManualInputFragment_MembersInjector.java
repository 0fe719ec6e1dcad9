/*
 * Writes the presenter into the fragment's package-private field. create wraps a Provider in an
 * injector, and each injectMembers call asks that provider for a presenter and assigns it through
 * injectManualInputPresenter.
 */
package de.melrefen.ui.component.manualInput;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManualInputFragment_MembersInjector implements MembersInjector<ManualInputFragment> {
  private final Provider<ManualInputPresenter> manualInputPresenterProvider;

  public ManualInputFragment_MembersInjector(
      Provider<ManualInputPresenter> manualInputPresenterProvider) {
    this.manualInputPresenterProvider = manualInputPresenterProvider;
  }

  public static MembersInjector<ManualInputFragment> create(
      Provider<ManualInputPresenter> manualInputPresenterProvider) {
    return new ManualInputFragment_MembersInjector(manualInputPresenterProvider);
  }

  @Override
  public void injectMembers(ManualInputFragment instance) {
    // Each call makes a fresh get on the provider and uses whatever instance it returns.
    injectManualInputPresenter(instance, manualInputPresenterProvider.get());
  }

  public static void injectManualInputPresenter(ManualInputFragment instance,
      ManualInputPresenter manualInputPresenter) {
    instance.manualInputPresenter = manualInputPresenter;
  }
}

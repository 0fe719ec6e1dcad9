/*
 * Fills MainActivity's mainPresenter field. injectMembers takes one presenter from the Provider
 * per call and passes it to injectMainPresenter. This must happen before
 * MainActivity.initializePresenter reads the field, or the lateinit access throws.
 */
package de.melrefen.ui.component.mainActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets mainPresenter directly on the MainActivity, so the field must stay non-private.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainPresenter> mainPresenterProvider;

  public MainActivity_MembersInjector(Provider<MainPresenter> mainPresenterProvider) {
    this.mainPresenterProvider = mainPresenterProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<MainPresenter> mainPresenterProvider) {
    return new MainActivity_MembersInjector(mainPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectMainPresenter(instance, mainPresenterProvider.get());
  }

  public static void injectMainPresenter(MainActivity instance, MainPresenter mainPresenter) {
    instance.mainPresenter = mainPresenter;
  }
}

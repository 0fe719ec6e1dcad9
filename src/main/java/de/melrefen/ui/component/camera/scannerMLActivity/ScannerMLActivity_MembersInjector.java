/*
 * Dagger member injector for ScannerMLActivity. create or the constructor keeps a presenter
 * provider, and injectMembers takes one presenter from it and writes it into the activity field.
 */
package de.melrefen.ui.component.camera.scannerMLActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets ScannerMLActivityPresenter directly on the ScannerMLActivity, so the field must stay non-private.
 */
public final class ScannerMLActivity_MembersInjector implements MembersInjector<ScannerMLActivity> {
  private final Provider<ScannerMLActivityPresenter> ScannerMLActivityPresenterProvider;

  public ScannerMLActivity_MembersInjector(Provider<ScannerMLActivityPresenter> ScannerMLActivityPresenterProvider) {
    this.ScannerMLActivityPresenterProvider = ScannerMLActivityPresenterProvider;
  }

  public static MembersInjector<ScannerMLActivity> create(Provider<ScannerMLActivityPresenter> ScannerMLActivityPresenterProvider) {
    return new ScannerMLActivity_MembersInjector(ScannerMLActivityPresenterProvider);
  }

  @Override
  public void injectMembers(ScannerMLActivity instance) {
    // The provider is asked once per injectMembers call; how it is bound decides whether repeated
    // injections share a presenter.
    injectScannerMLActivityPresenter(instance, ScannerMLActivityPresenterProvider.get());
  }

  public static void injectScannerMLActivityPresenter(ScannerMLActivity instance, ScannerMLActivityPresenter ScannerMLActivityPresenter) {
    instance.ScannerMLActivityPresenter = ScannerMLActivityPresenter;
  }
}

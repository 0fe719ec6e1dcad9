/*
 * Dagger members injector. injectMembers takes a presenter from the provider at the moment of
 * injection and stores it. The static injectScannerPresenter lets the component inject without
 * building an injector.
 */
package de.melrefen.ui.component.camera.camerax;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets scannerPresenter directly on the CameraXScannerActivity, so the field must stay non-private.
 */
public final class CameraXScannerActivity_MembersInjector implements MembersInjector<CameraXScannerActivity> {
  private final Provider<CameraXActivityPresenter> scannerPresenterProvider;

  public CameraXScannerActivity_MembersInjector(Provider<CameraXActivityPresenter> scannerPresenterProvider) {
    this.scannerPresenterProvider = scannerPresenterProvider;
  }

  public static MembersInjector<CameraXScannerActivity> create(Provider<CameraXActivityPresenter> scannerPresenterProvider) {
    return new CameraXScannerActivity_MembersInjector(scannerPresenterProvider);
  }

  @Override
  public void injectMembers(CameraXScannerActivity instance) {
    // The provider's binding decides scoping, so an unscoped binding gives each injection a new
    // presenter.
    injectScannerPresenter(instance, scannerPresenterProvider.get());
  }

  public static void injectScannerPresenter(CameraXScannerActivity instance, CameraXActivityPresenter scannerPresenter) {
    instance.scannerPresenter = scannerPresenter;
  }
}

/*
 * Makes IbanScannerPresenter objects for dagger. The constructor takes no arguments, so create
 * always returns one shared factory, yet each get still builds a new presenter.
 */
package de.melrefen.ui.component.profile.editBank.iban;

import dagger.internal.Factory;

public final class IbanScannerPresenter_Factory implements Factory<IbanScannerPresenter> {
  @Override
  public IbanScannerPresenter get() {
    return newInstance();
  }

  public static IbanScannerPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IbanScannerPresenter newInstance() {
    return new IbanScannerPresenter();
  }

  /**
   * INSTANCE is built when this holder class is first loaded, on the first create call.
   */
  private static final class InstanceHolder {
    private static final IbanScannerPresenter_Factory INSTANCE = new IbanScannerPresenter_Factory();
  }
}

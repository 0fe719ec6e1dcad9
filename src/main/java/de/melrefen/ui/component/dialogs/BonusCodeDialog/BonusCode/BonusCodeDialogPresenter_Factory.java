/*
 * Supplies BonusCodeDialogPresenter instances for injection: create returns one shared factory,
 * and each get call builds a new presenter through newInstance, so presenters are not reused.
 */
package de.melrefen.ui.component.dialogs.BonusCodeDialog.BonusCode;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BonusCodeDialogPresenter_Factory implements Factory<BonusCodeDialogPresenter> {
  @Override
  public BonusCodeDialogPresenter get() {
    return newInstance();
  }

  public static BonusCodeDialogPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BonusCodeDialogPresenter newInstance() {
    return new BonusCodeDialogPresenter();
  }

  // Holder class delays building the single factory until create first touches it.
  private static final class InstanceHolder {
    private static final BonusCodeDialogPresenter_Factory INSTANCE = new BonusCodeDialogPresenter_Factory();
  }
}

/*
 * Fills BonusCodeDialog's injected presenter field. It keeps a provider and, on each injectMembers
 * call, asks it for a presenter and writes the result straight into the field. Direct field
 * assignment needs that field to stay non-private and this class to stay in the dialog's package.
 */
package de.melrefen.ui.component.dialogs.BonusCodeDialog.BonusCode;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BonusCodeDialog_MembersInjector implements MembersInjector<BonusCodeDialog> {
  private final Provider<BonusCodeDialogPresenter> bonusCodeDialogPresenterProvider;

  public BonusCodeDialog_MembersInjector(
      Provider<BonusCodeDialogPresenter> bonusCodeDialogPresenterProvider) {
    this.bonusCodeDialogPresenterProvider = bonusCodeDialogPresenterProvider;
  }

  public static MembersInjector<BonusCodeDialog> create(
      Provider<BonusCodeDialogPresenter> bonusCodeDialogPresenterProvider) {
    return new BonusCodeDialog_MembersInjector(bonusCodeDialogPresenterProvider);
  }

  @Override
  public void injectMembers(BonusCodeDialog instance) {
    // Each call asks the provider again, so whether dialogs share a presenter depends on how the
    // provider is scoped.
    injectBonusCodeDialogPresenter(instance, bonusCodeDialogPresenterProvider.get());
  }

  public static void injectBonusCodeDialogPresenter(BonusCodeDialog instance,
      BonusCodeDialogPresenter bonusCodeDialogPresenter) {
    instance.bonusCodeDialogPresenter = bonusCodeDialogPresenter;
  }
}

/*
 * Supplies BonusCodeActivity's presenter: injectMembers takes one presenter from the provider on
 * each call and writes it straight into the activity's package-private field, so that field must
 * not be private. The static create and injectBonusCodePresenter let callers build the injector or
 * set the field directly.
 */
package de.melrefen.ui.component.checkout.summary.bonusCode;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BonusCodeActivity_MembersInjector implements MembersInjector<BonusCodeActivity> {
  private final Provider<BonusCodePresenter> bonusCodePresenterProvider;

  public BonusCodeActivity_MembersInjector(Provider<BonusCodePresenter> bonusCodePresenterProvider) {
    this.bonusCodePresenterProvider = bonusCodePresenterProvider;
  }

  public static MembersInjector<BonusCodeActivity> create(
      Provider<BonusCodePresenter> bonusCodePresenterProvider) {
    return new BonusCodeActivity_MembersInjector(bonusCodePresenterProvider);
  }

  @Override
  public void injectMembers(BonusCodeActivity instance) {
    injectBonusCodePresenter(instance, bonusCodePresenterProvider.get());
  }

  public static void injectBonusCodePresenter(BonusCodeActivity instance,
      BonusCodePresenter bonusCodePresenter) {
    instance.bonusCodePresenter = bonusCodePresenter;
  }
}

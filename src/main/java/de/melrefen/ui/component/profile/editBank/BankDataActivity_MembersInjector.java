/*
 * Writes a BankDataPresenter into BankDataActivity.bankDataPresenter. create and the constructor
 * only store the Provider; the presenter is fetched from it inside injectMembers, once per call,
 * and handed to the static injectBankDataPresenter. Calling injectMembers twice fetches twice, and
 * the second write replaces the first.
 */
package de.melrefen.ui.component.profile.editBank;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets bankDataPresenter directly on the BankDataActivity, so the field must stay non-private.
 */
public final class BankDataActivity_MembersInjector implements MembersInjector<BankDataActivity> {
  private final Provider<BankDataPresenter> bankDataPresenterProvider;

  public BankDataActivity_MembersInjector(Provider<BankDataPresenter> bankDataPresenterProvider) {
    this.bankDataPresenterProvider = bankDataPresenterProvider;
  }

  public static MembersInjector<BankDataActivity> create(Provider<BankDataPresenter> bankDataPresenterProvider) {
    return new BankDataActivity_MembersInjector(bankDataPresenterProvider);
  }

  @Override
  public void injectMembers(BankDataActivity instance) {
    injectBankDataPresenter(instance, bankDataPresenterProvider.get());
  }

  public static void injectBankDataPresenter(BankDataActivity instance, BankDataPresenter bankDataPresenter) {
    instance.bankDataPresenter = bankDataPresenter;
  }
}

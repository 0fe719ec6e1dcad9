/*
 * Fills SummaryFragment's presenter field from a Provider. create wraps the provider. Each
 * injectMembers call asks it for one SummaryPresenter and hands that to injectSummaryPresenter.
 * That method can also be called on its own to set a chosen presenter.
 */
package de.melrefen.ui.component.checkout.summary;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets summaryPresenter directly on the SummaryFragment, so the field must stay non-private.
 */
public final class SummaryFragment_MembersInjector implements MembersInjector<SummaryFragment> {
  private final Provider<SummaryPresenter> summaryPresenterProvider;

  public SummaryFragment_MembersInjector(Provider<SummaryPresenter> summaryPresenterProvider) {
    this.summaryPresenterProvider = summaryPresenterProvider;
  }

  public static MembersInjector<SummaryFragment> create(Provider<SummaryPresenter> summaryPresenterProvider) {
    return new SummaryFragment_MembersInjector(summaryPresenterProvider);
  }

  @Override
  public void injectMembers(SummaryFragment instance) {
    // Each injection calls get afresh. Whether the same presenter comes back every time depends on
    // how the provider is scoped.
    injectSummaryPresenter(instance, summaryPresenterProvider.get());
  }

  public static void injectSummaryPresenter(SummaryFragment instance, SummaryPresenter summaryPresenter) {
    instance.summaryPresenter = summaryPresenter;
  }
}

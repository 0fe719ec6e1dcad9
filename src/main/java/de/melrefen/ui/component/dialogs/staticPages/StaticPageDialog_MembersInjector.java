/*
 * Fills the @Inject presenter field of a StaticPageDialog: injectMembers asks the provider for a
 * presenter and the static helper assigns it to the field directly, so that field must stay
 * reachable from this package.
 */
package de.melrefen.ui.component.dialogs.staticPages;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StaticPageDialog_MembersInjector implements MembersInjector<StaticPageDialog> {
  private final Provider<StaticPageDialogPresenter> staticPageDialogPresenterProvider;

  public StaticPageDialog_MembersInjector(
      Provider<StaticPageDialogPresenter> staticPageDialogPresenterProvider) {
    this.staticPageDialogPresenterProvider = staticPageDialogPresenterProvider;
  }

  public static MembersInjector<StaticPageDialog> create(
      Provider<StaticPageDialogPresenter> staticPageDialogPresenterProvider) {
    return new StaticPageDialog_MembersInjector(staticPageDialogPresenterProvider);
  }

  @Override
  public void injectMembers(StaticPageDialog instance) {
    // The provider is asked on each call, so whether dialogs share a presenter depends on its
    // scope.
    injectStaticPageDialogPresenter(instance, staticPageDialogPresenterProvider.get());
  }

  public static void injectStaticPageDialogPresenter(StaticPageDialog instance,
      StaticPageDialogPresenter staticPageDialogPresenter) {
    instance.staticPageDialogPresenter = staticPageDialogPresenter;
  }
}

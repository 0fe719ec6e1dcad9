/*
 * Puts an EditMailPresenter from a Provider into an EditMailActivity. create builds the injector
 * around the provider, injectMembers fetches a presenter, and the static setter assigns it.
 */
package de.melrefen.ui.component.profile.editMail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditMailActivity_MembersInjector
    implements MembersInjector<EditMailActivity> {
  private final Provider<EditMailPresenter> editMailPresenterProvider;

  public EditMailActivity_MembersInjector(
      Provider<EditMailPresenter> editMailPresenterProvider) {
    this.editMailPresenterProvider = editMailPresenterProvider;
  }

  public static MembersInjector<EditMailActivity> create(
      Provider<EditMailPresenter> editMailPresenterProvider) {
    return new EditMailActivity_MembersInjector(editMailPresenterProvider);
  }

  @Override
  public void injectMembers(EditMailActivity instance) {
    // One get per injection; injecting the same activity twice replaces its presenter with
    // whatever the provider returns the second time.
    injectEditMailPresenter(instance, editMailPresenterProvider.get());
  }

  public static void injectEditMailPresenter(EditMailActivity instance,
      EditMailPresenter editMailPresenter) {
    instance.editMailPresenter = editMailPresenter;
  }
}

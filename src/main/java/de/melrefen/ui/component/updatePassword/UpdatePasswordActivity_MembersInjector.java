/*
 * Injects a presenter into an UpdatePasswordActivity. injectMembers asks the stored provider for a
 * presenter and hands it to the static setter, which writes the activity's updatePasswordPresenter
 * field directly, so that field must be reachable from this package.
 */
package de.melrefen.ui.component.updatePassword;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdatePasswordActivity_MembersInjector implements MembersInjector<UpdatePasswordActivity> {
  private final Provider<UpdatePasswordPresenter> updatePasswordPresenterProvider;

  public UpdatePasswordActivity_MembersInjector(Provider<UpdatePasswordPresenter> updatePasswordPresenterProvider) {
    this.updatePasswordPresenterProvider = updatePasswordPresenterProvider;
  }

  public static MembersInjector<UpdatePasswordActivity> create(Provider<UpdatePasswordPresenter> updatePasswordPresenterProvider) {
    return new UpdatePasswordActivity_MembersInjector(updatePasswordPresenterProvider);
  }

  @Override
  public void injectMembers(UpdatePasswordActivity instance) {
    // The provider is called once per injection, so whether activities share one presenter depends
    // on that provider, not on this class.
    injectUpdatePasswordPresenter(instance, updatePasswordPresenterProvider.get());
  }

  public static void injectUpdatePasswordPresenter(UpdatePasswordActivity instance,
      UpdatePasswordPresenter updatePasswordPresenter) {
    instance.updatePasswordPresenter = updatePasswordPresenter;
  }
}

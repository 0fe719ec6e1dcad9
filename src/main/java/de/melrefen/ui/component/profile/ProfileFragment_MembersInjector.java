/*
 * Gives a ProfileFragment its profilePresenter after the fragment exists. The instance holds only
 * the Provider; each injectMembers call takes one presenter from it and hands it to
 * injectProfilePresenter, a static method that can also be called directly with any presenter,
 * skipping the provider.
 */
package de.melrefen.ui.component.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets profilePresenter directly on the ProfileFragment, so the field must stay non-private.
 */
public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<ProfilePresenter> profilePresenterProvider;

  public ProfileFragment_MembersInjector(Provider<ProfilePresenter> profilePresenterProvider) {
    this.profilePresenterProvider = profilePresenterProvider;
  }

  public static MembersInjector<ProfileFragment> create(Provider<ProfilePresenter> profilePresenterProvider) {
    return new ProfileFragment_MembersInjector(profilePresenterProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    injectProfilePresenter(instance, profilePresenterProvider.get());
  }

  public static void injectProfilePresenter(ProfileFragment instance, ProfilePresenter profilePresenter) {
    instance.profilePresenter = profilePresenter;
  }
}

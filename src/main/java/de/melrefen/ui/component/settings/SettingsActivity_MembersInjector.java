/*
 * Hands SettingsActivity its settingsPresenter from a Provider. The instance is created through
 * create or the constructor with nothing but that provider; every injectMembers call draws one
 * presenter and routes it through the static injectSettingsPresenter, which is the only place the
 * field is written here and may also be called on its own.
 */
package de.melrefen.ui.component.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets settingsPresenter directly on the SettingsActivity, so the field must stay non-private.
 */
public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<SettingsPresenter> settingsPresenterProvider;

  public SettingsActivity_MembersInjector(Provider<SettingsPresenter> settingsPresenterProvider) {
    this.settingsPresenterProvider = settingsPresenterProvider;
  }

  public static MembersInjector<SettingsActivity> create(Provider<SettingsPresenter> settingsPresenterProvider) {
    return new SettingsActivity_MembersInjector(settingsPresenterProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    injectSettingsPresenter(instance, settingsPresenterProvider.get());
  }

  public static void injectSettingsPresenter(SettingsActivity instance, SettingsPresenter settingsPresenter) {
    instance.settingsPresenter = settingsPresenter;
  }
}

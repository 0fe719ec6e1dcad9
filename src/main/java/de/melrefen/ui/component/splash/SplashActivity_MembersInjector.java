/*
 * Sets the splashPresenter of an existing SplashActivity. The provider is stored at construction
 * and queried only inside injectMembers, one get per call; the static injectSplashPresenter
 * performs the write and can be used alone with any presenter. Injection must run before the
 * activity first reads its field.
 */
package de.melrefen.ui.component.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets splashPresenter directly on the SplashActivity, so the field must stay non-private.
 */
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashPresenter> splashPresenterProvider;

  public SplashActivity_MembersInjector(Provider<SplashPresenter> splashPresenterProvider) {
    this.splashPresenterProvider = splashPresenterProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<SplashPresenter> splashPresenterProvider) {
    return new SplashActivity_MembersInjector(splashPresenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectSplashPresenter(instance, splashPresenterProvider.get());
  }

  public static void injectSplashPresenter(SplashActivity instance, SplashPresenter splashPresenter) {
    instance.splashPresenter = splashPresenter;
  }
}

/*
 * Injects a presenter into a ZenloopSurveyActivity. injectMembers asks the stored provider for a
 * presenter and passes it to the static setter, which assigns the activity's
 * zenloopSurveyPresenter field directly, so that field must be visible from this package.
 */
package de.melrefen.ui.component.zenloopSurvey;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZenloopSurveyActivity_MembersInjector implements MembersInjector<ZenloopSurveyActivity> {
  private final Provider<ZenloopSurveyPresenter> zenloopSurveyPresenterProvider;

  public ZenloopSurveyActivity_MembersInjector(
      Provider<ZenloopSurveyPresenter> zenloopSurveyPresenterProvider) {
    this.zenloopSurveyPresenterProvider = zenloopSurveyPresenterProvider;
  }

  public static MembersInjector<ZenloopSurveyActivity> create(
      Provider<ZenloopSurveyPresenter> zenloopSurveyPresenterProvider) {
    return new ZenloopSurveyActivity_MembersInjector(zenloopSurveyPresenterProvider);
  }

  @Override
  public void injectMembers(ZenloopSurveyActivity instance) {
    // One provider call per injection means presenter sharing between activities is decided by the
    // provider alone.
    injectZenloopSurveyPresenter(instance, zenloopSurveyPresenterProvider.get());
  }

  public static void injectZenloopSurveyPresenter(ZenloopSurveyActivity instance,
      ZenloopSurveyPresenter zenloopSurveyPresenter) {
    instance.zenloopSurveyPresenter = zenloopSurveyPresenter;
  }
}

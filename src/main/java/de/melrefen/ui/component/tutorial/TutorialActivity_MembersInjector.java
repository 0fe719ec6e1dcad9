/*
 * Injects tutorialPresenter into a TutorialActivity that already exists. The Provider given to
 * create or the constructor is asked for a presenter at each injectMembers call, and the result
 * goes through the static injectTutorialPresenter, the single write to the field; the field
 * remains unset until that write happens.
 */
package de.melrefen.ui.component.tutorial;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets tutorialPresenter directly on the TutorialActivity, so the field must stay non-private.
 */
public final class TutorialActivity_MembersInjector implements MembersInjector<TutorialActivity> {
  private final Provider<TutorialPresenter> tutorialPresenterProvider;

  public TutorialActivity_MembersInjector(Provider<TutorialPresenter> tutorialPresenterProvider) {
    this.tutorialPresenterProvider = tutorialPresenterProvider;
  }

  public static MembersInjector<TutorialActivity> create(Provider<TutorialPresenter> tutorialPresenterProvider) {
    return new TutorialActivity_MembersInjector(tutorialPresenterProvider);
  }

  @Override
  public void injectMembers(TutorialActivity instance) {
    injectTutorialPresenter(instance, tutorialPresenterProvider.get());
  }

  public static void injectTutorialPresenter(TutorialActivity instance, TutorialPresenter tutorialPresenter) {
    instance.tutorialPresenter = tutorialPresenter;
  }
}

/*
 * Supplies FirebaseOptOutActivity with its presenter. injectMembers draws one
 * FirebaseOptOutPresenter from the stored Provider and writes it through
 * injectFirebaseOptOutPresenter, which also lets a caller set a chosen presenter directly.
 */
package de.melrefen.ui.component.optout.firebase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets firebaseOptOutPresenter directly on the FirebaseOptOutActivity, so the field must stay non-private.
 */
public final class FirebaseOptOutActivity_MembersInjector implements MembersInjector<FirebaseOptOutActivity> {
  private final Provider<FirebaseOptOutPresenter> firebaseOptOutPresenterProvider;

  /**
   * Only stores the provider; no presenter exists until injectMembers runs.
   */
  public FirebaseOptOutActivity_MembersInjector(Provider<FirebaseOptOutPresenter> firebaseOptOutPresenterProvider) {
    this.firebaseOptOutPresenterProvider = firebaseOptOutPresenterProvider;
  }

  public static MembersInjector<FirebaseOptOutActivity> create(Provider<FirebaseOptOutPresenter> firebaseOptOutPresenterProvider) {
    return new FirebaseOptOutActivity_MembersInjector(firebaseOptOutPresenterProvider);
  }

  @Override
  public void injectMembers(FirebaseOptOutActivity instance) {
    injectFirebaseOptOutPresenter(instance, firebaseOptOutPresenterProvider.get());
  }

  /**
   * Overwrites any presenter already in the field, so calling it twice leaves the second one in
   * place.
   */
  public static void injectFirebaseOptOutPresenter(FirebaseOptOutActivity instance, FirebaseOptOutPresenter firebaseOptOutPresenter) {
    instance.firebaseOptOutPresenter = firebaseOptOutPresenter;
  }
}

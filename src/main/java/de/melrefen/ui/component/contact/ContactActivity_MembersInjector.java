/*
 * Writes a ContactPresenter into the contactPresenter field of an existing ContactActivity.
 * injectMembers fetches the presenter from the provider, while the static method accepts one
 * directly.
 */
package de.melrefen.ui.component.contact;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactActivity_MembersInjector implements MembersInjector<ContactActivity> {
  private final Provider<ContactPresenter> contactPresenterProvider;

  public ContactActivity_MembersInjector(Provider<ContactPresenter> contactPresenterProvider) {
    this.contactPresenterProvider = contactPresenterProvider;
  }

  public static MembersInjector<ContactActivity> create(
      Provider<ContactPresenter> contactPresenterProvider) {
    return new ContactActivity_MembersInjector(contactPresenterProvider);
  }

  @Override
  public void injectMembers(ContactActivity instance) {
    // A fresh provider lookup on each injection; sharing between activities depends on the
    // binding.
    injectContactPresenter(instance, contactPresenterProvider.get());
  }

  public static void injectContactPresenter(ContactActivity instance,
      ContactPresenter contactPresenter) {
    // A direct field write that requires the field to be non-private and in this package.
    instance.contactPresenter = contactPresenter;
  }
}

/*
 * Creates ContactPresenter, which needs no dependencies. create always returns one shared factory
 * held in a nested class, while get and newInstance build a new presenter on every call.
 */
package de.melrefen.ui.component.contact;

import dagger.internal.Factory;

public final class ContactPresenter_Factory implements Factory<ContactPresenter> {
  @Override
  public ContactPresenter get() {
    return newInstance();
  }

  public static ContactPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ContactPresenter newInstance() {
    return new ContactPresenter();
  }

  /**
   * The JVM initializes this class on first access to INSTANCE, so the single factory is built
   * lazily and only once.
   */
  private static final class InstanceHolder {
    private static final ContactPresenter_Factory INSTANCE = new ContactPresenter_Factory();
  }
}

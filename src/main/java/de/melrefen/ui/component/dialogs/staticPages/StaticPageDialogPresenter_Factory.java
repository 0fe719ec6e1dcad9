/*
 * Supplies StaticPageDialogPresenter instances for injection; the factory itself is one lazily
 * created instance held in InstanceHolder, while get and newInstance build a new presenter on
 * every call.
 */
package de.melrefen.ui.component.dialogs.staticPages;

import dagger.internal.Factory;

public final class StaticPageDialogPresenter_Factory implements Factory<StaticPageDialogPresenter> {
  @Override
  public StaticPageDialogPresenter get() {
    return newInstance();
  }

  public static StaticPageDialogPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StaticPageDialogPresenter newInstance() {
    return new StaticPageDialogPresenter();
  }

  private static final class InstanceHolder {
    private static final StaticPageDialogPresenter_Factory INSTANCE = new StaticPageDialogPresenter_Factory();
  }
}

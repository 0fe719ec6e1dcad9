/*
 * Places a StaticPagesPresenter into StaticPagesActivity.staticPagesPresenter. Building the
 * injector fetches nothing: the Provider is read only when injectMembers runs, and each run reads
 * it again and rewrites the field through the static injectStaticPagesPresenter. That static
 * method needs no injector, so a caller holding a presenter can set it directly.
 */
package de.melrefen.ui.component.staticPages;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets staticPagesPresenter directly on the StaticPagesActivity, so the field must stay non-private.
 */
public final class StaticPagesActivity_MembersInjector implements MembersInjector<StaticPagesActivity> {
  private final Provider<StaticPagesPresenter> staticPagesPresenterProvider;

  public StaticPagesActivity_MembersInjector(Provider<StaticPagesPresenter> staticPagesPresenterProvider) {
    this.staticPagesPresenterProvider = staticPagesPresenterProvider;
  }

  public static MembersInjector<StaticPagesActivity> create(Provider<StaticPagesPresenter> staticPagesPresenterProvider) {
    return new StaticPagesActivity_MembersInjector(staticPagesPresenterProvider);
  }

  @Override
  public void injectMembers(StaticPagesActivity instance) {
    injectStaticPagesPresenter(instance, staticPagesPresenterProvider.get());
  }

  public static void injectStaticPagesPresenter(StaticPagesActivity instance, StaticPagesPresenter staticPagesPresenter) {
    instance.staticPagesPresenter = staticPagesPresenter;
  }
}

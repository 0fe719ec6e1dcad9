/*
 * Dagger factory for the CompositeDisposable binding. Both get() and the static
 * provideCompositeSubscription call the module method and reject a null result, so each injection
 * site receives its own container to clear.
 */
package de.melrefen.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Unscoped: every get() and every static call returns a new CompositeDisposable.
 */
public final class MainModule_ProvideCompositeSubscriptionFactory implements Factory<CompositeDisposable> {
  private final MainModule module;

  public MainModule_ProvideCompositeSubscriptionFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return provideCompositeSubscription(module);
  }

  public static MainModule_ProvideCompositeSubscriptionFactory create(MainModule module) {
    return new MainModule_ProvideCompositeSubscriptionFactory(module);
  }

  public static CompositeDisposable provideCompositeSubscription(MainModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module method ever returns
    // null, so a missing value fails here and not later at the point of use.
    return Preconditions.checkNotNullFromProvides(instance.provideCompositeSubscription());
  }
}

/*
 * Dagger factory for the LocalRepository binding. create() ties the factory to the module instance
 * the component holds, and get() and the static provideLocalRepository both forward to that
 * module's method.
 */
package de.melrefen.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.melrefen.data.local.LocalRepository;

/**
 * Asks the module for a LocalRepository on each get(); the component wraps it in DoubleCheck.
 */
public final class MainModule_ProvideLocalRepositoryFactory implements Factory<LocalRepository> {
  private final MainModule module;

  public MainModule_ProvideLocalRepositoryFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public LocalRepository get() {
    return provideLocalRepository(module);
  }

  public static MainModule_ProvideLocalRepositoryFactory create(MainModule module) {
    return new MainModule_ProvideLocalRepositoryFactory(module);
  }

  public static LocalRepository provideLocalRepository(MainModule instance) {
    // Each call constructs a new LocalRepository. A null from the module throws a
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideLocalRepository());
  }
}

/*
 * Dagger factory for the Gson binding. The static provideGson lets the component build the value
 * without a factory instance, and both paths pass the result through a null check.
 */
package de.melrefen.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Asks the module for Gson on each get(); the component wraps it in DoubleCheck to keep one.
 */
public final class MainModule_ProvideGsonFactory implements Factory<Gson> {
  private final MainModule module;

  public MainModule_ProvideGsonFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static MainModule_ProvideGsonFactory create(MainModule module) {
    return new MainModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(MainModule instance) {
    // A null from the module fails here with a NullPointerException rather than at the injection
    // site.
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}

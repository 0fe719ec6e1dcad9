/*
 * Supplies ServiceGenerator instances to the dependency graph. create wraps a Gson provider, and
 * each get pulls a Gson from that provider and passes it to newInstance, which calls the
 * constructor.
 */
package de.melrefen.data.remote;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the service generator from the shared Gson.
 */
public final class ServiceGenerator_Factory implements Factory<ServiceGenerator> {
  private final Provider<Gson> gsonProvider;

  public ServiceGenerator_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ServiceGenerator get() {
    // Nothing is cached here, so every call builds a new generator.
    return newInstance(gsonProvider.get());
  }

  public static ServiceGenerator_Factory create(Provider<Gson> gsonProvider) {
    return new ServiceGenerator_Factory(gsonProvider);
  }

  public static ServiceGenerator newInstance(Gson gson) {
    return new ServiceGenerator(gson);
  }
}

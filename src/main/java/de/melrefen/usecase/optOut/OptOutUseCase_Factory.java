/*
 * Creates OptOutUseCase objects, which take no dependencies. create() returns one shared factory
 * instance, and each get() still builds a new use case.
 */
package de.melrefen.usecase.optOut;

import dagger.internal.Factory;

public final class OptOutUseCase_Factory implements Factory<OptOutUseCase> {
  @Override
  public OptOutUseCase get() {
    return newInstance();
  }

  public static OptOutUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OptOutUseCase newInstance() {
    return new OptOutUseCase();
  }

  private static final class InstanceHolder {
    private static final OptOutUseCase_Factory INSTANCE = new OptOutUseCase_Factory();
  }
}

/*
 * Builds ZenloopSurveyPresenter objects. get takes a DataRepository from the stored provider and
 * passes it to newInstance, which calls the presenter's constructor. create wraps a provider in a
 * new factory.
 */
package de.melrefen.ui.component.zenloopSurvey;

import dagger.internal.Factory;

import de.melrefen.data.DataRepository;

import javax.inject.Provider;

public final class ZenloopSurveyPresenter_Factory implements Factory<ZenloopSurveyPresenter> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public ZenloopSurveyPresenter_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public ZenloopSurveyPresenter get() {
    // The repository is fetched on each get, so every presenter gets whatever instance the
    // provider yields then.
    return newInstance(dataRepositoryProvider.get());
  }

  public static ZenloopSurveyPresenter_Factory create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new ZenloopSurveyPresenter_Factory(dataRepositoryProvider);
  }

  public static ZenloopSurveyPresenter newInstance(DataRepository dataRepository) {
    return new ZenloopSurveyPresenter(dataRepository);
  }
}

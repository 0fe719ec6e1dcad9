/*
 * Holds the providers that the component's factories call. Each one builds its object with a plain
 * no-argument constructor, so none of them depends on another binding.
 */
package de.melrefen.di

import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import de.melrefen.data.local.LocalRepository
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Singleton

/**
 * The one module of MainComponent: Gson and LocalRepository are kept once per component, while
 * every use case gets its own CompositeDisposable.
 */
@Module
class MainModule {

	@Provides
	@Singleton
	fun provideGson(): Gson = Gson()

	@Provides
	@Singleton
	fun provideLocalRepository(): LocalRepository = LocalRepository()

	@Provides
	fun provideCompositeSubscription(): CompositeDisposable = CompositeDisposable()
}

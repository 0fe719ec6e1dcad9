/*
 * Creates package presenters, which need no dependencies, through a single shared factory.
 */
package de.melrefen.ui.component.checkout.logisticProviders.packagesDilaog;

import dagger.internal.Factory;

public final class PackagePresenter_Factory implements Factory<PackagePresenter> {
	@Override
	public PackagePresenter get() {
		// Each call builds a new presenter. Nothing is cached here.
		return newInstance();
	}

	public static PackagePresenter_Factory create() {
		return InstanceHolder.INSTANCE;
	}

	public static PackagePresenter newInstance() {
		return new PackagePresenter();
	}

	/**
	 * The holder class is initialized on the first create(), so the one factory instance is built
	 * lazily and only once.
	 */
	private static final class InstanceHolder {
		private static final PackagePresenter_Factory INSTANCE = new PackagePresenter_Factory();
	}
}

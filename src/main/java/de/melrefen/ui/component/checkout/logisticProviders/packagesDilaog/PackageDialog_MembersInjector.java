/*
 * Assigns a presenter, taken from a provider, to the dialog's package-private presenter field.
 */
package de.melrefen.ui.component.checkout.logisticProviders.packagesDilaog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PackageDialog_MembersInjector implements MembersInjector<PackageDialog> {
	private final Provider<PackagePresenter> packagePresenterProvider;

	public PackageDialog_MembersInjector(Provider<PackagePresenter> packagePresenterProvider) {
		this.packagePresenterProvider = packagePresenterProvider;
	}

	public static MembersInjector<PackageDialog> create(
			Provider<PackagePresenter> packagePresenterProvider) {
		return new PackageDialog_MembersInjector(packagePresenterProvider);
	}

	@Override
	public void injectMembers(PackageDialog instance) {
		// The provider is asked once for each injection. Whether that gives a new or shared
		// presenter depends on the provider passed in.
		injectPackagePresenter(instance, packagePresenterProvider.get());
	}

	/**
	 * Static, so a caller holding a presenter can set the field without building an injector.
	 */
	public static void injectPackagePresenter(
			PackageDialog instance, PackagePresenter packagePresenter) {
		instance.packagePresenter = packagePresenter;
	}
}

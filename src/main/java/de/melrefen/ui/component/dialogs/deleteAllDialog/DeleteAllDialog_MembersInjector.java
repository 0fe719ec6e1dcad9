/*
 * Fills the injectable field of a DeleteAllDialog. injectMembers asks the provider for a presenter
 * and passes it to the static helper, which assigns it directly to the dialog's package-visible
 * field.
 */
package de.melrefen.ui.component.dialogs.deleteAllDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeleteAllDialog_MembersInjector implements MembersInjector<DeleteAllDialog> {
    private final Provider<DeleteAllDialogPresenter> deleteAllDialogPresenterProvider;

    public DeleteAllDialog_MembersInjector(
            Provider<DeleteAllDialogPresenter> deleteAllDialogPresenterProvider) {
        this.deleteAllDialogPresenterProvider = deleteAllDialogPresenterProvider;
    }

    public static MembersInjector<DeleteAllDialog> create(
            Provider<DeleteAllDialogPresenter> deleteAllDialogPresenterProvider) {
        return new DeleteAllDialog_MembersInjector(deleteAllDialogPresenterProvider);
    }

    @Override
    public void injectMembers(DeleteAllDialog instance) {
        // The provider is queried on each call. Whether two dialogs share one presenter therefore
        // depends on how that provider is scoped, not on this class.
        injectDeleteAllDialogPresenter(instance, deleteAllDialogPresenterProvider.get());
    }

    /**
     * Because this helper is static, it can also be called with a presenter obtained some other
     * way, without a provider.
     */
    public static void injectDeleteAllDialogPresenter(DeleteAllDialog instance,
            DeleteAllDialogPresenter deleteAllDialogPresenter) {
        instance.deleteAllDialogPresenter = deleteAllDialogPresenter;
    }
}

/*
 * Supplies DeleteAllDialogPresenter instances to Dagger. create() returns one shared factory, and
 * get() builds a new presenter on every call because the presenter's constructor takes no
 * dependencies.
 */
package de.melrefen.ui.component.dialogs.deleteAllDialog;

import dagger.internal.Factory;

public final class DeleteAllDialogPresenter_Factory implements Factory<DeleteAllDialogPresenter> {
    @Override
    public DeleteAllDialogPresenter get() {
        return newInstance();
    }

    public static DeleteAllDialogPresenter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static DeleteAllDialogPresenter newInstance() {
        return new DeleteAllDialogPresenter();
    }

    /**
     * The nested class is loaded only when INSTANCE is first read. By JVM class-loading rules this
     * makes the singleton lazy and thread-safe without locking.
     */
    private static final class InstanceHolder {
        private static final DeleteAllDialogPresenter_Factory INSTANCE = new DeleteAllDialogPresenter_Factory();
    }
}

/*
 * Connects a DeleteAllDialog to its inflated view. The constructor looks up both text views and
 * both buttons by id, fails if any of them is missing, and routes taps on either button to the
 * dialog's onClick. unbind() reverses this: it clears the dialog's fields, removes both click
 * listeners and drops its own references. It can run only once.
 */
package de.melrefen.ui.component.dialogs.deleteAllDialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.melrefen.R;

public class DeleteAllDialog_ViewBinding implements Unbinder
{
    private DeleteAllDialog target;

    /**
     * This field is kept so unbind() can detach the confirm button's listener; the next field does
     * the same for the cancel button.
     */
    private View view7f0a03b9;
    private View view7f0a03b7;

    public DeleteAllDialog_ViewBinding(DeleteAllDialog target, View source) {
        this.target = target;

        View view;
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTextView'", TextView.class);
        target.messageTextView = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'messageTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        view7f0a03b9 = view;
        // DebouncingOnClickListener ignores a second tap that arrives before the first one has
        // been handled, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }

        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        view7f0a03b7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }

        });
    }

    @Override
    public void unbind() {
        DeleteAllDialog target = this.target;
        // A second unbind() finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleTextView = null;
        target.messageTextView = null;

        // Removing the listeners stops the buttons from calling onClick on a dialog whose view
        // fields are now null.
        view7f0a03b9.setOnClickListener(null);
        view7f0a03b9 = null;
        view7f0a03b7.setOnClickListener(null);
        view7f0a03b7 = null;

    }
}

/*
 * Shows a confirm/cancel dialog that cannot be cancelled and reports the choice to a listener the
 * caller supplies. initializeDagger fills the presenter field, and initializePresenter links the
 * presenter and this view in both directions. The presenter's initialize then calls back initUI,
 * which sets up the window. Title and message arrive through setDialogTitle and
 * setDialogDescription. Either button dismisses the dialog first and then notifies the listener.
 */
package de.melrefen.ui.component.dialogs.deleteAllDialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import de.melrefen.App;
import de.melrefen.R;
import de.melrefen.ui.base.BaseDialogFragment;

import javax.inject.Inject;

public class DeleteAllDialog extends BaseDialogFragment implements DeleteAllInteractor.View
{

    /**
     * onClick calls this listener without a null check, so setListener must run before either
     * button can be tapped.
     */
    public interface DeleteAllDialogListener
    {
        void onConfirmButtonClick();

        void onCancelButtonClick();
    }


    @BindView(R.id.tv_title)
    TextView titleTextView;

    @BindView(R.id.tv_msg)
    TextView messageTextView;

    @Inject
    DeleteAllDialogPresenter deleteAllDialogPresenter;

    private DeleteAllDialogListener listener;


    /**
     * Takes no arguments, so the title and message must be set through the setters once the views
     * are bound.
     */
    public static DeleteAllDialog getInstance() {
        DeleteAllDialog dialog = new DeleteAllDialog();
        return dialog;
    }

    @Override
    public void initUI() {
        Dialog dialog = getDialog();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With both set to false, neither a back press nor a tap outside closes the dialog, so it
        // ends only through its two buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    @Override
    public void setDialogTitle(String title) {
        titleTextView.setText(title);
    }

    @Override
    public void setDialogDescription(String title) {
        messageTextView.setText(title);
    }

    @OnClick({ R.id.tv_confirm, R.id.tv_cancel })
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_confirm:
                // The dialog is dismissed before the listener runs, so it is already closing
                // whatever the listener then does.
                dismiss();
                listener.onConfirmButtonClick();
                break;

            case R.id.tv_cancel:
                dismiss();
                listener.onCancelButtonClick();
                break;

            default:
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.delete_confirmation_dialog;
    }

    @Override
    protected void initializeDagger() {
        ((App)getActivity().getApplication()).getMainComponent().inject(this);
    }

    @Override
    protected void initializePresenter() {
        deleteAllDialogPresenter.setView(this);
        super.setPresenter(deleteAllDialogPresenter);
    }

    @Override
    protected void initializeStyle(Dialog dialog) {
        // The full-screen flag and a transparent window background leave the layout's own
        // drawables as the visible dialog.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setListener(DeleteAllDialogListener listener) {
        this.listener = listener;

    }
}

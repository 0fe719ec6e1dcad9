/*
 * Shows a dialog that cannot be cancelled, with five radio buttons for choosing a package count
 * from 1 to 5, and reports the choice to a PacketDialogInteractor listener. getInstance stores the
 * starting count in the arguments under "package", the same key UpdatePackagePresenter.initialize
 * reads before it calls initUI and then setSelection. The presenter holds the current count: the
 * radio group's listener writes it on each change, and onClick reads it back. A caller must
 * register a listener with setListener, since without one neither the confirm button nor a
 * dismissal reports anything.
 */
package de.melrefen.ui.component.ordersHistory.updateLogisticProvider.selectProviders.updatePackagesDilaog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import de.melrefen.App;
import de.melrefen.R;
import de.melrefen.ui.base.BaseDialogFragment;
import de.melrefen.utils.ObjectUtil;

import javax.inject.Inject;

public class UpdatePackageDialog extends BaseDialogFragment implements UpdatePackageInteractor.View {

    /**
     * Any int is stored here, but only 1 to 5 have a matching button; setSelection leaves all five
     * unchecked for any other value.
     */
    public static UpdatePackageDialog getInstance(int numberOfPackage) {
        UpdatePackageDialog updateDialog = new UpdatePackageDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("package", numberOfPackage);
        updateDialog.setArguments(bundle);
        return updateDialog;
    }

    @BindView(R.id.packet_number_1)
    RadioButton radioButtonPackage1;

    @BindView(R.id.packet_number_2)
    RadioButton radioButtonPackage2;

    @BindView(R.id.packet_number_3)
    RadioButton radioButtonPackage3;

    @BindView(R.id.packet_number_4)
    RadioButton radioButtonPackage4;

    @BindView(R.id.packet_number_5)
    RadioButton radioButtonPackage5;

    @BindView(R.id.packet_radio_group)
    RadioGroup radioGroup;

    @Inject
    UpdatePackagePresenter updatePackagePresenter;

    private PacketDialogInteractor listener;

    @Override
    public void initUI() {
        Dialog dialog = getDialog();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Together with setCancelable(false), neither an outside touch nor the back key closes the
        // dialog, so closing is left to code that calls dismiss, such as dismissDialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // Maps each button ID to its count, so checking packet_number_3 stores 3 in the presenter;
        // an ID outside the five cases changes nothing, and the presenter keeps its previous
        // count.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId){
                case R.id.packet_number_1 :
                    updatePackagePresenter.setNumberOfSelectedPackage(1);
                    break;
                case R.id.packet_number_2 :
                    updatePackagePresenter.setNumberOfSelectedPackage(2);
                    break;
                case R.id.packet_number_3 :
                    updatePackagePresenter.setNumberOfSelectedPackage(3);
                    break;
                case R.id.packet_number_4 :
                    updatePackagePresenter.setNumberOfSelectedPackage(4);
                    break;
                case R.id.packet_number_5 :
                    updatePackagePresenter.setNumberOfSelectedPackage(5);
                    break;

            }
        });
    }

    @Override
    public void setSelection(int numberOfPack) {
        // All five buttons are unchecked first, so a count outside 1 to 5, such as 0, leaves
        // nothing checked instead of the earlier choice.
        clearChecked();
        switch (numberOfPack){
            case 1: radioGroup.check(R.id.packet_number_1);
                break;
            case 2: radioGroup.check(R.id.packet_number_2);
                break;
            case 3: radioGroup.check(R.id.packet_number_3);
                break;
            case 4: radioGroup.check(R.id.packet_number_4);
                break;
            case 5: radioGroup.check(R.id.packet_number_5);
                break;
        }
    }

    @OnClick(R.id.btn_select_number_of_packages)
    public void onClick(View view) {
        // This method never dismisses the dialog itself; with no listener the click has no effect.
        if (view.getId() == R.id.btn_select_number_of_packages  && !ObjectUtil.isNull(listener)) {
            // The count is sent before the close notification, so the listener already has the
            // value when it handles closing.
            listener.onAddButtonClick(updatePackagePresenter.getNumberOfSelectedPackage());
            listener.onCloseButtonClick();
        }
    }

    @Override
    protected void initializeDagger() {
        ((App) getActivity().getApplication()).getMainComponent().inject(this);
    }

    @Override
    protected void initializePresenter() {
        // The view is attached before the presenter is registered with the base class; initialize
        // needs it, since it calls initUI and setSelection on the view.
        updatePackagePresenter.setView(this);
        super.setPresenter(updatePackagePresenter);
    }

    @Override
    protected void initializeStyle(Dialog dialog) {
        // Full-screen flags and a transparent window background leave only the layout's own
        // content visible; initUI sets the same background again.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void dismissDialog() {
        dismiss();
    }

    /**
     * The listener is stored as given; null is accepted and turns off both the confirm and the
     * dismissal callbacks.
     */
    public void setListener(PacketDialogInteractor listener) {
        this.listener = listener;
    }

    /**
     * Notifies the listener on every dismissal; like onClick, this does nothing when no listener
     * is set.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (!ObjectUtil.isNull(listener)) {
            listener.onCloseButtonClick();
        }
    }

    private void clearChecked(){
        radioButtonPackage1.setChecked(false);
        radioButtonPackage2.setChecked(false);
        radioButtonPackage3.setChecked(false);
        radioButtonPackage4.setChecked(false);
        radioButtonPackage5.setChecked(false);
    }

    /**
     * Callback for the dialog's owner: onAddButtonClick gets the chosen count, and
     * onCloseButtonClick runs after each confirmation and again on every dismissal.
     */
    public interface PacketDialogInteractor {
        void onAddButtonClick(int number);
        void onCloseButtonClick();
    }

    @Override
    public int getLayoutId() {
        return R.layout.package_number_dialog;
    }
}

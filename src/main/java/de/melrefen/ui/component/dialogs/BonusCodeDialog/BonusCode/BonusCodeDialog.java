/*
 * Shows a list of bonus codes in a dialog and lets the user pick one or cancel. getInstance stores
 * the list in the arguments under "voucher". The injected presenter reads a list under that key
 * from the Bundle it is given, keeps it, and calls initUI, which builds the adapter over that same
 * list and fills the title and description. Picking a row stores the chosen code on App.Companion,
 * empties the app-wide bonus code list and dismisses; the cancel button only dismisses. An
 * optional communicator hears onShowDialog on every resume and onDissmissedDialog on every
 * dismissal.
 */
package de.melrefen.ui.component.dialogs.BonusCodeDialog.BonusCode;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import de.melrefen.App;
import de.melrefen.R;
import de.melrefen.data.remote.dto.cart.BonusCode;
import de.melrefen.ui.base.BaseDialogFragment;
import de.melrefen.ui.base.listeners.RecyclerItemListener;
import de.melrefen.ui.component.dialogs.BonusCodeDialog.adapter.BonusCodeAdapter;
import de.melrefen.ui.views.RobotoBoldTextView;
import de.melrefen.ui.views.RobotoLightTextView;
import de.melrefen.utils.ObjectUtil;
import de.melrefen.utils.ResourcesUtil;

import java.util.ArrayList;

import javax.inject.Inject;

public class BonusCodeDialog extends BaseDialogFragment implements BonusCodeInteractor.View {
    /**
     * Filled by the main component in initializeDagger; initializePresenter and every list access
     * go through it, so injection has to come first.
     */
    @Inject BonusCodeDialogPresenter bonusCodeDialogPresenter;
    /**
     * Optional; while null, show and dismiss events are not reported to anyone.
     */
    BonusCodeCommunicator bonusCodeCommunicator;
    @BindView(2131362784) RobotoBoldTextView titleTextView;
    @BindView(2131362782) RobotoLightTextView descriptionTextView;
    @BindView(R.id.bonus_code_rv) RecyclerView bonusCodeRecycleView;
    @BindView(2131361956) Button cancelButton;

    /**
     * Uses "voucher", the same key BonusCodeDialogPresenter.initialize reads back, so the two must
     * change together.
     */
    public static BonusCodeDialog getInstance(ArrayList<BonusCode> bonusCodeList) {
        BonusCodeDialog bonusCodeDialog = new BonusCodeDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("voucher", bonusCodeList);
        bonusCodeDialog.setArguments(bundle);
        return bonusCodeDialog;
    }

    @Override protected void initializeDagger() {
        ((App) getActivity().getApplication()).getMainComponent().inject(this);
    }

    /**
     * Links the pair both ways: the presenter gets this view so its initialize can call initUI,
     * and the base class gets the presenter.
     */
    @Override protected void initializePresenter() {
        bonusCodeDialogPresenter.setView(this);
        super.setPresenter(bonusCodeDialogPresenter);
    }

    @Override public int getLayoutId() {
        return R.layout.bonus_code_dialog;
    }

    /**
     * Reached from the presenter's initialize, so the code list is already set when the adapter is
     * built.
     */
    @Override public void initUI() {
        Dialog dialog = getDialog();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Outside touches do not close it, but back still cancels, which runs onDismiss and so
        // reaches the communicator.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        bonusCodeRecycleView.setLayoutManager(mLayoutManager);
        bonusCodeRecycleView.setHasFixedSize(true);
        // Adapter and click listener read the same presenter list, so a clicked position indexes
        // the row that was shown.
        final BonusCodeAdapter bonusCodeAdapter = new BonusCodeAdapter(bonusCodeDialogPresenter.getBonusCodes(), this.onItemClickListener);
        bonusCodeRecycleView.setAdapter(bonusCodeAdapter);
        // Both setters ignore their argument and choose their own text.
        setTitle("");
        setDescription("");
    }

    @Override public void setTitle(String title) {
        titleTextView.setText(ResourcesUtil.INSTANCE.getString(R.string.alert_bonus_title));
    }

    /**
     * Several codes get a general message; otherwise the first code's text replaces %s, so at
     * least one code must be present. Example: codes [A] give the single-code message with A in
     * place of %s; [A, B] give the plural message.
     */
    @Override public void setDescription(String description) {
        if (bonusCodeDialogPresenter.getBonusCodes().size() > 1) {
            description = this.getString(R.string.alert_view_message_received_more_bonus_code);
        } else {
            description = this.getString(R.string.alert_view_message_received_bonus_code)
                    .replace("%s", bonusCodeDialogPresenter.getBonusCodes().get(0).getCode());
        }

        descriptionTextView.setText(description);
    }

    /**
     * Only the cancel button reaches this method; row taps go through onItemClickListener.
     */
    @OnClick({2131361956}) public void onClick(View view) {
        switch (view.getId()) {
            case 2131361956:
                dismiss();
        }
    }

    @Override public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first show.
        if (!ObjectUtil.isNull(bonusCodeCommunicator)) bonusCodeCommunicator.onShowDialog();
    }

    /**
     * Records the chosen code app-wide, empties App.Companion's bonus code list and then closes
     * the dialog.
     */
    public final RecyclerItemListener onItemClickListener = position -> {
        BonusCode item = bonusCodeDialogPresenter.getBonusCodes().get(position);
        App.Companion.setUseThisBonusCode(item);
        App.Companion.getBonusCodes().clear();
        dismiss();
    };

    /**
     * Full-screen window flags together with a transparent background, so only the layout's own
     * content is visible.
     */
    @Override protected void initializeStyle(Dialog dialog) {
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override public void dismissDialog() {
        dismiss();
    }

    @Override public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Cancel, row pick and back all end here, so this one callback covers every way the dialog
        // closes.
        if (!ObjectUtil.isNull(bonusCodeCommunicator)) bonusCodeCommunicator.onDissmissedDialog();
    }

    @Override public void onPause() {
        super.onPause();
    }

    public void setBonusCodeCommunicator(BonusCodeCommunicator bonusCodeCommunicator) {
        this.bonusCodeCommunicator = bonusCodeCommunicator;
    }

    public interface BonusCodeCommunicator {
        void onShowDialog();

        void onDissmissedDialog();
    }
}

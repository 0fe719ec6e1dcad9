/*
 * A dialog for choosing a package count from one to five. The dialog itself does not store the
 * choice; the injected presenter does. The radio group's listener writes each pick into the
 * presenter, and the presenter pushes its stored value back through setSelection when it
 * initializes. On confirm, the dialog reads the presenter's number and passes it to the optional
 * listener, then reports a close.
 */
package de.melrefen.ui.component.checkout.logisticProviders.packagesDilaog;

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

public class PackageDialog extends BaseDialogFragment implements PackageInteractor.View {
	@Inject
	PackagePresenter packagePresenter;
	@BindView(R.id.packet_radio_group)
	RadioGroup radioGroup;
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
	private PacketDialogInteractor listener;

	/**
	 * The count is stored in the arguments under the "package" key.
	 */
	public static PackageDialog getInstance(int numberOfPackages) {
		PackageDialog fragment = new PackageDialog();
		Bundle args = new Bundle();
		args.putInt("package", numberOfPackages);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public int getLayoutId() {
		return R.layout.package_number_dialog;
	}

	@Override
	public void initUI() {
		// The dialog must already exist here, since its window is styled right away.
		Dialog dialog = getDialog();
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setCanceledOnTouchOutside(false);
		// Together with the line above, neither an outside touch nor back closes the dialog, so it
		// closes only through the button or dismissDialog.
		dialog.setCancelable(false);
		// Only the five known ids update the presenter. Any other id leaves the stored number as
		// it was.
		radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
			switch (checkedId) {
				case R.id.packet_number_1:
					packagePresenter.setNumberOfSelectedPackage(1);
					break;
				case R.id.packet_number_2:
					packagePresenter.setNumberOfSelectedPackage(2);
					break;
				case R.id.packet_number_3:
					packagePresenter.setNumberOfSelectedPackage(3);
					break;
				case R.id.packet_number_4:
					packagePresenter.setNumberOfSelectedPackage(4);
					break;
				case R.id.packet_number_5:
					packagePresenter.setNumberOfSelectedPackage(5);
					break;
			}
		});
	}

	@Override
	public void setSelection(int numberOfSelectedPackage) {
		// All five buttons are unchecked first. For a count outside 1 to 5, such as 0 or 6, no
		// case matches and the group stays empty.
		clearChecked();
		switch (numberOfSelectedPackage) {
			case 1:
				radioGroup.check(R.id.packet_number_1);
				break;
			case 2:
				radioGroup.check(R.id.packet_number_2);
				break;
			case 3:
				radioGroup.check(R.id.packet_number_3);
				break;
			case 4:
				radioGroup.check(R.id.packet_number_4);
				break;
			case 5:
				radioGroup.check(R.id.packet_number_5);
				break;
		}
	}

	@OnClick(R.id.btn_select_number_of_packages)
	public void onClick(View view) {
		// With no listener set, the click is ignored and the dialog stays open, because nothing
		// here calls dismiss.
		if (view.getId() == R.id.btn_select_number_of_packages && !ObjectUtil.isNull(listener)) {
			// The number comes from the presenter, not from the radio group, so it is the last
			// value the change listener recorded.
			listener.onAddButtonClick(packagePresenter.getNumberOfSelectedPackage());
			listener.onCloseButtonClick();
		}
	}

	@Override
	protected void initializeDagger() {
		((App) getActivity().getApplication()).getMainComponent().inject(this);
	}

	@Override
	protected void initializePresenter() {
		// The presenter is used here, so injection must already have run, or a null would be
		// registered.
		super.setPresenter(packagePresenter);
		packagePresenter.setView(this);
	}

	@Override
	protected void initializeStyle(Dialog dialog) {
		dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	@Override
	public void dismissDialog() {
		dismiss();
	}

	public void setListener(PacketDialogInteractor listener) {
		this.listener = listener;
	}

	/**
	 * Like onClick, this does nothing when no listener is set.
	 */
	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		if (!ObjectUtil.isNull(listener)) {
			listener.onCloseButtonClick();
		}
	}

	private void clearChecked() {
		radioButtonPackage1.setChecked(false);
		radioButtonPackage2.setChecked(false);
		radioButtonPackage3.setChecked(false);
		radioButtonPackage4.setChecked(false);
		radioButtonPackage5.setChecked(false);

	}

	public interface PacketDialogInteractor {
		void onAddButtonClick(int numberOfPackages);

		void onCloseButtonClick();
	}
}

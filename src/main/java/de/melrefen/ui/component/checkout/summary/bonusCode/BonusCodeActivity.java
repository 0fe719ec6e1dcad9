/*
 * Lets the user enter, apply or delete a bonus code on a screen backed by BonusCodePresenter.
 * After injection, initializePresenter links presenter and activity in both directions. The
 * activity implements BonusCodeInteractor.View so the presenter can fill the field, toggle the
 * delete button and loader, show errors and close the screen. Button taps go to addBonusCode or
 * deleteBonusCode, while a TextWatcher keeps the add button clickable only for non-empty text. The
 * two static starters pass the current code as an extra, and finishActivity asks the presenter
 * whether a result must be returned.
 */
package de.melrefen.ui.component.checkout.summary.bonusCode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.melrefen.App;
import de.melrefen.R;
import de.melrefen.data.remote.dto.cart.BonusCode;
import de.melrefen.ui.base.BaseActivity;
import de.melrefen.ui.component.dialogs.GeneralDialog;
import de.melrefen.ui.views.CustomHint;
import de.melrefen.utils.Constants;
import de.melrefen.utils.ObjectUtil;
import de.melrefen.utils.ResourcesUtil;

import javax.inject.Inject;

public class BonusCodeActivity extends BaseActivity implements BonusCodeInteractor.View {

    /**
     * Set by the members injector during initializeDagger; initializePresenter then links it to
     * this view.
     */
    @Inject
    BonusCodePresenter bonusCodePresenter;
    @BindView(R.id.et_bonus_code)
    TextInputEditText textInputEditText;
    @BindView(R.id.input_layout_bonus_code)
    TextInputLayout textInputLayout;
    @BindView(R.id.btn_bonus_code)
    Button addButton;
    @BindView(R.id.delete_bonus_code)
    Button deleteButton;

    @BindView(R.id.bonus_code_loading_content)
    RelativeLayout loader;

    /**
     * Used in initUI to control how the input's hint moves with the text field.
     */
    private CustomHint customHint = new CustomHint();

    /**
     * Starts the screen without expecting a result; the code travels under "bonus_code_key", so
     * BonusCode has to be a type putExtra accepts, Serializable or Parcelable.
     */
    public static void startBonusCodeActivity(Activity activity, BonusCode bonusCode) {
        Bundle args = new Bundle();
        Intent intent = new Intent(activity, BonusCodeActivity.class);
        intent.putExtra("bonus_code_key", bonusCode);
        intent.putExtras(args);
        activity.startActivity(intent);
    }

    @Override
    protected void initializeToolbar() {
        super.initializeToolbar();
        super.setTitle(ResourcesUtil.INSTANCE.getString(R.string.bonus_code));
        // deleteAllCart comes from BaseActivity and is hidden on this screen.
        deleteAllCart.setVisibility(View.GONE);
        showToolbarLogo(false);
    }


    /**
     * Also sets "for_result_key" and passes Constants.START_ACTIVITY_FOR_RESULT_BONUS_CODE_KEY as
     * request code, so the caller's onActivityResult can match the reply from finishActivity.
     */
    public static void startBonusCodeActivityForResult(Activity activity, BonusCode bonusCode) {
        Bundle args = new Bundle();
        Intent intent = new Intent(activity, BonusCodeActivity.class);
        intent.putExtra("bonus_code_key", bonusCode);
        intent.putExtra("for_result_key", true);
        intent.putExtras(args);
        activity.startActivityForResult(intent, Constants.START_ACTIVITY_FOR_RESULT_BONUS_CODE_KEY);
    }

    @Override
    protected void initializeDagger() {
        ((App) getApplicationContext()).getMainComponent().inject(this);
    }

    @Override
    protected void initializePresenter() {
        // The presenter is handed to the base class before it receives this view.
        setPresenter(bonusCodePresenter);
        bonusCodePresenter.setView(this);
    }

    @Override
    public void initUI(String currentBonusCode) {
        // The add button starts unclickable; since the watcher is added after the initial setText,
        // a prefilled code leaves it unclickable until the user edits the text.
        addButton.setClickable(false);
        if (!ObjectUtil.isEmpty(currentBonusCode)) {
            setBonusCodeTextView(currentBonusCode);
            enableDeleteBtn(true);
        } else {
            setBonusCodeTextView("");
            enableDeleteBtn(false);
        }
        customHint.returnHintUpAndDown(textInputLayout, textInputEditText);
        textInputEditText.addTextChangedListener(textWatcher);
    }

    @Override
    public void enableDeleteBtn(boolean isVisible) {
        deleteButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setBonusCodeTextView(String bonusCode) {
        textInputEditText.setText(bonusCode);
    }

    @Override
    public void showLoader(boolean active) {
        loader.setVisibility(active ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.delete_bonus_code, R.id.btn_bonus_code})
    public void onClick(View view) {
        // An empty field makes the add tap do nothing; a delete tap always goes to the presenter.
        switch (view.getId()) {
            case R.id.btn_bonus_code:
                String bonusCode = "";
                if (!ObjectUtil.isNull(textInputEditText.getText())) {
                    bonusCode = textInputEditText.getText().toString();
                }
                if (!ObjectUtil.isEmpty(bonusCode)) {
                    bonusCodePresenter.addBonusCode(bonusCode);
                }
                break;
            case R.id.delete_bonus_code:
                bonusCodePresenter.deleteBonusCode();
                break;
            default:
                break;
        }
    }

    /**
     * If the previous screen expects a result, pass the bonus code back on success,
     * otherwise report the result as canceled.
     */
    @Override
    public void finishActivity(BonusCode bonusCode, boolean success) {
        if (bonusCodePresenter.isForResult()) {
            if (success) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("bonus_code_key", bonusCode);
                setResult(RESULT_OK, returnIntent);
            } else {
                setResult(RESULT_CANCELED, null);
            }
        }
        // Runs in every case; when no result is expected nothing is set, and Android then reports
        // RESULT_CANCELED by default.
        finish();
    }

    @Override
    public void showErrorDialog(String errorMessage, boolean tryAgain) {
        // The tryAgain flag goes to the dialog unchanged, and the dialog is shown under the tag
        // "error_dialog".
        GeneralDialog.getErrorDialogInstance(errorMessage, tryAgain).show(getFragmentManager(), "error_dialog");
    }

    @Override
    public int getLayoutId() {
        return R.layout.bonus_code;
    }

    /**
     * Validates on each edit: clearing the field shows the error_invalid message and makes add
     * unclickable, while typing one character clears the error and makes it clickable again.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            String bonusCode = "";
            if (!ObjectUtil.isNull(textInputEditText.getText())) {
                bonusCode = textInputEditText.getText().toString();
            }
            boolean isValid = !ObjectUtil.isEmpty(bonusCode);
            if (isValid) {
                textInputLayout.setError(null);
                addButton.setClickable(true);
            } else {
                textInputLayout.setError(ResourcesUtil.INSTANCE.getString(R.string.error_invalid));
                addButton.setClickable(false);
            }
            // The error area is on only while the text is empty, so a cleared error also gives
            // back its space.
            textInputLayout.setErrorEnabled(!isValid);
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };
}

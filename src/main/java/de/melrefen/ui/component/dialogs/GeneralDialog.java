/*
 * Shows a simple alert with a title, a message and one or two buttons. Factories cover a
 * two-button dialog, a one-button dialog that closes itself, and error dialogs that can log the
 * user out. Each factory stores the texts in the arguments Bundle; onCreateView reads them back,
 * hides an empty title or negative button and falls back to a default message. Button clicks and
 * dismissals go to a GeneralDialogListener set after construction, and the shown flag stops the
 * same instance from being shown twice while it is open.
 */
package de.melrefen.ui.component.dialogs;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import de.melrefen.R;
import de.melrefen.data.remote.MelrefenPreferences;
import de.melrefen.ui.component.loginScreen.LoginFragment;
import de.melrefen.ui.component.mainActivity.MainActivity;
import de.melrefen.ui.views.RobotoBoldTextView;
import de.melrefen.ui.views.RobotoLightTextView;
import de.melrefen.utils.LanguageUtil;
import de.melrefen.utils.ObjectUtil;
import de.melrefen.utils.ResourcesUtil;

/**
 * This class will run the dialog with one or two action button that will dismiss it
 */
public class GeneralDialog extends DialogFragment {
    public static final String ERROR_DIALOG_TAG = "error_dialog";
    /**
     * Bundle keys shared by getInstance and onCreateView.
     */
    private static final String KEY_TITLE = "title";
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_NEGATIVE_BTN = "negativeBtn";
    private static final String KEY_POSITIVE_BTN = "positiveBtn";
    @BindView(2131362784)
    RobotoBoldTextView title;
    @BindView(2131362782)
    RobotoLightTextView message;
    @BindView(2131361957)
    Button positiveButton;
    @BindView(2131361956)

    Button negativeButton;
    /**
     * Set in onCreateView and used in onDestroy, so onDestroy relies on the view having been
     * created.
     */
    private Unbinder unbinder;
    /**
     * Optional; every call to it is null-checked.
     */
    private GeneralDialogListener listener;
    /**
     * Set in show and cleared in onDismiss; blocks a second show of the same instance while it is
     * open.
     */
    private boolean shown = false;

    /**
     * A null negativeBtn makes onCreateView hide the negative button, which is how the one-button
     * variants are built.
     */
    private static GeneralDialog getInstance(String title, String message, String negativeBtn, String positiveBtn) {
        GeneralDialog generalDialog = new GeneralDialog();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE, title);
        bundle.putString(KEY_MESSAGE, message);
        bundle.putString(KEY_NEGATIVE_BTN, negativeBtn);
        bundle.putString(KEY_POSITIVE_BTN, positiveBtn);
        generalDialog.setArguments(bundle);
        return generalDialog;
    }

    /**
     * The caller must set a listener; without one a click only disables the positive button, and
     * as the dialog is not cancelable it stays open.
     */
    public static GeneralDialog getTwoButtonDialogInstance(String title, String message, String negativeBtn, String positiveBtn) {
        return getInstance(title, message, negativeBtn, positiveBtn);
    }

    /**
     * The preset listener dismisses on the positive button; a later setListener call replaces it.
     */
    public static GeneralDialog getOneButtonDialogInstance(String title, String message, String positiveBtn) {
        GeneralDialog generalDialog = getInstance(title, message, null, positiveBtn);
        generalDialog.setListener(new GeneralDialogListener() {
            @Override
            public void onPositiveButtonClick() {
                generalDialog.dismiss();
            }

            @Override
            public void onNegativeButtonClick() {

            }

            @Override
            public void onDismiss() {

            }
        });
        return generalDialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the language setting each time the dialog resumes.
        LanguageUtil.INSTANCE.changeLanguage();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * An unauthorized error clears stored user data and opens the login screen on either button
     * or on dismiss. After a button press, the dismiss that follows does not run the login flow
     * again.
     */
    public static GeneralDialog getErrorDialogInstance(final String message, final boolean isUnauthorized) {
        final GeneralDialog generalDialog = getInstance(ResourcesUtil.INSTANCE.getString(R.string.alert_headline), message, null, ResourcesUtil.INSTANCE.getString(R.string.ok));
        generalDialog.setListener(new GeneralDialogListener() {
            private boolean handled;

            @Override
            public void onPositiveButtonClick() {
                handled = true;
                generalDialog.dismiss();
                if (isUnauthorized) {
                    clearUserCach();
                    MainActivity.openMainActivityWithAnimation(generalDialog.getActivity(), LoginFragment.class.getName(), "", false, false);
                }
            }

            @Override
            public void onNegativeButtonClick() {
                handled = true;
                generalDialog.dismiss();
                if (isUnauthorized) {
                    clearUserCach();
                    MainActivity.openMainActivityWithAnimation(generalDialog.getActivity(), LoginFragment.class.getName(), "", false, false);
                }

            }

            @Override
            public void onDismiss() {
                if (isUnauthorized && !handled) {
                    clearUserCach();
                    // The activity check guards the navigation, since a dismissal can arrive when
                    // the fragment is no longer attached.
                    if (!ObjectUtil.isNull(generalDialog.getActivity())) {
                        MainActivity.openMainActivityWithAnimation(generalDialog.getActivity(), LoginFragment.class.getName(), "", false, false);
                    }
                }
            }
        });
        return generalDialog;
    }

    /**
     * Same as the two-argument version, plus an optional DialogInteractorListener whose onDismiss
     * is called from the button handlers and from onDismiss.
     */
    public static GeneralDialog getErrorDialogInstance(final String message, final DialogInteractorListener dialogInteractorListener, final boolean isUnauthorized) {
        final GeneralDialog generalDialog = getInstance(ResourcesUtil.INSTANCE.getString(R.string.alert_headline), message, null, ResourcesUtil.INSTANCE.getString(R.string.ok));
        generalDialog.setListener(new GeneralDialogListener() {
            private boolean handled;

            @Override
            public void onPositiveButtonClick() {
                handled = true;
                // Dismisses only while visible, so a press on a dialog that is already hidden does
                // not dismiss it again.
                if (generalDialog.isVisible()) {
                    generalDialog.dismiss();
                }
                if (!ObjectUtil.isNull(dialogInteractorListener))
                    dialogInteractorListener.onDismiss();
                if (isUnauthorized) {
                    clearUserCach();
                    MainActivity.openMainActivityWithAnimation(generalDialog.getActivity(), LoginFragment.class.getName(), "", false, false);
                }
            }

            @Override
            public void onNegativeButtonClick() {
                handled = true;
                if (generalDialog.isVisible()) {
                    generalDialog.dismiss();
                }
                if (!ObjectUtil.isNull(dialogInteractorListener))
                    dialogInteractorListener.onDismiss();
                if (isUnauthorized) {
                    clearUserCach();
                    MainActivity.openMainActivityWithAnimation(generalDialog.getActivity(), LoginFragment.class.getName(), "", false, false);
                }
            }

            @Override
            public void onDismiss() {
                if (!ObjectUtil.isNull(dialogInteractorListener))
                    dialogInteractorListener.onDismiss();
                if (isUnauthorized && !handled) {
                    clearUserCach();
                    MainActivity.openMainActivityWithAnimation(generalDialog.getActivity(), LoginFragment.class.getName(), "", false, false);
                }
            }
        });
        return generalDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Must be requested before the window content is set, which onCreateDialog guarantees;
        // only the layout's own title is then shown.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // Reads the arguments set by getInstance, so the instance must come from one of the
        // factories; a plain constructor leaves the arguments null.
        Bundle bundle = getArguments();
        String title = bundle.getString(KEY_TITLE);
        String message = bundle.getString(KEY_MESSAGE);
        String positiveText = bundle.getString(KEY_POSITIVE_BTN);
        String negativeText = bundle.getString(KEY_NEGATIVE_BTN);
        View view = inflater.inflate(R.layout.general_dialog, container);
        unbinder = ButterKnife.bind(this, view);
        // Example: getOneButtonDialogInstance with a title, "Saved" and "OK" shows the title, the
        // message Saved and an OK positive button, while the null negative text hides the negative
        // button.
        if (ObjectUtil.isEmpty(title)) {
            this.title.setVisibility(View.GONE);
        } else {
            this.title.setText(title);
        }
        if (!ObjectUtil.isEmpty(message)) {
            this.message.setText(message);
        } else {
            // A missing message falls back to the invalid-error string, so the message is not left
            // blank.
            this.message.setText(ResourcesUtil.INSTANCE.getString(R.string.error_invalid));
        }
        // Without positive text the button keeps the label from the layout.
        if (!ObjectUtil.isEmpty(positiveText)) {
            positiveButton.setText(positiveText);
        }
        if (!ObjectUtil.isEmpty(negativeText)) {
            negativeButton.setText(negativeText);
        } else {
            negativeButton.setVisibility(View.GONE);
        }
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Neither outside touches nor back close it, so it closes only through a listener that
        // dismisses or a direct dismiss call.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // Both buttons start enabled each time the view is built.
        positiveButton.setEnabled(true);
        negativeButton.setEnabled(true);
        return view;
    }

    /**
     * Both cases disable the positive button before calling the listener, so it cannot fire again
     * before the listener reacts; enableButtons turns it back on.
     */
    @OnClick({2131361956, 2131361957})
    public void onClick(View view) {
        switch (view.getId()) {
            case 2131361956:
                positiveButton.setEnabled(false);
                if (!ObjectUtil.isNull(listener)) {
                    listener.onNegativeButtonClick();
                }
                break;
            case 2131361957:
                positiveButton.setEnabled(false);
                if (!ObjectUtil.isNull(listener)) {
                    listener.onPositiveButtonClick();
                }
                break;
        }
    }

    /**
     * Turns the positive button back on after onClick disabled it.
     */
    public void enableButtons() {
        positiveButton.setEnabled(true);
        positiveButton.setEnabled(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the view bindings, leaving the bound fields null.
        unbinder.unbind();
    }

    public void setListener(GeneralDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Cleared before the listener runs, so a listener that shows this instance again is not
        // blocked by the flag.
        shown = false;
        super.onDismiss(dialog);
        if (!ObjectUtil.isNull(listener))
            listener.onDismiss();

    }

    public interface GeneralDialogListener {
        void onPositiveButtonClick();

        void onNegativeButtonClick();

        void onDismiss();
    }

    /**
     * Same methods as GeneralDialogListener; the error factory calls only its onDismiss.
     */
    public interface DialogInteractorListener {
        void onPositiveButtonClick();

        void onNegativeButtonClick();

        void onDismiss();
    }

    /**
     * Erases stored user data before the login screen opens for an unauthorized error.
     */
    private static void clearUserCach() {
        new MelrefenPreferences().clearAllUserData();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // While shown is true, a second call returns without adding another fragment.
        if (shown) {
            return;
        }
        super.show(manager, tag);
        shown = true;
    }

    public boolean isShown() {
        return shown;
    }
}

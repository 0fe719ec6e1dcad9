/*
 * Shows the name, email and password edit forms, with the profile state manager deciding which one
 * appears. Form submissions go straight to the state manager. initCountryTracking then redraws the
 * screen from the manager's current state when the service connects, on resume, and on each
 * ProfileUpdatedEvent. The manager must exist before any of these, so it is created in onCreate,
 * started in onResume and stopped in onPause.
 */
package at.android.melrefen.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import at.android.melrefen.BaseActivity;
import at.android.melrefen.MainActivity;
import at.android.melrefen.R;
import at.android.melrefen.authentication.AuthenticationService;
import at.android.melrefen.authentication.view.activity.LoginActivity;
import at.android.melrefen.model.Gender;
import at.android.melrefen.toolbar.MelrefenToolbarFragment;

import unnamed.ChangeEmailFragment;
import unnamed.ChangePasswordFragment;
import unnamed.DebugLog;
import unnamed.MessageDialogFragment;
import unnamed.NameProfileFragment;
import unnamed.OutdatedVersionDialogFragment;
import unnamed.ProfileStateData;
import unnamed.ProfileStateManager;
import unnamed.ProfileUpdatedEvent;
import unnamed.ProgressFragment;
import unnamed.ServiceError;
import unnamed.TitledFragment;

public class EditPersonalDataActivity extends BaseActivity implements MelrefenToolbarFragment.ToolbarHost,
        ChangeEmailFragment.ChangeEmailListener, NameProfileFragment.NameProfileListener,
        ChangePasswordFragment.ChangePasswordListener {

    private static final String TAG = EditPersonalDataActivity.class.getSimpleName();

    /**
     * Looked up once in onCreate; showTitledFragment reads it, so it has to be set before the
     * first redraw.
     */
    private MelrefenToolbarFragment toolbarFragment;

    /**
     * Holds the current profile state along with the entered values, validation errors and service
     * errors that the redraw reads back.
     */
    private ProfileStateManager stateManager;

    /**
     * initCountryTracking draws nothing while hasState is false, so the redraw on connect covers a
     * state that was not yet available at onResume.
     */
    private ProfileStateManager.ServiceListener serviceListener = new ProfileStateManager.ServiceListener() {
        @Override
        public void onServiceConnected() {
            DebugLog.log(TAG, "Service connected");
            initCountryTracking();
        }
    };

    /**
     * Takes no extras, because every value shown comes from the state manager.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, EditPersonalDataActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);

        // The cast assumes the fragment in R.id.toolbar is a MelrefenToolbarFragment, and later
        // calls rely on it being non-null.
        toolbarFragment = (MelrefenToolbarFragment) getSupportFragmentManager().a(R.id.toolbar);
        // The title stays empty until a state shows a titled fragment.
        toolbarFragment.setTitle("");
        stateManager = new ProfileStateManager(this, serviceListener);

    }

    /**
     * Every profile update leads to a full redraw from the current state rather than a partial
     * change.
     */
    public void onEvent(ProfileUpdatedEvent event) {
        initCountryTracking();
    }

    @Override
    public void onNavigationClicked() {
        // The toolbar's navigation button acts the same as the system back button.
        onBackPressed();
    }

    @Override
    public void onCartClicked() {
    }

    /**
     * Stops state updates while paused; onResume restarts them and redraws from the current state.
     */
    @Override
    public void onPause() {
        super.onPause();
        stateManager.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        stateManager.start();

        // Runs after start so the screen matches the state right away, including changes made
        // while paused.
        initCountryTracking();
    }

    @Override
    public void onBackPressed() {
        // Back always goes through the state manager, which may move to another state or end the
        // screen.
        stateManager.goBack();
    }

    /**
     * Despite its name this draws the screen for the current profile state and finishes on any
     * state without a form or progress view.
     */
    private void initCountryTracking() {
        if (stateManager.hasState()) {
            ProfileStateData state = stateManager.getState();
            DebugLog.log(TAG, "Update view state:" + state);

            switch (state) {
                case NAME_PROFILE_FORM:
                    // A fresh form takes the stored gender and names, without validation errors.
                    showTitledFragment(NameProfileFragment.newInstance(stateManager.getGender(),
                            stateManager.getFirstName(), stateManager.getLastName()));
                    break;

                // Error states show the problem first, then the form again with the entered values
                // and validation errors; name and password errors keep the current title.
                case NAME_PROFILE_FORM_ERROR:
                    handleError(stateManager.getError());
                    showContentFragment(NameProfileFragment.newInstance(stateManager.getGender(),
                            stateManager.getFirstName(), stateManager.getLastName(),
                            stateManager.getValidationErrors()));
                    break;

                case EMAIL_FORM:
                    showTitledFragment(ChangeEmailFragment.newInstance(stateManager.getEmail()));
                    break;

                case EMAIL_FORM_ERROR:
                    handleError(stateManager.getError());
                    showTitledFragment(ChangeEmailFragment.newInstance(stateManager.getEmail(),
                            stateManager.getValidationErrors()));

                    break;

                case PASSWORD_FORM:
                    showTitledFragment(ChangePasswordFragment.newInstance());
                    break;

                case PASSWORD_FORM_ERROR:
                    // Password failures read getPasswordError instead of getError, and the form is
                    // refilled with the old, new and confirmation passwords.
                    handleError(stateManager.getPasswordError());
                    showContentFragment(ChangePasswordFragment.newInstance(stateManager.getOldPassword(),
                            stateManager.getNewPassword(), stateManager.getPasswordConfirmation()));
                    break;

                case UPDATE_EMAIL_PROGRESS:
                case UPDATE_PASSWORD_PROGRESS:
                case UPDATE_PERSONAL_DATA_PROGRESS:
                    // During any update request the form is replaced by a ProgressFragment, and
                    // the toolbar title stays as it was.
                    showContentFragment(new ProgressFragment());
                    break;

                default:
                    // Any state not listed above, including ones reached through goBack, closes
                    // the screen.
                    finish();
            }
        }
    }

    /**
     * A null error does nothing, and error types other than the three handled here are ignored.
     */
    private void handleError(ServiceError error) {
        if (error != null) {
            switch (error.getType()) {
                case GENERIC:
                    String message = error.getMessage();
                    // Generic errors with no message show nothing.
                    if (!TextUtils.isEmpty(message)) {
                        showErrorDialog(message);
                    }
                    break;

                case AUTHENTICATION:
                    AuthenticationService.start(this);
                    // Starts the authentication service, then sends the user to login with
                    // MainActivity as the redirect target.
                    LoginActivity.startWithRedirect(this, MainActivity.class, MainActivity.class);
                    break;

                case OUTDATED_VERSION:
                    // The tag check keeps a repeated outdated-version error from stacking dialogs.
                    if (getSupportFragmentManager().a("outdated_dialog_tag") == null) {
                        new OutdatedVersionDialogFragment().show(getSupportFragmentManager(), "outdated_dialog_tag");
                    }
                    break;
            }
        }
    }

    private void showErrorDialog(String message) {
        // The dialog has no title, and unlike the outdated-version dialog it is shown without
        // checking whether one already exists.
        MessageDialogFragment.newInstance(this, null, message).show(getSupportFragmentManager(),
                "error_dialog_tag");
    }

    private void showTitledFragment(TitledFragment fragment) {
        // The title is set before the fragment is shown, using the fragment's own text for this
        // context.
        toolbarFragment.setTitle(fragment.getTitle(this));
        showContentFragment(fragment);
    }

    private void showContentFragment(Fragment fragment) {
        // Every content fragment goes into main_content under the single tag
        // "content_fragment_tag", so each redraw takes the place of the previous form.
        getSupportFragmentManager().a().b(R.id.main_content, fragment, "content_fragment_tag").c();
    }

    @Override
    public void onEmailSubmitted(String email) {
        // Submissions only pass values to the state manager; the progress or error states that
        // follow come back through the redraw.
        stateManager.submitEmail(email);
    }

    @Override
    public void onNameSubmitted(String firstName, String lastName, Gender gender) {
        stateManager.submitName(firstName, lastName, gender);
    }

    @Override
    public void onPasswordSubmitted(String newPassword, String passwordConfirmation) {
        stateManager.submitPassword(newPassword, passwordConfirmation);
    }

}

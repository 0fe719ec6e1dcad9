/*
 * Login and password-reset screen. start and startWithRedirect put an ExitPolicy and an origin
 * into the intent, and every exit goes through finish, which asks that policy where to go based on
 * whether the user is now logged in. Login and reset requests go through the presenter while an
 * AddProductFragment shows progress for that ContentMode, and results come back in
 * onContentLoaded. A successful reset shows a status dialog that dismissStatusTask closes after
 * 3000 ms, and dismissStatusPending makes sure the dismissal is rescheduled if the screen was
 * paused first.
 */
package at.android.melrefen.authentication.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import at.android.melrefen.R;
import at.android.melrefen.model.MelrefenPreferences;
import at.android.melrefen.toolbar.MelrefenToolbarFragment;

import unnamed.AddProductFragment;
import unnamed.AuthenticationPresenter;
import unnamed.CartItemFactory;
import unnamed.CartManager;
import unnamed.CartOrigin;
import unnamed.CartState;
import unnamed.ContentMode;
import unnamed.DefaultExitPolicy;
import unnamed.DimensionConverter;
import unnamed.ErrorDialog;
import unnamed.ErrorDialogHost;
import unnamed.ExitPolicy;
import unnamed.ForgotPasswordFragment;
import unnamed.LoginData;
import unnamed.LoginFragment;
import unnamed.LoginLifecycleHelper;
import unnamed.MarketplaceSwitcher;
import unnamed.PasswordResetStatusDialog;
import unnamed.PasswordResetStatusDialogFactory;
import unnamed.RedirectExitPolicy;

public class LoginActivity extends AuthenticationActivity implements MelrefenToolbarFragment.ToolbarHost,
        ForgotPasswordFragment.ForgotPasswordListener, LoginFragment.LoginFragmentListener,
		AddProductFragment.AddProductFragmentListener {
	private static final String EXTRA_ACTIVITY_REDIRECT = "extra_activity_redirect";
	private static final String EXTRA_ACTIVITY_EXIT_POLICY = "extra_activity_exit_policy";
	private static final String EXTRA_ORIGIN_TYPE = "extra_origin_type";

	private Handler handler = new Handler();
	/**
	 * True from showing the reset dialog until dismissStatusTask runs.
	 */
	private boolean dismissStatusPending;

	public enum OriginType {
		REDIRECT, MENU, CHECKOUT
	}

	private LoginLifecycleHelper lifecycleHelper;

	public static void start(Context context, OriginType originType) {
		Intent i = new Intent(context, LoginActivity.class);
		// No redirect flag is set, so onCreate shows a plain new LoginFragment.
		i.putExtra(EXTRA_ACTIVITY_EXIT_POLICY, new DefaultExitPolicy());
		i.putExtra(EXTRA_ORIGIN_TYPE, originType);
		context.startActivity(i);
	}

	public static void startWithRedirect(Context context, Class<? extends Activity> targetActivity,
										 Class<? extends Activity> fallbackActivity) {
		Intent i = new Intent(context, LoginActivity.class);
		i.putExtra(EXTRA_ACTIVITY_EXIT_POLICY, new RedirectExitPolicy(targetActivity,
				fallbackActivity));
		// This flag makes onCreate build the fragment with LoginFragment.create(). The REDIRECT
		// origin maps to no cart origin in applyOriginType.
		i.putExtra(EXTRA_ACTIVITY_REDIRECT, true);
		i.putExtra(EXTRA_ORIGIN_TYPE, OriginType.REDIRECT);
		context.startActivity(i);
	}

	@Override
	public AuthenticationPresenter.Factory initCountryTracking() {
		return null;
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);

		setContentView(R.layout.activity_login);

		if (getIntent().getBooleanExtra(EXTRA_ACTIVITY_REDIRECT, false)) {
			showFragment(LoginFragment.create());
		} else {
			showFragment(new LoginFragment());
		}

		showBonusVoucherIfNeeded();

		// Created here because onResume and onPause call it unconditionally.
		lifecycleHelper = new LoginLifecycleHelper(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		lifecycleHelper.resume();
		if (dismissStatusPending) {
			// The task was cancelled in onPause, so it is posted again with the full 3000 ms. A
			// dialog shown just before a pause therefore stays up longer than three seconds in
			// total.
			handler.postDelayed(dismissStatusTask, 3000);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		lifecycleHelper.pause();
		// Keeps the dismissal from running while the screen is paused.
		handler.removeCallbacks(dismissStatusTask);
	}

	@Override
	public void onBackPressed() {
		// Routed through finish so the exit policy also applies to the back button.
		finish();
	}

	@Override
	public void onNavigationClicked() {
		finish();
	}

	@Override
	public void onCartClicked() {
		// Nothing to do
	}

	@Override
	public void finish() {
		DimensionConverter.applyWindowInsets(this, findViewById(R.id.root));

		// Requires the exit-policy extra that start and startWithRedirect set. The login state
		// read here decides which policy callback runs, and that callback runs before
		// super.finish.
		ExitPolicy exitPolicy = (ExitPolicy) getIntent().getSerializableExtra(EXTRA_ACTIVITY_EXIT_POLICY);
		if (MelrefenPreferences.getInstance().isLoggedIn()) {
			exitPolicy.onLoggedInExit(this);
		} else {
			exitPolicy.onLoggedOutExit(this);
		}

		super.finish();
	}

	@Override
	public void onLoginRequested(LoginData loginData) {
		startLogin(loginData);
		// Login and reset both put their progress fragment in the same container under the tag
		// "progress_fragment".
		AddProductFragment progressFragment = AddProductFragment.create(ContentMode.LOGIN);
		getSupportFragmentManager().a()
				.b(R.id.progress_fragment_container, progressFragment, "progress_fragment")
				.c();
	}

	@Override
	public void onForgotPasswordRequested(String email) {
		AddProductFragment progressFragment = AddProductFragment.create(ContentMode.FORGOT_PASSWORD);
		getSupportFragmentManager().a()
				.b(R.id.progress_fragment_container, progressFragment, "progress_fragment")
				.c();
		getPresenter().forgotPassword(email);
	}

	private Runnable dismissStatusTask = new Runnable() {
		@Override
		public void run() {
			// Cleared first so a later onResume does not schedule the dismissal again.
			dismissStatusPending = false;
			getSupportFragmentManager().b();
			PasswordResetStatusDialog passwordResetStatusDialog =
					(PasswordResetStatusDialog) getSupportFragmentManager().a("password_reset_status");
			// The lookup uses the same tag as showPasswordResetStatus. The null check covers a
			// dialog that is already gone, and any exception from dismiss is only printed, so the
			// timer cannot crash the screen.
			if (passwordResetStatusDialog != null) {
				try {
					passwordResetStatusDialog.dismiss();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	};

	private void showPasswordResetStatus(String message) {
		PasswordResetStatusDialogFactory.create(message).show(getSupportFragmentManager(), "password_reset_status");
		dismissStatusPending = true;
		handler.postDelayed(dismissStatusTask, 3000);
	}

	@Override
	public CartState getCartState(ContentMode contentMode) {
		// The presenter is the CartState that the progress fragments read, for every ContentMode.
		return getPresenter();
	}

	@Override
	public void onRequestStarted(ContentMode contentMode) {
		// Nothing to do
	}

	@Override
	public void onRequestFinished(ContentMode contentMode) {
		// Nothing to do
	}

	@Override
	public void onContentLoaded(Object o, ContentMode contentMode) {
		// Only LOGIN and FORGOT_PASSWORD are handled; other modes do nothing.
		switch (contentMode) {
			case LOGIN:
				OriginType originType = (OriginType) getIntent()
						.getSerializableExtra(EXTRA_ORIGIN_TYPE);
				// Null when the intent carries no origin; in that case nothing is sent to the
				// cart.
				if (originType != null) {
					applyOriginType(originType);
				}

				String userMarketplace = MelrefenPreferences.getInstance()
						.getPersonalData()
						.getMarketplace();
				String appMarketplace = MelrefenPreferences.getInstance().getAppMarketplace();
				// Takes the marketplace string from index 6 on, so that string must have at least
				// six characters.
				String countryCode = MelrefenPreferences.getInstance()
						.getPersonalData()
						.getMarketplace()
						.substring(6);
				// If the account's marketplace differs from the app's, the app switches to it and
				// the screen closes only after the error dialog is dismissed. Otherwise the screen
				// closes at once.
				if (!userMarketplace.equals(appMarketplace)) {
					MarketplaceSwitcher.switchMarketplace(this, userMarketplace, false);
					ErrorDialog errorDialog = DimensionConverter.createErrorDialog(this, countryCode);
					errorDialog.setListener(new ErrorDialogHost.Listener() {
						@Override
						public void onDismissed() {
							finish();
						}
					});
					errorDialog.show(getSupportFragmentManager(), null);
				} else {
					finish();
				}
				break;
			case FORGOT_PASSWORD:
				showPasswordResetStatus(getString(R.string.password_reset_success));
				break;
		}
	}

	private void applyOriginType(OriginType originType) {
		// REDIRECT has no case, so type stays null and nothing is dispatched; MENU and CHECKOUT
		// map to the matching CartOrigin type.
		CartOrigin.Type type = null;
		switch (originType) {
			case MENU:
				type = CartOrigin.Type.MENU;
				break;
			case CHECKOUT:
				type = CartOrigin.Type.CHECKOUT;
				break;
		}

		if (type != null) {
			CartManager.getInstance().dispatch(CartItemFactory.forOrigin(type));
		}
	}
}

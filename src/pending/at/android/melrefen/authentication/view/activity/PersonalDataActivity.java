/*
 * Entry screen for registration that sends logged-in users straight to checkout. The check runs in
 * onCreate and again in onResume, so a user who logs in elsewhere while this screen is in the back
 * stack moves on when returning. Otherwise the screen shows a PersonalDataFragment and hides the
 * cart icon.
 */
package at.android.melrefen.authentication.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import at.android.melrefen.R;
import at.android.melrefen.model.MelrefenPreferences;
import at.android.melrefen.toolbar.MelrefenToolbarFragment;

import unnamed.AuthenticationPresenter;
import unnamed.PersonalDataFragment;

public class PersonalDataActivity extends AuthenticationActivity implements MelrefenToolbarFragment.ToolbarHost {

	public static void start(Context context) {
		context.startActivity(new Intent(context, PersonalDataActivity.class));
	}

	@Override
	public AuthenticationPresenter.Factory initCountryTracking() {
		return null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (MelrefenPreferences.getInstance().isLoggedIn()) {
			// openCheckout finishes this activity, so no layout is set in this case.
			openCheckout();
		} else {
			setContentView(R.layout.activity_personal_data);
			showContentFragment(PersonalDataFragment.create(false, true));
			showBonusVoucherIfNeeded();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (MelrefenPreferences.getInstance().isLoggedIn()) {
			// Catches a login that finished while this screen was in the background.
			openCheckout();
		}
	}

	private void showContentFragment(Fragment fragment) {
		getSupportFragmentManager().a()
				.b(R.id.container, fragment)
				.c();
	}

	@Override
	public void onNavigationClicked() {
		finish();
	}

	@Override
	public void onCartClicked() {
		// Nothing to do
	}
}

/*
 * Chooses a legal page from the launching URI's query: "privacy-policy" shows
 * PrivacyPolicyFragment, "agb" shows TermsFragment, and any other value leaves the content
 * container empty. The listener callbacks do little: navigation closes the activity, cart and
 * legal-item clicks do nothing, and the menu is never reported open.
 */
package at.android.melrefen;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import at.android.melrefen.sidemenu.fragments.PrivacyPolicyFragment;
import at.android.melrefen.toolbar.MelrefenToolbarFragment;

import unnamed.ContentFragment;
import unnamed.LegalFragment;
import unnamed.LegalLinks;
import unnamed.TermsFragment;

/**
 * Shows the legal content selected by the "name" query parameter of the launching URI.
 */
public class MiscActivity extends BaseActivity implements MelrefenToolbarFragment.ToolbarHost, ContentFragment.Listener, LegalFragment.Listener {

    private static final String TAG = MiscActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requires the launching intent to carry a data URI. A missing parameter gives null, which
        // matches neither literal below.
        String legal = getIntent().getData().getQueryParameter("name");
        setContentView(R.layout.activity_misc);

        if ("privacy-policy".equals(legal)) {
            showFragment(new PrivacyPolicyFragment());
        }

        if ("agb".equals(legal)) {
            showFragment(new TermsFragment());
        }
    }

    private void showFragment(Fragment fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .b(R.id.content, fragment)
                .d();
    }

    @Override
    public void onNavigationClicked() {
        finish();
    }

    @Override
    public void onCartClicked() {
    }

    @Override
    public boolean isMenuOpened() {
        return false;
    }

    @Override
    public void setToolbarTitle(String title) {
        // The toolbar fragment is looked up by id on every call rather than kept in a field.
        MelrefenToolbarFragment toolbarFragment = (MelrefenToolbarFragment) getSupportFragmentManager().findFragmentById(R.id.toolbar);
        toolbarFragment.setTitle(title);
    }

    @Override
    public void onLegalItemSelected(LegalLinks.Item id) {

    }

    @Override
    public void openUrl(String url) {
        // Hands the URL to whatever activity handles ACTION_VIEW for it.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
    }

}

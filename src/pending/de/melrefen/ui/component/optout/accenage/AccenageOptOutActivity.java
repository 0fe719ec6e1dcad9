/*
 * Screen with one switch tied to a stored Accengage preference and to the A4S do-not-track
 * setting. Dagger fills the presenter field, and initializePresenter hands this view to it. When
 * the presenter initializes, it calls init, which loads the stored value into the switch and then
 * attaches the listener. Each toggle shows a toast and then writes the new value to both the SDK
 * and the preferences.
 */
package de.melrefen.ui.component.optout.accenage;

import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.ad4screen.sdk.A4S;

import de.melrefen.App;
import de.melrefen.R;
import de.melrefen.data.remote.OptoutPreferences;
import de.melrefen.ui.base.BaseActivity;
import de.melrefen.utils.ResourcesUtil;

import javax.inject.Inject;

public class AccenageOptOutActivity extends BaseActivity implements AccenageOptOutInteraction.View {

    @Inject
    AccenageOptOutPresenter accenageOptOutPresenter;
    @BindView(R.id.enable_switch)
    Switch enableSwitch;
    @BindView(R.id.hint_tv)
    TextView hintTextView;
    App app;
    OptoutPreferences optoutPreferences;


    public AccenageOptOutActivity() {
        // The preferences object is created in the constructor, so it exists before injection or
        // any view setup runs.
        optoutPreferences = new OptoutPreferences();
    }

    @Override
    protected void initializeDagger() {
        app = (App) getApplicationContext();
        app.getMainComponent().inject(this);
    }

    @Override
    protected void initializePresenter() {
        accenageOptOutPresenter.setView(this);
        super.setPresenter(accenageOptOutPresenter);
    }

    @Override
    public void init() {
        // The checked state is set before the listener is attached, so loading the stored value
        // triggers neither a toast nor a write.
        enableSwitch.setChecked(getOptoutAccengage());
        enableSwitch.setOnCheckedChangeListener((compoundButton, b) -> {
            showDataUpdatedToast();
            optoutAccengage(b);
        });
        enableSwitch.setText(ResourcesUtil.INSTANCE.getString(R.string.accengage_header));
        hintTextView.setText(ResourcesUtil.INSTANCE.getString(R.string.accengage_description));
    }

    @Override
    protected void initializeToolbar() {
        super.initializeToolbar();
        super.setTitle(ResourcesUtil.INSTANCE.getString(R.string.accengage));
        deleteAllCart.setVisibility(android.view.View.GONE);
        showToolbarLogo(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.optout;
    }

    public void optoutAccengage(boolean optout) {
        // The SDK flag is the inverse of the argument: passing true stores true in the preferences
        // and turns do-not-track off.
        A4S.setDoNotTrackEnabled(App.Companion.getContext(), !optout);
        optoutPreferences.setAccengage(optout);
    }

    public boolean getOptoutAccengage() {
        return optoutPreferences.getAccengageOptout();
    }

    @Override
    public void showDataUpdatedToast() {
        Toast.makeText(App.Companion.getContext(), ResourcesUtil.INSTANCE.getString(R.string.data_saved_toast), Toast.LENGTH_LONG).show();
    }

}

/*
 * A settings row with a title, a description, an icon and a switch. The text and icon come from
 * styled XML attributes at inflation. The switch starts from Settings.isEnabled and reports each
 * change of state through an optional SettingChangeListener.
 */
package at.android.melrefen.sidemenu.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import at.android.melrefen.R;

import unnamed.Settings;

public class SettingsItemView extends FrameLayout {

    private SwitchCompat switchView;
    private boolean settingChecked;
    private SettingChangeListener listener;

    public SettingsItemView(Context context) {
        super(context);
        init(null, 0);
    }

    public SettingsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public SettingsItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        LayoutInflater.from(getContext()).inflate(R.layout.settings_item, this, true);

        TextView title = (TextView) findViewById(R.id.title);
        TextView desc = (TextView) findViewById(R.id.desc);
        ImageView icon = (ImageView) findViewById(R.id.icon);

        // The values are read by index: 2 for the title, 0 for the description and 1 for the icon.
        // The recycle call in finally releases the array even if a setter throws.
        final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SettingsItemView, defStyle, 0);
        try {
            title.setText(typedArray.getString(2));
            desc.setText(typedArray.getString(0));
            icon.setImageDrawable(typedArray.getDrawable(1));
        } finally {
            typedArray.recycle();
        }

        switchView = (SwitchCompat) findViewById(R.id.switch_view);
        // This is set before the listener is installed, so the initial state never fires
        // onSettingChanged.
        switchView.setChecked(Settings.isEnabled(getContext()));
        switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The listener also runs when setSettingChecked changes the switch state, not only
                // when the user taps.
                if (listener != null) {
                    listener.onSettingChanged(isChecked);
                }
            }
        });
    }

    public void setSettingChecked(boolean active) {
        // Passing the state the switch already has leaves it unchanged, so no callback fires.
        this.settingChecked = active;
        if (switchView != null) {
            switchView.setChecked(settingChecked);
        }
    }

    public void setListener(SettingChangeListener listener) {
        this.listener = listener;
    }

    public void setCheckBoxClickable(boolean clickable) {
        // This affects only user taps, and setSettingChecked can still change the switch.
        switchView.setClickable(clickable);
    }

    public interface SettingChangeListener {
        void onSettingChanged(boolean newState);
    }
}

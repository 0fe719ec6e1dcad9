/*
 * Fills eight view fields of SettingsActivity (base URL editor, push_next_ic image, two
 * separators, push and audio switches, push row, static pages URL row) and routes clicks on the
 * push row and the save button to its onClick. The constructor needs the base binding first;
 * unbind nulls this.target, clears the activity's fields and listeners, then lets the base class
 * clean up.
 */
package de.melrefen.ui.component.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.melrefen.R;
import de.melrefen.ui.base.BaseActivity_ViewBinding;

public class SettingsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SettingsActivity target;

  private View view7f0a0436;

  private View view7f0a02a0;

  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type.
    target.baseUrlEditText = Utils.findRequiredViewAsType(source, R.id.base_url_et, "field 'baseUrlEditText'", EditText.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.push_next_ic, "field 'imageView'", ImageView.class);
    target.seperator = Utils.findRequiredView(source, R.id.separator, "field 'seperator'");
    target.urlSeperator = Utils.findRequiredView(source, R.id.separator_url, "field 'urlSeperator'");
    target.pushSwitcher = Utils.findRequiredViewAsType(source, R.id.switch_push_notification, "field 'pushSwitcher'", Switch.class);
    target.scanBeepSwitcher = Utils.findRequiredViewAsType(source, R.id.switch_audio, "field 'scanBeepSwitcher'", Switch.class);
    // rl_push_notification is both a field and a click target, so it is looked up once and then
    // type-checked by castView, which throws IllegalStateException if the view is not a
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_push_notification, "field 'pushNotificationlayLayout' and method 'onClick'");
    target.pushNotificationlayLayout = Utils.castView(view, R.id.rl_push_notification, "field 'pushNotificationlayLayout'", RelativeLayout.class);
    // view7f0a0436 and view7f0a02a0 keep the clicked views only so unbind can remove their
    // listeners.
    view7f0a0436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.staticPageBaseUrlLayout = Utils.findRequiredViewAsType(source, R.id.rl_static_pages_url, "field 'staticPageBaseUrlLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.save_button, "method 'onClick'");
    view7f0a02a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets this.target be cleared first while the activity's fields are still
    // reachable for nulling.
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseUrlEditText = null;
    target.imageView = null;
    target.seperator = null;
    target.urlSeperator = null;
    target.pushSwitcher = null;
    target.scanBeepSwitcher = null;
    target.pushNotificationlayLayout = null;
    target.staticPageBaseUrlLayout = null;

    view7f0a0436.setOnClickListener(null);
    view7f0a0436 = null;
    view7f0a02a0.setOnClickListener(null);
    view7f0a02a0 = null;

    super.unbind();
  }
}

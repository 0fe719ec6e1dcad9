/*
 * Gives typed access to the views of the settings layout, so callers use fields instead of
 * repeated ID lookups. Both inflate overloads build the tree from R.layout.settings and then call
 * bind, which can also be used on a tree that already exists. bind looks up each required ID under
 * the root in a fixed order and throws a NullPointerException naming the first absent one. Only
 * when every lookup succeeds does it call the private constructor. The toolbar is held as a nested
 * ToolbarBinding built from the toolbar_container view, and every field is final, set once from
 * that single tree.
 */
package de.melrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.melrefen.R;
import de.melrefen.ui.views.CustomButton;

public final class SettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to RelativeLayout, so a root of any other
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText baseUrlEt;

  @NonNull
  public final ImageView pushNextIc;

  @NonNull
  public final RelativeLayout rlAudioSwitcher;

  @NonNull
  public final RelativeLayout rlPushNotification;

  @NonNull
  public final RelativeLayout rlScanSound;

  @NonNull
  public final RelativeLayout rlStaticPagesUrl;

  @NonNull
  public final RelativeLayout rlSwitcher;

  @NonNull
  public final CustomButton saveButton;

  @NonNull
  public final View separator;

  @NonNull
  public final View separatorUrl;

  @NonNull
  public final Switch switchAudio;

  @NonNull
  public final Switch switchPushNotification;

  /**
   * Holds the binding of the included toolbar, built by ToolbarBinding.bind from the view found
   * under toolbar_container, rather than a raw View.
   */
  @NonNull
  public final ToolbarBinding toolbarContainer;

  private SettingsBinding(@NonNull RelativeLayout rootView, @NonNull EditText baseUrlEt,
      @NonNull ImageView pushNextIc, @NonNull RelativeLayout rlAudioSwitcher,
      @NonNull RelativeLayout rlPushNotification, @NonNull RelativeLayout rlScanSound,
      @NonNull RelativeLayout rlStaticPagesUrl, @NonNull RelativeLayout rlSwitcher,
      @NonNull CustomButton saveButton, @NonNull View separator, @NonNull View separatorUrl,
      @NonNull Switch switchAudio, @NonNull Switch switchPushNotification,
      @NonNull ToolbarBinding toolbarContainer) {
    this.rootView = rootView;
    this.baseUrlEt = baseUrlEt;
    this.pushNextIc = pushNextIc;
    this.rlAudioSwitcher = rlAudioSwitcher;
    this.rlPushNotification = rlPushNotification;
    this.rlScanSound = rlScanSound;
    this.rlStaticPagesUrl = rlStaticPagesUrl;
    this.rlSwitcher = rlSwitcher;
    this.saveButton = saveButton;
    this.separator = separator;
    this.separatorUrl = separatorUrl;
    this.switchAudio = switchAudio;
    this.switchPushNotification = switchPushNotification;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can resolve the root's layout parameters;
    // attachment is done by hand below. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that
    // failed. A full pass returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.base_url_et;
      EditText baseUrlEt = ViewBindings.findChildViewById(rootView, id);
      if (baseUrlEt == null) {
        break missingId;
      }

      id = R.id.push_next_ic;
      ImageView pushNextIc = ViewBindings.findChildViewById(rootView, id);
      if (pushNextIc == null) {
        break missingId;
      }

      id = R.id.rl_audio_switcher;
      RelativeLayout rlAudioSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (rlAudioSwitcher == null) {
        break missingId;
      }

      id = R.id.rl_push_notification;
      RelativeLayout rlPushNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlPushNotification == null) {
        break missingId;
      }

      id = R.id.rl_scan_sound;
      RelativeLayout rlScanSound = ViewBindings.findChildViewById(rootView, id);
      if (rlScanSound == null) {
        break missingId;
      }

      id = R.id.rl_static_pages_url;
      RelativeLayout rlStaticPagesUrl = ViewBindings.findChildViewById(rootView, id);
      if (rlStaticPagesUrl == null) {
        break missingId;
      }

      id = R.id.rl_switcher;
      RelativeLayout rlSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (rlSwitcher == null) {
        break missingId;
      }

      id = R.id.save_button;
      CustomButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator_url;
      View separatorUrl = ViewBindings.findChildViewById(rootView, id);
      if (separatorUrl == null) {
        break missingId;
      }

      id = R.id.switch_audio;
      Switch switchAudio = ViewBindings.findChildViewById(rootView, id);
      if (switchAudio == null) {
        break missingId;
      }

      id = R.id.switch_push_notification;
      Switch switchPushNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchPushNotification == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      // The container is first found as a plain View and then wrapped; resolving its own children
      // is left to ToolbarBinding.bind.
      ToolbarBinding binding_toolbarContainer = ToolbarBinding.bind(toolbarContainer);

      // Reached only after all thirteen lookups succeeded.
      return new SettingsBinding((RelativeLayout) rootView, baseUrlEt, pushNextIc, rlAudioSwitcher,
          rlPushNotification, rlScanSound, rlStaticPagesUrl, rlSwitcher, saveButton, separator,
          separatorUrl, switchAudio, switchPushNotification, binding_toolbarContainer);
    }
    // Turns the numeric ID into its full package:type/entry resource name, so the message points
    // at the layout entry rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; a layout without a required ID fails
    // at bind time instead of at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the view_key_pad layout, a LinearLayout root holding twelve key views:
 * eleven RobotoRegularTextView children named keypad0 through keypad9 and keypadX, plus the
 * RelativeLayout keypadDel. inflate creates the tree and hands it to bind, which looks the keys up
 * in a fixed order, 0 through 9, then del, then x, and builds the object only if every one exists.
 * A missing key stops the search at that point and raises an exception naming it, so a constructed
 * binding never holds a null key.
 */
package de.melrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.melrefen.R;
import de.melrefen.ui.views.RobotoRegularTextView;

public final class ViewKeyPadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoRegularTextView keypad0;

  @NonNull
  public final RobotoRegularTextView keypad1;

  @NonNull
  public final RobotoRegularTextView keypad2;

  @NonNull
  public final RobotoRegularTextView keypad3;

  @NonNull
  public final RobotoRegularTextView keypad4;

  @NonNull
  public final RobotoRegularTextView keypad5;

  @NonNull
  public final RobotoRegularTextView keypad6;

  @NonNull
  public final RobotoRegularTextView keypad7;

  @NonNull
  public final RobotoRegularTextView keypad8;

  @NonNull
  public final RobotoRegularTextView keypad9;

  /**
   * Unlike the other keys this one is a RelativeLayout, so the layout must declare a
   * RelativeLayout or subclass under keypad_del, or the lookup below fails with
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout keypadDel;

  @NonNull
  public final RobotoRegularTextView keypadX;

  /**
   * Private, so the only way to obtain an instance is bind, which guarantees all twelve arguments
   * are non-null.
   */
  private ViewKeyPadBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularTextView keypad0,
      @NonNull RobotoRegularTextView keypad1, @NonNull RobotoRegularTextView keypad2,
      @NonNull RobotoRegularTextView keypad3, @NonNull RobotoRegularTextView keypad4,
      @NonNull RobotoRegularTextView keypad5, @NonNull RobotoRegularTextView keypad6,
      @NonNull RobotoRegularTextView keypad7, @NonNull RobotoRegularTextView keypad8,
      @NonNull RobotoRegularTextView keypad9, @NonNull RelativeLayout keypadDel,
      @NonNull RobotoRegularTextView keypadX) {
    this.rootView = rootView;
    this.keypad0 = keypad0;
    this.keypad1 = keypad1;
    this.keypad2 = keypad2;
    this.keypad3 = keypad3;
    this.keypad4 = keypad4;
    this.keypad5 = keypad5;
    this.keypad6 = keypad6;
    this.keypad7 = keypad7;
    this.keypad8 = keypad8;
    this.keypad9 = keypad9;
    this.keypadDel = keypadDel;
    this.keypadX = keypadX;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKeyPadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means layout attributes on the root that depend on a parent are not
    // applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKeyPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching is done by hand so that parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_key_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKeyPadBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for every failed lookup; id keeps the identifier that was
    // being searched, which the code after the block turns into the error message.
    missingId: {
      id = R.id.keypad_0;
      // The assignment casts to RobotoRegularTextView, so a view with this id of another class
      // throws ClassCastException rather than being treated as missing.
      RobotoRegularTextView keypad0 = ViewBindings.findChildViewById(rootView, id);
      if (keypad0 == null) {
        break missingId;
      }

      id = R.id.keypad_1;
      RobotoRegularTextView keypad1 = ViewBindings.findChildViewById(rootView, id);
      if (keypad1 == null) {
        break missingId;
      }

      id = R.id.keypad_2;
      RobotoRegularTextView keypad2 = ViewBindings.findChildViewById(rootView, id);
      if (keypad2 == null) {
        break missingId;
      }

      id = R.id.keypad_3;
      RobotoRegularTextView keypad3 = ViewBindings.findChildViewById(rootView, id);
      if (keypad3 == null) {
        break missingId;
      }

      id = R.id.keypad_4;
      RobotoRegularTextView keypad4 = ViewBindings.findChildViewById(rootView, id);
      if (keypad4 == null) {
        break missingId;
      }

      id = R.id.keypad_5;
      RobotoRegularTextView keypad5 = ViewBindings.findChildViewById(rootView, id);
      if (keypad5 == null) {
        break missingId;
      }

      id = R.id.keypad_6;
      RobotoRegularTextView keypad6 = ViewBindings.findChildViewById(rootView, id);
      if (keypad6 == null) {
        break missingId;
      }

      id = R.id.keypad_7;
      RobotoRegularTextView keypad7 = ViewBindings.findChildViewById(rootView, id);
      if (keypad7 == null) {
        break missingId;
      }

      id = R.id.keypad_8;
      RobotoRegularTextView keypad8 = ViewBindings.findChildViewById(rootView, id);
      if (keypad8 == null) {
        break missingId;
      }

      id = R.id.keypad_9;
      RobotoRegularTextView keypad9 = ViewBindings.findChildViewById(rootView, id);
      if (keypad9 == null) {
        break missingId;
      }

      id = R.id.keypad_del;
      RelativeLayout keypadDel = ViewBindings.findChildViewById(rootView, id);
      if (keypadDel == null) {
        break missingId;
      }

      id = R.id.keypad_x;
      RobotoRegularTextView keypadX = ViewBindings.findChildViewById(rootView, id);
      if (keypadX == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; any other root type passes all twelve lookups and
      // then throws here.
      return new ViewKeyPadBinding((LinearLayout) rootView, keypad0, keypad1, keypad2, keypad3,
          keypad4, keypad5, keypad6, keypad7, keypad8, keypad9, keypadDel, keypadX);
    }
    // Example: if keys 0 to 6 are found but keypad_7 is not, id still equals R.id.keypad_7 and the
    // message ends with its resource name in package:id/keypad_7 form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

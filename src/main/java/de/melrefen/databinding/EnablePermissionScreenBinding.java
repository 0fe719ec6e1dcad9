/*
 * Binds the enable_permission_screen layout to a button and a guideline, and exposes the root
 * ConstraintLayout both through getRoot() and as noCameraPermissionLayout. Only two children are
 * looked up; the third field is the root itself. inflate creates the tree and delegates to bind,
 * which throws naming the first missing id.
 */
package de.melrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.melrefen.R;

public final class EnablePermissionScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGoToSettings;

  @NonNull
  public final Guideline guideline;

  /**
   * Same object as rootView. bind assigns it from the cast root rather than from a lookup, because
   * findChildViewById searches only below the root.
   */
  @NonNull
  public final ConstraintLayout noCameraPermissionLayout;

  private EnablePermissionScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGoToSettings, @NonNull Guideline guideline,
      @NonNull ConstraintLayout noCameraPermissionLayout) {
    this.rootView = rootView;
    this.btnGoToSettings = btnGoToSettings;
    this.guideline = guideline;
    this.noCameraPermissionLayout = noCameraPermissionLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnablePermissionScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnablePermissionScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.enable_permission_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnablePermissionScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_go_to_settings;
      Button btnGoToSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToSettings == null) {
        break missingId;
      }

      id = R.id.guideline;
      // Guideline must match the view class under this id, or the implicit cast throws
      // ClassCastException.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The root is cast twice, here and in the constructor call, and both yield the same object.
      // A root of any other type throws ClassCastException on this line, after both lookups
      // passed.
      ConstraintLayout noCameraPermissionLayout = (ConstraintLayout) rootView;

      return new EnablePermissionScreenBinding((ConstraintLayout) rootView, btnGoToSettings,
          guideline, noCameraPermissionLayout);
    }
    // getResourceName returns "package:id/entry". For example, a missing guideline yields a
    // message ending in ":id/guideline".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Collects the views of the toolbar layout, whose root is a material AppBarLayout holding an
 * appcompat Toolbar, two ImageViews and a RobotoRegularTextView title. inflate builds the tree and
 * passes it to bind. bind looks up the four children in order and returns a binding only when all
 * exist; otherwise it throws, naming the first missing id.
 */
package de.melrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import de.melrefen.R;
import de.melrefen.ui.views.RobotoRegularTextView;

public final class ToolbarBinding implements ViewBinding {
  /**
   * getRoot returns this AppBarLayout rather than the Toolbar, which is a separate field found by
   * id.
   */
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final ImageView ivToolbarAction;

  @NonNull
  public final ImageView ivToolbarTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RobotoRegularTextView txtToolbarTitle;

  private ToolbarBinding(@NonNull AppBarLayout rootView, @NonNull ImageView ivToolbarAction,
      @NonNull ImageView ivToolbarTitle, @NonNull Toolbar toolbar,
      @NonNull RobotoRegularTextView txtToolbarTitle) {
    this.rootView = rootView;
    this.ivToolbarAction = ivToolbarAction;
    this.ivToolbarTitle = ivToolbarTitle;
    this.toolbar = toolbar;
    this.txtToolbarTitle = txtToolbarTitle;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the AppBarLayout itself; passing parent
    // only supplies its layout params.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Example: in a layout lacking iv_toolbar_title, the second lookup fails, so the message names
    // iv_toolbar_title, and toolbar and txt_toolbar_title are never searched.
    missingId: {
      id = R.id.iv_toolbar_action;
      ImageView ivToolbarAction = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarAction == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_title;
      ImageView ivToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_toolbar_title;
      RobotoRegularTextView txtToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtToolbarTitle == null) {
        break missingId;
      }

      // Requires the root to be an AppBarLayout; otherwise a ClassCastException is thrown.
      return new ToolbarBinding((AppBarLayout) rootView, ivToolbarAction, ivToolbarTitle, toolbar,
          txtToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the update_address layout, whose root must be a RelativeLayout, in an object holding
 * direct references to its frame container, progress bar and nested toolbar binding. Both inflate
 * methods end in bind, which looks each child up once and throws if one is absent, so every public
 * field is non-null once constructed.
 */
package de.melrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.melrefen.R;

public final class UpdateAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ProgressBar progressBarLoader;

  /**
   * Held as a nested binding rather than a raw view, so the toolbar's own children are reached
   * through ToolbarBinding.
   */
  @NonNull
  public final ToolbarBinding toolbarContainer;

  private UpdateAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ProgressBar progressBarLoader,
      @NonNull ToolbarBinding toolbarContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.progressBarLoader = progressBarLoader;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent only supplies layout parameters; attaching
    // happens explicitly below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.update_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateAddressBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last identifier tried, so a break lets the code after this block name
    // the first missing view; if progress_bar_loader is absent, the message ends with its name in
    // package:id/progress_bar_loader form.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar_loader;
      ProgressBar progressBarLoader = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoader == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarContainer = ToolbarBinding.bind(toolbarContainer);

      // The cast requires the root to be a RelativeLayout; any other root passes the lookups and
      // then fails here with ClassCastException.
      return new UpdateAddressBinding((RelativeLayout) rootView, flContainer, progressBarLoader,
          binding_toolbarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

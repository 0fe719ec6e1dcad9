/*
 * Binds the static web dialog layout: a RelativeLayout root holding a ProgressBar, a WebView and
 * an included toolbar kept as a nested ToolbarBinding. inflate creates the tree from
 * R.layout.static_web_dialog and hands it to bind. bind checks pageLoadingProgressbar,
 * toolbar_container and webView in that order and throws a NullPointerException naming the first
 * missing ID. It uses the same three ID constants as the static page binding, each resolved within
 * its own root.
 */
package de.melrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.melrefen.R;

public final class StaticWebDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pageLoadingProgressbar;

  /**
   * Holds the nested binding built from the toolbar_container view, not the container view itself.
   */
  @NonNull
  public final ToolbarBinding toolbarContainer;

  @NonNull
  public final WebView webView;

  private StaticWebDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar pageLoadingProgressbar, @NonNull ToolbarBinding toolbarContainer,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.pageLoadingProgressbar = pageLoadingProgressbar;
    this.toolbarContainer = toolbarContainer;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StaticWebDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaticWebDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout-parameter resolution; when attachToParent is true,
    // parent must be non-null since addView is called on it.
    View root = inflater.inflate(R.layout.static_web_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaticWebDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each failed lookup breaks out with id holding the ID that failed; only a full pass returns
    // from inside the block.
    missingId: {
      id = R.id.pageLoadingProgressbar;
      ProgressBar pageLoadingProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (pageLoadingProgressbar == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      // Bound before the WebView lookup, so ToolbarBinding.bind runs even when webView is absent
      // and bind then throws.
      ToolbarBinding binding_toolbarContainer = ToolbarBinding.bind(toolbarContainer);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast requires the root to be a
      // RelativeLayout.
      return new StaticWebDialogBinding((RelativeLayout) rootView, pageLoadingProgressbar,
          binding_toolbarContainer, webView);
    }
    // Turns the ID into its resource name, so the message names the missing entry, for example
    // pageLoadingProgressbar if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

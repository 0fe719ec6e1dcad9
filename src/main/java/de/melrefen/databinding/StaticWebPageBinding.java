/*
 * Holds typed references to the close button, loading ProgressBar and WebView of the
 * static_web_page_ layout, which has a RelativeLayout root. Both inflate overloads build the view
 * tree and pass it to bind. bind finds each child by id and constructs the binding only when all
 * three exist; otherwise it throws, naming the first missing id.
 */
package de.melrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.melrefen.R;

public final class StaticWebPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView closeBtn;

  @NonNull
  public final ProgressBar pageLoadingProgressbar;

  @NonNull
  public final WebView webView;

  private StaticWebPageBinding(@NonNull RelativeLayout rootView, @NonNull TextView closeBtn,
      @NonNull ProgressBar pageLoadingProgressbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.pageLoadingProgressbar = pageLoadingProgressbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StaticWebPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaticWebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent lets the inflater derive layout params from it, while false makes inflate
    // return the layout root itself instead of the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.static_web_page_, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaticWebPageBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.close_btn;
      TextView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.page_loading_progressbar;
      ProgressBar pageLoadingProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (pageLoadingProgressbar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // here.
      return new StaticWebPageBinding((RelativeLayout) rootView, closeBtn, pageLoadingProgressbar,
          webView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

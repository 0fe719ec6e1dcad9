/*
 * Binds the checkout_activity layout, holding typed references to its FrameLayout, ProgressBar,
 * StepperIndicator, that indicator's RelativeLayout and a nested toolbar binding. Both inflate
 * overloads end in bind. bind looks up every child by id before calling the private constructor,
 * so a returned instance has every field set. A missing child stops construction with a
 * NullPointerException that names the missing id.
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

import com.badoualy.stepperindicator.StepperIndicator;

import de.melrefen.R;

public final class CheckoutActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ProgressBar progressBarLoader;

  @NonNull
  public final StepperIndicator registrationProgressIndicator;

  @NonNull
  public final RelativeLayout registrationProgressIndicatorLayout;

  /**
   * Holds the ToolbarBinding built from the toolbar_container child, not that child view itself.
   */
  @NonNull
  public final ToolbarBinding toolbarContainer;

  private CheckoutActivityBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull ProgressBar progressBarLoader,
      @NonNull StepperIndicator registrationProgressIndicator,
      @NonNull RelativeLayout registrationProgressIndicatorLayout,
      @NonNull ToolbarBinding toolbarContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.progressBarLoader = progressBarLoader;
    this.registrationProgressIndicator = registrationProgressIndicator;
    this.registrationProgressIndicatorLayout = registrationProgressIndicatorLayout;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always returns the root detached, and parent only supplies layout params; any
    // attaching happens afterwards. If attachToParent is true, parent must be non-null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.checkout_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A null lookup breaks out to the error lines below, and id still holds the failed id. For
    // example, if fl_container is found but progressBar_loader is not, the message names
    // progressBar_loader.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.progressBar_loader;
      ProgressBar progressBarLoader = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoader == null) {
        break missingId;
      }

      id = R.id.registration_progress_Indicator;
      StepperIndicator registrationProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (registrationProgressIndicator == null) {
        break missingId;
      }

      id = R.id.registration_progress_Indicator_layout;
      RelativeLayout registrationProgressIndicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (registrationProgressIndicatorLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarContainer = ToolbarBinding.bind(toolbarContainer);

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new CheckoutActivityBinding((RelativeLayout) rootView, flContainer, progressBarLoader,
          registrationProgressIndicator, registrationProgressIndicatorLayout,
          binding_toolbarContainer);
    }
    // Reached only through a break; the numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

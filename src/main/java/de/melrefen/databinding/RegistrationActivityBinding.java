/*
 * Gives typed access to the registration_activity layout: a FrameLayout container, a
 * StepperIndicator, its surrounding RelativeLayout and an included toolbar. bind looks the four
 * children up in a fixed order and stops at the first one absent, so the error always names the
 * earliest missing id. The toolbar child is not stored as a plain view but passed on to
 * ToolbarBinding.bind, and the resulting nested binding is kept. inflate only builds the tree and
 * then relies on bind for all lookups.
 */
package de.melrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.badoualy.stepperindicator.StepperIndicator;

import de.melrefen.R;

public final class RegistrationActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final StepperIndicator registrationProgressIndicator;

  @NonNull
  public final RelativeLayout registrationProgressIndicatorLayout;

  /**
   * Holds a nested binding rather than a View; callers reach toolbar children through this object,
   * and the toolbar view itself through its getRoot.
   */
  @NonNull
  public final ToolbarBinding toolbarContainer;

  private RegistrationActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull StepperIndicator registrationProgressIndicator,
      @NonNull RelativeLayout registrationProgressIndicatorLayout,
      @NonNull ToolbarBinding toolbarContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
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
  public static RegistrationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself; attachToParent is honoured only by the
    // manual addView.
    View root = inflater.inflate(R.layout.registration_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      // The id keeps its mixed-case spelling; renaming it in the layout changes this constant and
      // the field name together.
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
      // Looked up as a plain View because only ToolbarBinding needs its concrete type.
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      // Anything ToolbarBinding.bind throws propagates out of this method directly, not through
      // the missingId path below.
      ToolbarBinding binding_toolbarContainer = ToolbarBinding.bind(toolbarContainer);

      // Root must be a RelativeLayout; argument order matches the constructor parameters one for
      // one.
      return new RegistrationActivityBinding((RelativeLayout) rootView, flContainer,
          registrationProgressIndicator, registrationProgressIndicatorLayout,
          binding_toolbarContainer);
    }
    // Reached only by a break, so id holds the last id assigned, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the main_activity layout: a RelativeLayout root with an AHBottomNavigation bar, an
 * AHBottomNavigationViewPager container and an included toolbar. bind looks up the bar and the
 * pager by id. It then finds the toolbar's container view and passes it to ToolbarBinding.bind,
 * storing the nested binding in place of the raw view. The inflate overloads create the tree and
 * end in the same bind call.
 */
package de.melrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationViewPager;

import de.melrefen.R;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AHBottomNavigation bottomNavigation;

  @NonNull
  public final AHBottomNavigationViewPager container;

  @NonNull
  public final ToolbarBinding toolbarContainer;

  private MainActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AHBottomNavigation bottomNavigation,
      @NonNull AHBottomNavigationViewPager container, @NonNull ToolbarBinding toolbarContainer) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.container = container;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    // The inflater never attaches the root itself, so a true attachToParent requires a non-null
    // parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ResourceType suppression only silences that lint check for this method and does not change
   * what the lookups do.
   */
  @NonNull
  @SuppressWarnings("ResourceType")
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one's id is reported.
    int id;
    missingId: {
      id = R.id.bottom_navigation;
      AHBottomNavigation bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.container;
      AHBottomNavigationViewPager container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      // Runs only after the container was found, so ToolbarBinding.bind never receives null from
      // this path.
      ToolbarBinding binding_toolbarContainer = ToolbarBinding.bind(toolbarContainer);

      // The root must be a RelativeLayout for this cast to succeed.
      return new MainActivityBinding((RelativeLayout) rootView, bottomNavigation, container,
          binding_toolbarContainer);
    }
    // Example: if bottom_navigation and container resolve but toolbar_container does not, id holds
    // R.id.toolbar_container and the message names it. An exception thrown inside
    // ToolbarBinding.bind propagates directly and never passes through here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

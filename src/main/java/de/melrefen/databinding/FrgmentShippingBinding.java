/*
 * Gives typed access to the views of the frgment_shipping layout: a RelativeLayout root holding a
 * loading progress bar, a footer LinearLayout, a CustomButton and an ExpandableListView. Both
 * inflate overloads build the view tree and then pass its root to bind, and bind can also be
 * called directly on a root inflated elsewhere. bind resolves every child by id and either returns
 * a complete instance or throws. The constructor is private and every field is final, so callers
 * never get a binding with a null or missing view reference.
 */
package de.melrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.melrefen.R;
import de.melrefen.ui.views.CustomButton;

public final class FrgmentShippingBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot so callers add or show the whole
   * hierarchy as one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBarLoader;

  @NonNull
  public final LinearLayout scrollviewFooter;

  @NonNull
  public final CustomButton shippingInfoUpdate;

  @NonNull
  public final ExpandableListView shippingProvidersExpandableListView;

  private FrgmentShippingBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progressBarLoader, @NonNull LinearLayout scrollviewFooter,
      @NonNull CustomButton shippingInfoUpdate,
      @NonNull ExpandableListView shippingProvidersExpandableListView) {
    this.rootView = rootView;
    this.progressBarLoader = progressBarLoader;
    this.scrollviewFooter = scrollviewFooter;
    this.shippingInfoUpdate = shippingInfoUpdate;
    this.shippingProvidersExpandableListView = shippingProvidersExpandableListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgmentShippingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgmentShippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters can be generated for it, and
    // attachment happens separately below. A true attachToParent with a null parent therefore
    // fails at addView.
    View root = inflater.inflate(R.layout.frgment_shipping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgmentShippingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one's id is reported.
    int id;
    missingId: {
      id = R.id.progress_Bar_loader;
      ProgressBar progressBarLoader = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoader == null) {
        break missingId;
      }

      id = R.id.scrollview_footer;
      LinearLayout scrollviewFooter = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewFooter == null) {
        break missingId;
      }

      id = R.id.shipping_info_update;
      CustomButton shippingInfoUpdate = ViewBindings.findChildViewById(rootView, id);
      if (shippingInfoUpdate == null) {
        break missingId;
      }

      id = R.id.shipping_providers_Expandable_ListView;
      ExpandableListView shippingProvidersExpandableListView = ViewBindings.findChildViewById(rootView, id);
      if (shippingProvidersExpandableListView == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The bound root must itself be a
      // RelativeLayout or this cast throws ClassCastException.
      return new FrgmentShippingBinding((RelativeLayout) rootView, progressBarLoader,
          scrollviewFooter, shippingInfoUpdate, shippingProvidersExpandableListView);
    }
    // Example: if the progress bar and footer are found but shipping_info_update is not, the break
    // leaves id at R.id.shipping_info_update, so that resource's full name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

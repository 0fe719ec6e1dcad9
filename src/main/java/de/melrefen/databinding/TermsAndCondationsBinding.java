/*
 * Binds the terms_and_condations layout, a LinearLayout whose one required child is a
 * RobotoRegularTextView. inflate builds the tree and hands it to bind, which either returns a
 * binding holding that text view or throws a NullPointerException naming the absent id.
 */
package de.melrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.melrefen.R;
import de.melrefen.ui.views.RobotoRegularTextView;

public final class TermsAndCondationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoRegularTextView termsAndCondationsTextview;

  private TermsAndCondationsBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoRegularTextView termsAndCondationsTextview) {
    this.rootView = rootView;
    this.termsAndCondationsTextview = termsAndCondationsTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsAndCondationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermsAndCondationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned view is the layout's own root, the one bind
    // casts to LinearLayout; attaching is done separately below.
    View root = inflater.inflate(R.layout.terms_and_condations, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsAndCondationsBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // With a single lookup, the break is taken only when terms_and_condations_textview is absent,
    // so that name is the one reported.
    missingId: {
      id = R.id.terms_and_condations_textview;
      RobotoRegularTextView termsAndCondationsTextview = ViewBindings.findChildViewById(rootView, id);
      if (termsAndCondationsTextview == null) {
        break missingId;
      }

      return new TermsAndCondationsBinding((LinearLayout) rootView, termsAndCondationsTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the splash layout, whose only bound view is the root itself, so splashLayout and rootView
 * end up as the same RelativeLayout. No child lookups happen. bind therefore cannot fail over a
 * missing ID, only over a null root or a root of another type.
 */
package de.melrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.melrefen.R;

public final class SplashLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout splashLayout;

  private SplashLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout splashLayout) {
    this.rootView = rootView;
    this.splashLayout = splashLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.splash_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashLayoutBinding bind(@NonNull View rootView) {
    // Without child lookups nothing else would touch rootView before the casts. Casting null
    // succeeds, so without this check a null root would be stored silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field refers to the root view itself, not a child; the cast throws a ClassCastException
    // for a root that is not a RelativeLayout.
    RelativeLayout splashLayout = (RelativeLayout) rootView;

    return new SplashLayoutBinding((RelativeLayout) rootView, splashLayout);
  }
}

/*
 * Binds tutorial_activity: a RelativeLayout root with a PageIndicatorView, a ViewPager, a skip
 * TextView and a LinearLayout with the id tutorial_skip_container. inflate produces the tree, and
 * bind finds the four views in order. bind builds the binding only when all are found and
 * otherwise throws with the first missing id's name.
 */
package de.melrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

import de.melrefen.R;

public final class TutorialActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; its type is the RelativeLayout that bind casts the layout root to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PageIndicatorView pageIndicator;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView skipButton;

  @NonNull
  public final LinearLayout tutorialSkipContainer;

  private TutorialActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull PageIndicatorView pageIndicator, @NonNull ViewPager pager,
      @NonNull TextView skipButton, @NonNull LinearLayout tutorialSkipContainer) {
    this.rootView = rootView;
    this.pageIndicator = pageIndicator;
    this.pager = pager;
    this.skipButton = skipButton;
    this.tutorialSkipContainer = tutorialSkipContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the RelativeLayout root, not parent, reaches bind; attaching is
    // optional afterwards.
    View root = inflater.inflate(R.layout.tutorial_activity, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialActivityBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // The order is page_indicator, pager, skipButton, tutorial_skip_container. With the pager
    // missing, skipButton and the container are not searched and the pager id is reported.
    missingId: {
      id = R.id.page_indicator;
      PageIndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.skipButton;
      TextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.tutorial_skip_container;
      LinearLayout tutorialSkipContainer = ViewBindings.findChildViewById(rootView, id);
      if (tutorialSkipContainer == null) {
        break missingId;
      }

      return new TutorialActivityBinding((RelativeLayout) rootView, pageIndicator, pager,
          skipButton, tutorialSkipContainer);
    }
    // getResourceName gives the package:type/entry form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

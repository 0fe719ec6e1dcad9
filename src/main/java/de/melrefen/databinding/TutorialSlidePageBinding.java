/*
 * Exposes the views of tutorial_slide_page under a RelativeLayout root: a light description text,
 * a bold title text and a LottieAnimationView. inflate builds the tree and passes it to bind,
 * which looks the three up by id. bind returns a binding only if all exist and otherwise throws
 * with the first missing id.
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

import com.airbnb.lottie.LottieAnimationView;

import de.melrefen.R;
import de.melrefen.ui.views.RobotoBoldTextView;
import de.melrefen.ui.views.RobotoLightTextView;

public final class TutorialSlidePageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RobotoLightTextView descriptionTextView;

  @NonNull
  public final RobotoBoldTextView titleTextView;

  @NonNull
  public final LottieAnimationView tutorialImageView;

  private TutorialSlidePageBinding(@NonNull RelativeLayout rootView,
      @NonNull RobotoLightTextView descriptionTextView, @NonNull RobotoBoldTextView titleTextView,
      @NonNull LottieAnimationView tutorialImageView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.titleTextView = titleTextView;
    this.tutorialImageView = tutorialImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialSlidePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params are generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialSlidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached, so the RelativeLayout root itself goes to bind; parent only informs its layout
    // params.
    View root = inflater.inflate(R.layout.tutorial_slide_page, parent, false);
    if (attachToParent) {
      // A non-null parent is needed when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialSlidePageBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // descriptionTextView is checked before titleTextView and tutorialImageView, so a missing
    // description is the one reported even if the others are missing too.
    missingId: {
      id = R.id.descriptionTextView;
      RobotoLightTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      RobotoBoldTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.tutorialImageView;
      LottieAnimationView tutorialImageView = ViewBindings.findChildViewById(rootView, id);
      if (tutorialImageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a RelativeLayout.
      return new TutorialSlidePageBinding((RelativeLayout) rootView, descriptionTextView,
          titleTextView, tutorialImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

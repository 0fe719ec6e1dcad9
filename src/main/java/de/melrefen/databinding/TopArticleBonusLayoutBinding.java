/*
 * Exposes the five views of top_article_bonus_layout under a ConstraintLayout root: a title and a
 * percentage in bold text, a bonus value and a description in regular text, and a ProgressBar.
 * Callers get an instance from inflate or directly from bind. bind walks the ids in a fixed order
 * and throws on the first one that is absent, so a returned binding has all five fields non-null.
 */
package de.melrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.melrefen.R;
import de.melrefen.ui.views.RobotoBoldTextView;
import de.melrefen.ui.views.RobotoRegularTextView;

public final class TopArticleBonusLayoutBinding implements ViewBinding {
  /**
   * Private and read through getRoot, typed as the ConstraintLayout that bind casts to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RobotoRegularTextView topArticleBonusValue;

  @NonNull
  public final RobotoBoldTextView topArticlePercentage;

  @NonNull
  public final ProgressBar topArticleProgress;

  @NonNull
  public final RobotoBoldTextView topArticleTitle;

  @NonNull
  public final RobotoRegularTextView topBonusDescription;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded.
   */
  private TopArticleBonusLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RobotoRegularTextView topArticleBonusValue,
      @NonNull RobotoBoldTextView topArticlePercentage, @NonNull ProgressBar topArticleProgress,
      @NonNull RobotoBoldTextView topArticleTitle,
      @NonNull RobotoRegularTextView topBonusDescription) {
    this.rootView = rootView;
    this.topArticleBonusValue = topArticleBonusValue;
    this.topArticlePercentage = topArticlePercentage;
    this.topArticleProgress = topArticleProgress;
    this.topArticleTitle = topArticleTitle;
    this.topBonusDescription = topBonusDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopArticleBonusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopArticleBonusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the ConstraintLayout root instead of parent; parent still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.top_article_bonus_layout, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopArticleBonusLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // The check order is value, percentage, progress, title, description. If the progress bar and
    // the title were both missing, top_article_progress would be reported and the title never
    // looked up.
    missingId: {
      id = R.id.top_article_bonus_value;
      RobotoRegularTextView topArticleBonusValue = ViewBindings.findChildViewById(rootView, id);
      if (topArticleBonusValue == null) {
        break missingId;
      }

      id = R.id.top_article_percentage;
      RobotoBoldTextView topArticlePercentage = ViewBindings.findChildViewById(rootView, id);
      if (topArticlePercentage == null) {
        break missingId;
      }

      id = R.id.top_article_progress;
      ProgressBar topArticleProgress = ViewBindings.findChildViewById(rootView, id);
      if (topArticleProgress == null) {
        break missingId;
      }

      id = R.id.top_article_title;
      RobotoBoldTextView topArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (topArticleTitle == null) {
        break missingId;
      }

      id = R.id.top_bonus_description;
      RobotoRegularTextView topBonusDescription = ViewBindings.findChildViewById(rootView, id);
      if (topBonusDescription == null) {
        break missingId;
      }

      return new TopArticleBonusLayoutBinding((ConstraintLayout) rootView, topArticleBonusValue,
          topArticlePercentage, topArticleProgress, topArticleTitle, topBonusDescription);
    }
    // The id from the failed step becomes its package:type/entry resource name in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

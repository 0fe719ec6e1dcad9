/*
 * Binds top_articles_info, a RelativeLayout with two RobotoBoldTextViews. inflate builds the tree
 * and forwards it to bind, which resolves top_article_bonus and then top_article_text. bind
 * returns a binding only if both exist and throws otherwise.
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

import de.melrefen.R;
import de.melrefen.ui.views.RobotoBoldTextView;

public final class TopArticlesInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RobotoBoldTextView topArticleBonus;

  @NonNull
  public final RobotoBoldTextView topArticleText;

  private TopArticlesInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RobotoBoldTextView topArticleBonus, @NonNull RobotoBoldTextView topArticleText) {
    this.rootView = rootView;
    this.topArticleBonus = topArticleBonus;
    this.topArticleText = topArticleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopArticlesInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopArticlesInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the returned view is the RelativeLayout root that bind expects rather
    // than parent.
    View root = inflater.inflate(R.layout.top_articles_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopArticlesInfoBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // If top_article_bonus is missing, top_article_text is not searched, and the bonus id is the
    // one named in the exception.
    missingId: {
      id = R.id.top_article_bonus;
      RobotoBoldTextView topArticleBonus = ViewBindings.findChildViewById(rootView, id);
      if (topArticleBonus == null) {
        break missingId;
      }

      id = R.id.top_article_text;
      RobotoBoldTextView topArticleText = ViewBindings.findChildViewById(rootView, id);
      if (topArticleText == null) {
        break missingId;
      }

      return new TopArticlesInfoBinding((RelativeLayout) rootView, topArticleBonus, topArticleText);
    }
    // The message is the fixed prefix followed by the resource name of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

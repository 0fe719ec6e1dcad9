/*
 * Binds the bold bonus text view of the top article row to an
 * AdapterHelper.TopArticleBonusViewHolder and releases it once on unbind.
 */
package de.melrefen.ui.component.checkout.summary.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.melrefen.R;
import de.melrefen.ui.views.RobotoBoldTextView;

public class AdapterHelper$TopArticleBonusViewHolder_ViewBinding implements Unbinder {
  private AdapterHelper.TopArticleBonusViewHolder target;

  public AdapterHelper$TopArticleBonusViewHolder_ViewBinding(
      AdapterHelper.TopArticleBonusViewHolder target, View source) {
    this.target = target;

    // The view is cast to RobotoBoldTextView, so the layout must declare that custom class under
    // this id and not a plain TextView.
    target.topArticleBonus = Utils.findRequiredViewAsType(source, R.id.top_article_bonus, "field 'topArticleBonus'", RobotoBoldTextView.class);
  }

  @Override
  public void unbind() {
    AdapterHelper.TopArticleBonusViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topArticleBonus = null;
  }
}

/*
 * Looks up the count, price and separator views of an articles row for an
 * AdapterHelper.ArticlesInfo holder and releases them on unbind, which may be called only once.
 */
package de.melrefen.ui.component.checkout.summary.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.melrefen.R;

public class AdapterHelper$ArticlesInfo_ViewBinding implements Unbinder {
  private AdapterHelper.ArticlesInfo target;

  public AdapterHelper$ArticlesInfo_ViewBinding(AdapterHelper.ArticlesInfo target, View source) {
    this.target = target;

    target.numberOfArticles = Utils.findRequiredViewAsType(source, R.id.article_numbers_tv, "field 'numberOfArticles'", TextView.class);
    target.articlesTotalPrice = Utils.findRequiredViewAsType(source, R.id.article_price_tv, "field 'articlesTotalPrice'", TextView.class);
    // The separator is fetched as a plain View with no type check, because the holder only changes
    // its visibility.
    target.separator = Utils.findRequiredView(source, R.id.ll_separator, "field 'separator'");
  }

  @Override
  public void unbind() {
    AdapterHelper.ArticlesInfo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw.
    this.target = null;

    target.numberOfArticles = null;
    target.articlesTotalPrice = null;
    target.separator = null;
  }
}

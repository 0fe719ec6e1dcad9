/*
 * Looks up the WebView wv_content and the ProgressBar iv_loader and stores them in
 * StaticPagesActivity's content and loader fields, with no click handling; both must exist with
 * those types or the lookup throws. unbind clears the two fields after this.target, then calls the
 * base unbind, and throws if called twice.
 */
package de.melrefen.ui.component.staticPages;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import de.melrefen.R;
import de.melrefen.ui.base.BaseActivity_ViewBinding;

public class StaticPagesActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StaticPagesActivity target;

  public StaticPagesActivity_ViewBinding(StaticPagesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StaticPagesActivity_ViewBinding(StaticPagesActivity target, View source) {
    super(target, source);

    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'content'", WebView.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.iv_loader, "field 'loader'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    StaticPagesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.loader = null;

    super.unbind();
  }
}

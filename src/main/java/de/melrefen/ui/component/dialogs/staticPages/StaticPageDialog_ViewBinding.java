/*
 * Connects a StaticPageDialog to its layout. The constructor looks up the WebView, the close
 * button and the progress bar in the source view, assigns them to the dialog's fields, and routes
 * close-button clicks to onClick. unbind reverses this once by clearing those fields and the click
 * listener.
 */
package de.melrefen.ui.component.dialogs.staticPages;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.melrefen.R;

public class StaticPageDialog_ViewBinding implements Unbinder {
  private StaticPageDialog target;

  /**
   * Kept so unbind can detach the close button's listener.
   */
  private View view2131362014;

  public StaticPageDialog_ViewBinding(StaticPageDialog target, View source) {
    this.target = target;

    View view;
    target.content = Utils.findRequiredViewAsType(source, R.id.webView_content, "field 'content'", WebView.class);
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'closeButton' and method 'onClick'");
    target.closeButton = Utils.castView(view, R.id.close_btn, "field 'closeButton'", TextView.class);
    view2131362014 = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not run onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.loader = Utils.findRequiredViewAsType(source, R.id.pbContentLoad, "field 'loader'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    StaticPageDialog target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.closeButton = null;
    target.loader = null;

    view2131362014.setOnClickListener(null);
    view2131362014 = null;
  }
}

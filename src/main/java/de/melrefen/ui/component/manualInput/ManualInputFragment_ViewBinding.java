/*
 * Connects a manual-input screen's view fields and click handlers to an inflated layout, and later
 * disconnects them. The constructor looks up each required view by resource id, casts it to the
 * field's type and stores it on the target fragment. The search button, scanner animation and help
 * text all forward clicks to the fragment's single onClick method. Those three clicked views are
 * kept in fields so that unbind can detach their listeners. The constructor must run before
 * unbind, and unbind may run only once.
 */
package de.melrefen.ui.component.manualInput;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import de.melrefen.R;
import de.melrefen.ui.views.KeyboardView;

public class ManualInputFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. It is set to null on unbind, which also marks the binding as
   * released.
   */
  private ManualInputFragment target;

  /**
   * Holds the search button view so unbind can remove its click listener.
   */
  private View view2131230854;

  /**
   * Holds the scanner animation view so unbind can remove its click listener.
   */
  private View view2131361840;

  /**
   * Holds the help text view, which is bound only for clicks and has no field on the fragment.
   */
  private View view2131361846;

  public ManualInputFragment_ViewBinding(final ManualInputFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type, so a layout change fails at bind time rather than later.
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", RelativeLayout.class);
    target.manualInputParent = Utils.findRequiredViewAsType(source, R.id.ll_manual_input, "field 'manualInputParent'", LinearLayout.class);
    target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keypad, "field 'keyboardView'", KeyboardView.class);
    target.etManualInput = Utils.findRequiredViewAsType(source, R.id.et_manual_input, "field 'etManualInput'", EditText.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.manual_input_scroll_view, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'searchButton' and method 'onClick'");
    target.searchButton = Utils.castView(view, R.id.btn_search, "field 'searchButton'", Button.class);
    view2131230854 = view;
    // The debouncing listener drops rapid repeat clicks. It passes the clicked view on, so the
    // fragment's onClick can tell the three sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.cartMinLimit = Utils.findRequiredViewAsType(source, R.id.pb_cart_min_limit, "field 'cartMinLimit'", ProgressBar.class);
    target.cartMinLimitLayout = Utils.findRequiredViewAsType(source, R.id.fl_cart_min_limit, "field 'cartMinLimitLayout'", FrameLayout.class);
    target.minimumHintTextView = Utils.findRequiredViewAsType(source, R.id.tv_cart_min_limit, "field 'minimumHintTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.scanAnimation, "field 'scannerAnimationView' and method 'onClick'");
    target.scannerAnimationView = Utils.castView(view, R.id.scanAnimation, "field 'scannerAnimationView'", LottieAnimationView.class);
    view2131361840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Only the click matters for this view, so it is found without a cast and no fragment field is
    // set.
    view = Utils.findRequiredView(source, R.id.isbn_help_text, "method 'onClick'");
    view2131361846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ManualInputFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loader = null;
    target.manualInputParent = null;
    target.keyboardView = null;
    target.etManualInput = null;
    target.scrollView = null;
    target.searchButton = null;
    target.cartMinLimit = null;
    target.cartMinLimitLayout = null;
    target.minimumHintTextView = null;
    target.scannerAnimationView = null;

    // Removing the listeners stops these views from keeping the anonymous listeners, and through
    // them the fragment, reachable.
    view2131230854.setOnClickListener(null);
    view2131230854 = null;
    view2131361840.setOnClickListener(null);
    view2131361840 = null;
    view2131361846.setOnClickListener(null);
    view2131361846 = null;
  }
}

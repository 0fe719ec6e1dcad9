/*
 * TutorialActivity gets its pager and page indicator written into fields, and its tvStartNow view
 * routed to onClick with a debounced listener; unbind undoes both, once only, before the base
 * cleanup.
 */
package de.melrefen.ui.component.tutorial;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rd.PageIndicatorView;

import de.melrefen.R;
import de.melrefen.ui.base.BaseActivity_ViewBinding;

/**
 * Adds the pager, its page indicator and the "start now" click on top of the bindings made by
 * BaseActivity_ViewBinding.
 */
public final class TutorialActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TutorialActivity target;

  private View viewTvStartNow;

  public TutorialActivity_ViewBinding(TutorialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TutorialActivity_ViewBinding(final TutorialActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    // Optional lookups leave the field null when the layout has no such id, so TutorialActivity
    // must cope with a null circlePageIndicator or tutorialPager; a wrong type still throws.
    target.circlePageIndicator = Utils.findOptionalViewAsType(source, R.id.page_indicator, "field 'circlePageIndicator'", PageIndicatorView.class);
    target.tutorialPager = Utils.findOptionalViewAsType(source, R.id.pager, "field 'tutorialPager'", ViewPager.class);
    // tvStartNow, by contrast, is required and throws if absent.
    view = Utils.findRequiredView(source, R.id.tvStartNow, "method 'onClick'");
    viewTvStartNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TutorialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circlePageIndicator = null;
    target.tutorialPager = null;

    viewTvStartNow.setOnClickListener(null);
    viewTvStartNow = null;

    super.unbind();
  }
}

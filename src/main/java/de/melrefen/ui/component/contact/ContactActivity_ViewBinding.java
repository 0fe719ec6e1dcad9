/*
 * Attaches the contact activity's mail, phone and chat views to one shared onClick, after the base
 * binding has set up its own views, and removes the listeners on unbind. Because all three call
 * the same method, onClick must tell them apart by the View it receives. The one-argument
 * constructor searches the window's decor view, so the layout has to be set before binding.
 */
package de.melrefen.ui.component.contact;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.melrefen.R;
import de.melrefen.ui.base.BaseActivity_ViewBinding;

public final class ContactActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ContactActivity target;

  private View view2131362050;

  private View view2131362052;

  private View view2131362048;

  public ContactActivity_ViewBinding(ContactActivity target) {
    // The decor view spans the whole window, so all three ids are looked up across the full
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ContactActivity_ViewBinding(final ContactActivity target, View source) {
    // The base bindings are created before this class's own listeners.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if its id is missing, so the layout must contain all three views.
    view = Utils.findRequiredView(source, R.id.contact_mail, "method 'onClick'");
    view2131362050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_phone, "method 'onClick'");
    view2131362052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_chat, "method 'onClick'");
    view2131362048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind twice throws; clearing target marks the bindings as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131362050.setOnClickListener(null);
    view2131362050 = null;
    view2131362052.setOnClickListener(null);
    view2131362052 = null;
    view2131362048.setOnClickListener(null);
    view2131362048 = null;

    // The base class unbinds last, after this class's listeners are removed.
    super.unbind();
  }
}

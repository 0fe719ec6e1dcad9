/*
 * Binds BonusCodeActivity's input layout, edit text, both buttons and loader by id from a root
 * view, and routes taps on the add and delete buttons to the activity's onClick. A required view
 * that is missing or of the wrong type makes the constructor throw, naming the field it was meant
 * for. unbind undoes the work: it clears the fields and listeners, then lets the base binding
 * release its own.
 */
package de.melrefen.ui.component.checkout.summary.bonusCode;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.melrefen.R;
import de.melrefen.ui.base.BaseActivity_ViewBinding;

public class BonusCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BonusCodeActivity target;

  private View addButtonView;

  private View deleteButtonView;

  public BonusCodeActivity_ViewBinding(BonusCodeActivity target) {
    // Without an explicit root, views are looked up in the window's decor view, so the activity's
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BonusCodeActivity_ViewBinding(BonusCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws with the quoted field description when the id is missing or the view has
    // another type.
    target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout_bonus_code, "field 'textInputLayout'", TextInputLayout.class);
    target.textInputEditText = Utils.findRequiredViewAsType(source, R.id.et_bonus_code, "field 'textInputEditText'", TextInputEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_bonus_code, "field 'addButton' and method 'onClick'");
    target.addButton = Utils.castView(view, R.id.btn_bonus_code, "field 'addButton'", Button.class);
    addButtonView = view;
    // Taps reach onClick through ButterKnife's debouncing listener, which drops rapid repeated
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_bonus_code, "field 'deleteButton' and method 'onClick'");
    target.deleteButton = Utils.castView(view, R.id.delete_bonus_code, "field 'deleteButton'", Button.class);
    deleteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.loader = Utils.findRequiredViewAsType(source, R.id.bonus_code_loading_content, "field 'loader'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BonusCodeActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textInputLayout = null;
    target.textInputEditText = null;
    target.addButton = null;
    target.deleteButton = null;
    target.loader = null;

    // Removing the listeners drops their references to the activity.
    addButtonView.setOnClickListener(null);
    addButtonView = null;
    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;

    super.unbind();
  }
}

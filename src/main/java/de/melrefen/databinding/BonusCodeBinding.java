/*
 * Binds the bonus_code layout: two Buttons, a TextInputEditText inside a TextInputLayout, a
 * RelativeLayout under indeterminate_progress_bar and an included toolbar wrapped as a nested
 * ToolbarBinding, all under a RelativeLayout root. The inflate overloads create the tree and pass
 * its root to bind. bind finds the five direct children, then finds toolbar_container and binds it
 * through ToolbarBinding.bind, and only then builds the binding. The first id that cannot be found
 * ends bind with a NullPointerException naming it.
 */
package de.melrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.melrefen.R;

public final class BonusCodeBinding implements ViewBinding {
  @NonNull
  public final Button btnBonusCode;

  @NonNull
  public final Button deleteBonusCode;

  @NonNull
  public final TextInputEditText etBonusCode;

  /**
   * Typed as RelativeLayout; another view type under this id would make the assignment in bind
   * throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout indeterminateProgressBar;

  @NonNull
  public final TextInputLayout inputLayoutBonusCode;

  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the included toolbar; the toolbar's views are reached through it, not
   * through this class.
   */
  @NonNull
  public final ToolbarBinding toolbarContainer;

  /**
   * Called only from bind, after every lookup and the toolbar bind have succeeded.
   */
  private BonusCodeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBonusCode,
      @NonNull Button deleteBonusCode, @NonNull TextInputEditText etBonusCode,
      @NonNull RelativeLayout indeterminateProgressBar,
      @NonNull TextInputLayout inputLayoutBonusCode, @NonNull ToolbarBinding toolbarContainer) {
    this.rootView = rootView;
    this.btnBonusCode = btnBonusCode;
    this.deleteBonusCode = deleteBonusCode;
    this.etBonusCode = etBonusCode;
    this.indeterminateProgressBar = indeterminateProgressBar;
    this.inputLayoutBonusCode = inputLayoutBonusCode;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root, not the parent. addView
    // then attaches it when asked, and needs a non-null parent to do so.
    View root = inflater.inflate(R.layout.bonus_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusCodeBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below with its id.
    int id;
    // The order btn_bonus_code, delete_bonus_code, et_bonus_code, indeterminate_progress_bar,
    // input_layout_bonus_code, toolbar_container decides which id is reported. For example, with
    // both buttons missing the message names btn_bonus_code.
    missingId: {
      id = R.id.btn_bonus_code;
      Button btnBonusCode = ViewBindings.findChildViewById(rootView, id);
      if (btnBonusCode == null) {
        break missingId;
      }

      id = R.id.delete_bonus_code;
      Button deleteBonusCode = ViewBindings.findChildViewById(rootView, id);
      if (deleteBonusCode == null) {
        break missingId;
      }

      id = R.id.et_bonus_code;
      TextInputEditText etBonusCode = ViewBindings.findChildViewById(rootView, id);
      if (etBonusCode == null) {
        break missingId;
      }

      id = R.id.indeterminate_progress_bar;
      RelativeLayout indeterminateProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (indeterminateProgressBar == null) {
        break missingId;
      }

      id = R.id.input_layout_bonus_code;
      TextInputLayout inputLayoutBonusCode = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutBonusCode == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      // Looked up as a plain View, so a missing include is reported by its id like the other
      // children.
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      // Anything thrown inside ToolbarBinding.bind propagates uncaught, and then no
      // BonusCodeBinding is built.
      ToolbarBinding binding_toolbarContainer = ToolbarBinding.bind(toolbarContainer);

      // The root cast throws ClassCastException if the view is not a RelativeLayout.
      return new BonusCodeBinding((RelativeLayout) rootView, btnBonusCode, deleteBonusCode,
          etBonusCode, indeterminateProgressBar, inputLayoutBonusCode, binding_toolbarContainer);
    }
    // Turns the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

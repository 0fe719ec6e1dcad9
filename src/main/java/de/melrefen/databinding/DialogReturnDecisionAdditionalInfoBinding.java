/*
 * Binds the dialog_return_decision_additional_info layout to a button, a ClickableSpanView and a
 * title text view under a ConstraintLayout root. inflate creates the tree and delegates to bind.
 * bind looks up the three children in the order btn_ok, csv_additional_info, tv_title and stops at
 * the first one absent.
 */
package de.melrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.melrefen.R;
import de.melrefen.ui.views.ClickableSpanView;

public final class DialogReturnDecisionAdditionalInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ClickableSpanView csvAdditionalInfo;

  @NonNull
  public final TextView tvTitle;

  private DialogReturnDecisionAdditionalInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnOk, @NonNull ClickableSpanView csvAdditionalInfo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.csvAdditionalInfo = csvAdditionalInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReturnDecisionAdditionalInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The null parent means the root keeps only the layout parameters the inflater can build
    // without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReturnDecisionAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_return_decision_additional_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReturnDecisionAdditionalInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, so a layout lacking both btn_ok and tv_title reports only
    // btn_ok. Once btn_ok is present, the next bind reports tv_title.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.csv_additional_info;
      // The result must be a ClassCastException-free match for ClickableSpanView. A plain TextView
      // under this id would fail the implicit cast.
      ClickableSpanView csvAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (csvAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast last, so a non-ConstraintLayout root fails with ClassCastException only
      // after all three children were found.
      return new DialogReturnDecisionAdditionalInfoBinding((ConstraintLayout) rootView, btnOk,
          csvAdditionalInfo, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

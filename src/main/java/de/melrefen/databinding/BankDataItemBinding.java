/*
 * Binds the bank_data_item layout: an ImageView and two RobotoRegularTextView children under a
 * RelativeLayout root. Both inflate overloads end in bind, which requires all three children and
 * throws a NullPointerException naming the first one it cannot find. The root is stored twice,
 * privately as root for getRoot and publicly as rootView, and both refer to the same view.
 */
package de.melrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.melrefen.R;
import de.melrefen.ui.views.RobotoRegularTextView;

public final class BankDataItemBinding implements ViewBinding {
  @NonNull
  public final ImageView bankNext;

  @NonNull
  private final RelativeLayout root;

  /**
   * Public alias of root, set from the same cast view in bind.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RobotoRegularTextView tvProfileBankAccountName;

  @NonNull
  public final RobotoRegularTextView tvProfileBankNumber;

  /**
   * Only bind calls this, passing the one root view for both root and rootView.
   */
  private BankDataItemBinding(@NonNull RelativeLayout root, @NonNull ImageView bankNext,
      @NonNull RelativeLayout rootView,
      @NonNull RobotoRegularTextView tvProfileBankAccountName,
      @NonNull RobotoRegularTextView tvProfileBankNumber) {
    this.root = root;
    this.bankNext = bankNext;
    this.rootView = rootView;
    this.tvProfileBankAccountName = tvProfileBankAccountName;
    this.tvProfileBankNumber = tvProfileBankNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static BankDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends LayoutParams here; attaching happens through addView, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.bank_data_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankDataItemBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below with its id.
    int id;
    missingId: {
      id = R.id.bank_next;
      ImageView bankNext = ViewBindings.findChildViewById(rootView, id);
      if (bankNext == null) {
        break missingId;
      }

      // Throws ClassCastException if the view is not a RelativeLayout. It is reached only after
      // bank_next is found, so a missing bank_next is reported first.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      id = R.id.tv_profile_bank_account_name;
      RobotoRegularTextView tvProfileBankAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileBankAccountName == null) {
        break missingId;
      }

      // If both text views are absent, the check for tv_profile_bank_account_name breaks first and
      // only that id is reported.
      id = R.id.tv_profile_bank_number;
      RobotoRegularTextView tvProfileBankNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileBankNumber == null) {
        break missingId;
      }

      return new BankDataItemBinding((RelativeLayout) rootView, bankNext, rootView1,
          tvProfileBankAccountName, tvProfileBankNumber);
    }
    // id holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

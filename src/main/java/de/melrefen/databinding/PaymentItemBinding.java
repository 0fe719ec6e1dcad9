/*
 * Binds the payment_item layout. bind finds nine required child views by id: three
 * ConstraintLayout groups and title and value text views for the account owner, bonus and IBAN. It
 * stores them with the RelativeLayout root. Both inflate overloads end in bind, which either
 * returns a binding with every field set or throws a NullPointerException naming the first id it
 * could not find. The root is kept in two fields, the private root behind getRoot and the public
 * rootView, and both refer to the same view.
 */
package de.melrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.melrefen.R;
import de.melrefen.ui.views.RobotoBoldTextView;
import de.melrefen.ui.views.RobotoRegularTextView;

public final class PaymentItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final RobotoBoldTextView accountOwnerNameTitleTv;

    @NonNull
    public final RobotoRegularTextView accountOwnerNameTv;

    /**
     * This ConstraintLayout and the two below are child groups found by id. They are not the root,
     * which is a RelativeLayout.
     */
    @NonNull
    public final ConstraintLayout bankAccountLayout;

    @NonNull
    public final ConstraintLayout bankHolderLayout;

    @NonNull
    public final RobotoBoldTextView bonusTitleTv;

    @NonNull
    public final RobotoRegularTextView bonusValueTv;

    @NonNull
    public final RobotoBoldTextView ibanTitleTv;

    @NonNull
    public final RobotoRegularTextView ibanTv;

    @NonNull
    public final ConstraintLayout payoutLayout;

    /**
     * Set from the same cast of the view passed to bind as root, so both fields point to one
     * object.
     */
    @NonNull
    public final RelativeLayout rootView;

    private PaymentItemBinding(@NonNull RelativeLayout root,
        @NonNull RobotoBoldTextView accountOwnerNameTitleTv,
        @NonNull RobotoRegularTextView accountOwnerNameTv,
        @NonNull ConstraintLayout bankAccountLayout,
        @NonNull ConstraintLayout bankHolderLayout, @NonNull RobotoBoldTextView bonusTitleTv,
        @NonNull RobotoRegularTextView bonusValueTv, @NonNull RobotoBoldTextView ibanTitleTv,
        @NonNull RobotoRegularTextView ibanTv, @NonNull ConstraintLayout payoutLayout,
        @NonNull RelativeLayout rootView) {
        this.root = root;
        this.accountOwnerNameTitleTv = accountOwnerNameTitleTv;
        this.accountOwnerNameTv = accountOwnerNameTv;
        this.bankAccountLayout = bankAccountLayout;
        this.bankHolderLayout = bankHolderLayout;
        this.bonusTitleTv = bonusTitleTv;
        this.bonusValueTv = bonusValueTv;
        this.ibanTitleTv = ibanTitleTv;
        this.ibanTv = ibanTv;
        this.payoutLayout = payoutLayout;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static PaymentItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root's layout_* attributes are not
        // backed by any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for LayoutParams. attachToRoot stays false so that the
        // inflated root, not the parent, is what bind receives.
        View root = inflater.inflate(R.layout.payment_item, parent, false);
        // When this flag is true, the parent must be non-null, since addView is called on it
        // without a null check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentItemBinding bind(@NonNull View rootView) {
        int id;
        // id changes before every lookup. If bonus_value_tv were the first view absent, id would
        // hold R.id.bonus_value_tv at the break, and the message would name that view even when
        // later ones are also missing.
        missingId: {
            id = R.id.account_owner_name_title_tv;
            RobotoBoldTextView accountOwnerNameTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (accountOwnerNameTitleTv == null) {
                break missingId;
            }

            id = R.id.account_owner_name_tv;
            RobotoRegularTextView accountOwnerNameTv = ViewBindings.findChildViewById(rootView, id);
            if (accountOwnerNameTv == null) {
                break missingId;
            }

            id = R.id.bank_account_layout;
            // The generic lookup is cast to ConstraintLayout on assignment. A different view class
            // under this id fails with ClassCastException instead of the missing-view error.
            ConstraintLayout bankAccountLayout = ViewBindings.findChildViewById(rootView, id);
            if (bankAccountLayout == null) {
                break missingId;
            }

            id = R.id.bank_holder_layout;
            ConstraintLayout bankHolderLayout = ViewBindings.findChildViewById(rootView, id);
            if (bankHolderLayout == null) {
                break missingId;
            }

            id = R.id.bonus_title_tv;
            RobotoBoldTextView bonusTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (bonusTitleTv == null) {
                break missingId;
            }

            id = R.id.bonus_value_tv;
            RobotoRegularTextView bonusValueTv = ViewBindings.findChildViewById(rootView, id);
            if (bonusValueTv == null) {
                break missingId;
            }

            id = R.id.iban_title_tv;
            RobotoBoldTextView ibanTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (ibanTitleTv == null) {
                break missingId;
            }

            id = R.id.iban_tv;
            RobotoRegularTextView ibanTv = ViewBindings.findChildViewById(rootView, id);
            if (ibanTv == null) {
                break missingId;
            }

            id = R.id.payout_layout;
            ConstraintLayout payoutLayout = ViewBindings.findChildViewById(rootView, id);
            if (payoutLayout == null) {
                break missingId;
            }

            // This cast, and the identical one in the constructor call, throws ClassCastException
            // if the root is not a RelativeLayout. It runs only after all nine lookups succeed.
            RelativeLayout rootView1 = (RelativeLayout) rootView;

            // The constructor receives the root twice, once as root and once as rootView1. The
            // order of the arguments must match its parameter list, because several neighbouring
            // parameters share a type.
            return new PaymentItemBinding((RelativeLayout) rootView, accountOwnerNameTitleTv,
                    accountOwnerNameTv, bankAccountLayout, bankHolderLayout, bonusTitleTv,
                    bonusValueTv, ibanTitleTv, ibanTv, payoutLayout, rootView1);
        }
        // Reached only when a lookup breaks out of the block. The message combines a fixed prefix
        // with the resource name of the failing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the payment_decision layout, whose root is a ConstraintLayout holding a Button, two
 * LinearLayout rows, two RadioButtons and several RobotoBoldTextViews. inflate creates the view
 * tree and passes its root to bind. bind fetches ten required views by id in a fixed order and
 * builds the binding only when all of them are present. The first missing id aborts with a
 * NullPointerException naming it. getRoot returns the ConstraintLayout root.
 */
package de.melrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.melrefen.R;
import de.melrefen.ui.views.RobotoBoldTextView;

public final class PaymentDecisionBinding implements ViewBinding {
    /**
     * Unlike the item bindings, the root here is a ConstraintLayout, and it is held only in this
     * private field.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnDecision;

    @NonNull
    public final LinearLayout llCashPayment;

    @NonNull
    public final LinearLayout llWithBonus;

    @NonNull
    public final RobotoBoldTextView paymentValueTxt;

    @NonNull
    public final RadioButton rbCashPayment;

    /**
     * Typed as RobotoBoldTextView rather than RadioButton, matching its lookup in bind, so unlike
     * rbCashPayment and rbWithBonusCode it carries no checked state.
     */
    @NonNull
    public final RobotoBoldTextView rbWithBonus;

    @NonNull
    public final RadioButton rbWithBonusCode;

    /**
     * Typed as RobotoBoldTextView. The view under R.id.robotoRegularTextView must be that class or
     * a subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final RobotoBoldTextView robotoRegularTextView;

    @NonNull
    public final RobotoBoldTextView txtBonusCodePercentage;

    @NonNull
    public final RobotoBoldTextView txtBonusCodeValue;

    private PaymentDecisionBinding(@NonNull ConstraintLayout rootView,
        @NonNull Button btnDecision, @NonNull LinearLayout llCashPayment,
        @NonNull LinearLayout llWithBonus, @NonNull RobotoBoldTextView paymentValueTxt,
        @NonNull RadioButton rbCashPayment, @NonNull RobotoBoldTextView rbWithBonus,
        @NonNull RadioButton rbWithBonusCode, @NonNull RobotoBoldTextView robotoRegularTextView,
        @NonNull RobotoBoldTextView txtBonusCodePercentage,
        @NonNull RobotoBoldTextView txtBonusCodeValue) {
        this.rootView = rootView;
        this.btnDecision = btnDecision;
        this.llCashPayment = llCashPayment;
        this.llWithBonus = llWithBonus;
        this.paymentValueTxt = paymentValueTxt;
        this.rbCashPayment = rbCashPayment;
        this.rbWithBonus = rbWithBonus;
        this.rbWithBonusCode = rbWithBonusCode;
        this.robotoRegularTextView = robotoRegularTextView;
        this.txtBonusCodePercentage = txtBonusCodePercentage;
        this.txtBonusCodeValue = txtBonusCodeValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentDecisionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given container LayoutParams.
        // Constraints inside the layout still apply to its children.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentDecisionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is hard-coded to false. The parent only shapes the root's LayoutParams, and
        // the addView below attaches it on request.
        View root = inflater.inflate(R.layout.payment_decision, parent, false);
        // parent must not be null here, because addView is invoked on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentDecisionBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id, so the code after the block knows which view was
        // missing. Ten lookups run in the order written, and only the first failure is reported.
        missingId: {
            id = R.id.btn_decision;
            Button btnDecision = ViewBindings.findChildViewById(rootView, id);
            if (btnDecision == null) {
                break missingId;
            }

            id = R.id.ll_cash_payment;
            LinearLayout llCashPayment = ViewBindings.findChildViewById(rootView, id);
            if (llCashPayment == null) {
                break missingId;
            }

            id = R.id.ll_with_bonus;
            LinearLayout llWithBonus = ViewBindings.findChildViewById(rootView, id);
            if (llWithBonus == null) {
                break missingId;
            }

            id = R.id.payment_value_txt;
            RobotoBoldTextView paymentValueTxt = ViewBindings.findChildViewById(rootView, id);
            if (paymentValueTxt == null) {
                break missingId;
            }

            id = R.id.rb_cash_payment;
            RadioButton rbCashPayment = ViewBindings.findChildViewById(rootView, id);
            if (rbCashPayment == null) {
                break missingId;
            }

            id = R.id.rb_with_bonus;
            // Assigned to a RobotoBoldTextView, so whatever class the layout declares under
            // rb_with_bonus must be compatible with it for the cast to pass.
            RobotoBoldTextView rbWithBonus = ViewBindings.findChildViewById(rootView, id);
            if (rbWithBonus == null) {
                break missingId;
            }

            id = R.id.rb_with_bonus_code;
            RadioButton rbWithBonusCode = ViewBindings.findChildViewById(rootView, id);
            if (rbWithBonusCode == null) {
                break missingId;
            }

            id = R.id.robotoRegularTextView;
            RobotoBoldTextView robotoRegularTextView = ViewBindings.findChildViewById(rootView, id);
            if (robotoRegularTextView == null) {
                break missingId;
            }

            id = R.id.txt_bonus_code_percentage;
            RobotoBoldTextView txtBonusCodePercentage = ViewBindings.findChildViewById(rootView, id);
            if (txtBonusCodePercentage == null) {
                break missingId;
            }

            id = R.id.txt_bonus_code_value;
            RobotoBoldTextView txtBonusCodeValue = ViewBindings.findChildViewById(rootView, id);
            if (txtBonusCodeValue == null) {
                break missingId;
            }

            // The cast to ConstraintLayout runs only after all ten children are found. A root of
            // any other class throws ClassCastException at this point.
            return new PaymentDecisionBinding((ConstraintLayout) rootView, btnDecision,
                    llCashPayment, llWithBonus, paymentValueTxt, rbCashPayment, rbWithBonus,
                    rbWithBonusCode, robotoRegularTextView, txtBonusCodePercentage,
                    txtBonusCodeValue);
        }
        // Converts the numeric id left by the failed step into its package:type/entry name, so the
        // exception says which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the return_decision layout, whose root is a CardView, in an object that holds a typed
 * reference to each child view it needs. Both inflate overloads end in bind, which looks up every
 * child by resource ID in a fixed order and passes the results to the private constructor. Two
 * included sub-layouts get their own ViewReturnDecisionBorderBinding, built from the include's
 * root view. A binding is only returned when every lookup succeeded; otherwise bind throws a
 * NullPointerException naming the missing resource. After construction the object holds only final
 * references and has no other state.
 */
package de.melrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.melrefen.R;
import de.melrefen.ui.views.ClickableSpanView;
import de.melrefen.ui.views.ExpansionStatusIndicatorView;

/**
 * A view binding for the return_decision layout XML file.
 */
public final class ReturnDecisionBinding implements ViewBinding {

    /**
     * The root view of this binding.
     */
    @NonNull
    private final CardView rootView;

    /**
     * A reference to the first barrier.
     */
    @NonNull
    public final Barrier barrierOption1;

    /**
     * A reference to the second barrier.
     */
    @NonNull
    public final Barrier barrierOption2;

    /**
     * A reference to the third barrier.
     */
    @NonNull
    public final Barrier barrierOption3;

    /**
     * A reference to the first button.
     */
    @NonNull
    public final Button btnOption1;

    /**
     * A reference to the second button.
     */
    @NonNull
    public final Button btnOption2;

    /**
     * A reference to the third button.
     */
    @NonNull
    public final Button btnOption3;

    /**
     * A reference to the learn more option - 1 clickableSpanView.
     */
    @NonNull
    public final ClickableSpanView csvLearnMoreOption1;

    /**
     * A reference to the learn more option - 2 clickableSpanView.
     */
    @NonNull
    public final ClickableSpanView csvLearnMoreOption2;

    /**
     * A reference to the learn more option - 3 clickableSpanView.
     */
    @NonNull
    public final ClickableSpanView csvLearnMoreOption3;

    /**
     * A reference to the return coverage clickableSpanView.
     */
    @NonNull
    public final ClickableSpanView csvReturnCoverageDesc;

    /**
     * A reference to the return decision clickableSpanView.
     */
    @NonNull
    public final ClickableSpanView csvReturnDecisionDesc;

    /**
     * A reference to the learn more option - 1 expansionStatusIndicatorView.
     */
    @NonNull
    public final ExpansionStatusIndicatorView esivLearnMoreOption1;

    /**
     * A reference to the learn more option - 2 expansionStatusIndicatorView.
     */
    @NonNull
    public final ExpansionStatusIndicatorView esivLearnMoreOption2;

    /**
     * A reference to the learn more option - 3 expansionStatusIndicatorView.
     */
    @NonNull
    public final ExpansionStatusIndicatorView esivLearnMoreOption3;

    /**
     * A reference to the return coverage expansionStatusIndicatorView.
     */
    @NonNull
    public final ExpansionStatusIndicatorView esivReturnCoverage;

    /**
     * A reference to the return decision option 1 binding.
     */
    @NonNull
    public final ViewReturnDecisionBorderBinding includeBorderOption1;

    /**
     * A reference to the return decision option 2 binding.
     */
    @NonNull
    public final ViewReturnDecisionBorderBinding includeBorderOption2;

    /**
     * A reference to the tvReturnCoverage textView.
     */
    @NonNull
    public final TextView tvReturnCoverage;

    /**
     * A reference to the tvReturnDecisionTitle textView.
     */
    @NonNull
    public final TextView tvReturnDecisionTitle;

    /**
     * A reference to the tvReturnOptionTitle textView.
     */
    @NonNull
    public final TextView tvReturnOptionTitle;

    private ReturnDecisionBinding(@NonNull CardView rootView, @NonNull Barrier barrierOption1,
            @NonNull Barrier barrierOption2, @NonNull Barrier barrierOption3,
            @NonNull Button btnOption1, @NonNull Button btnOption2, @NonNull Button btnOption3,
            @NonNull ClickableSpanView csvLearnMoreOption1,
            @NonNull ClickableSpanView csvLearnMoreOption2,
            @NonNull ClickableSpanView csvLearnMoreOption3,
            @NonNull ClickableSpanView csvReturnCoverageDesc,
            @NonNull ClickableSpanView csvReturnDecisionDesc,
            @NonNull ExpansionStatusIndicatorView esivLearnMoreOption1,
            @NonNull ExpansionStatusIndicatorView esivLearnMoreOption2,
            @NonNull ExpansionStatusIndicatorView esivLearnMoreOption3,
            @NonNull ExpansionStatusIndicatorView esivReturnCoverage,
            @NonNull ViewReturnDecisionBorderBinding includeBorderOption1,
            @NonNull ViewReturnDecisionBorderBinding includeBorderOption2,
            @NonNull TextView tvReturnCoverage, @NonNull TextView tvReturnDecisionTitle,
            @NonNull TextView tvReturnOptionTitle) {
        // The root is kept privately and exposed only through getRoot, while the child views are
        // public final fields that callers read directly.
        this.rootView = rootView;
        this.barrierOption1 = barrierOption1;
        this.barrierOption2 = barrierOption2;
        this.barrierOption3 = barrierOption3;
        this.btnOption1 = btnOption1;
        this.btnOption2 = btnOption2;
        this.btnOption3 = btnOption3;
        this.csvLearnMoreOption1 = csvLearnMoreOption1;
        this.csvLearnMoreOption2 = csvLearnMoreOption2;
        this.csvLearnMoreOption3 = csvLearnMoreOption3;
        this.csvReturnCoverageDesc = csvReturnCoverageDesc;
        this.csvReturnDecisionDesc = csvReturnDecisionDesc;
        this.esivLearnMoreOption1 = esivLearnMoreOption1;
        this.esivLearnMoreOption2 = esivLearnMoreOption2;
        this.esivLearnMoreOption3 = esivLearnMoreOption3;
        this.esivReturnCoverage = esivReturnCoverage;
        this.includeBorderOption1 = includeBorderOption1;
        this.includeBorderOption2 = includeBorderOption2;
        this.tvReturnCoverage = tvReturnCoverage;
        this.tvReturnDecisionTitle = tvReturnDecisionTitle;
        this.tvReturnOptionTitle = tvReturnOptionTitle;
    }

    /**
     * Returns the view that bind cast to CardView, so callers get the concrete root type without
     * casting again.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflates ReturnDecisionBinding.
     *
     * @param inflater
     *         The LayoutInflater used to inflate the binding layout.
     */
    @NonNull
    public static ReturnDecisionBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the inflater has no parent to build LayoutParams for the
        // root, so the layout_ attributes on the XML root are not applied until the view is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates ReturnDecisionBinding.
     *
     * @param inflater
     *         The LayoutInflater used to inflate the binding layout.
     * @param parent
     *         Optional view to be the parent of the generated hierarchy.
     * @param attachToParent
     *         Whether the inflated hierarchy should be attached to the
     *         parent parameter. If false, root is only used to create the
     *         correct subclass of LayoutParams for the root view in the XML.
     */
    @NonNull
    public static ReturnDecisionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false here, so inflate returns the layout's own root rather
        // than the parent; parent, when given, is still used to build the root's LayoutParams.
        View root = inflater.inflate(R.layout.return_decision, parent, false);
        if (attachToParent) {
            // Attaching is done by hand after inflation, which requires a non-null parent whenever
            // attachToParent is true; a null parent in that case fails at this call.
            parent.addView(root);
        }
        // Both the attached and the detached path go through bind, so the same required views are
        // checked either way.
        return bind(root);
    }

    /**
     * Binds the given ReturnDecisionBinding.
     *
     * @param rootView
     *         The view to which to bind the binding class.
     */
    @NonNull
    public static ReturnDecisionBinding bind(@NonNull View rootView) {
        // Always holds the ID of the lookup just made, so after a break it identifies exactly the
        // view that was not found.
        int id;
        // Any break leaves this labeled block and skips the return, falling through to the error
        // path below; reaching the return means every required lookup succeeded.
        missingId:
        {
            // Barrier is a ConstraintLayout helper but is still a View with an ID, so it is found
            // and checked like the other children.
            id = R.id.barrier_option_1;
            // The lookups run top to bottom and stop at the first null, so if both
            // barrier_option_1 and btn_option_2 were missing, only barrier_option_1 would be
            // reported.
            Barrier barrierOption1 = ViewBindings.findChildViewById(rootView, id);
            if (barrierOption1 == null) {
                break missingId;
            }
            id = R.id.barrier_option_2;
            Barrier barrierOption2 = ViewBindings.findChildViewById(rootView, id);
            if (barrierOption2 == null) {
                break missingId;
            }
            id = R.id.barrier_option_3;
            Barrier barrierOption3 = ViewBindings.findChildViewById(rootView, id);
            if (barrierOption3 == null) {
                break missingId;
            }
            id = R.id.btn_option_1;
            Button btnOption1 = ViewBindings.findChildViewById(rootView, id);
            if (btnOption1 == null) {
                break missingId;
            }
            id = R.id.btn_option_2;
            Button btnOption2 = ViewBindings.findChildViewById(rootView, id);
            if (btnOption2 == null) {
                break missingId;
            }
            id = R.id.btn_option_3;
            Button btnOption3 = ViewBindings.findChildViewById(rootView, id);
            if (btnOption3 == null) {
                break missingId;
            }
            id = R.id.csv_learn_more_option_1;
            ClickableSpanView csvLearnMoreOption1 = ViewBindings.findChildViewById(rootView, id);
            if (csvLearnMoreOption1 == null) {
                break missingId;
            }
            id = R.id.csv_learn_more_option_2;
            ClickableSpanView csvLearnMoreOption2 = ViewBindings.findChildViewById(rootView, id);
            if (csvLearnMoreOption2 == null) {
                break missingId;
            }
            id = R.id.csv_learn_more_option_3;
            ClickableSpanView csvLearnMoreOption3 = ViewBindings.findChildViewById(rootView, id);
            if (csvLearnMoreOption3 == null) {
                break missingId;
            }
            id = R.id.csv_return_coverage_desc;
            ClickableSpanView csvReturnCoverageDesc = ViewBindings.findChildViewById(rootView, id);
            if (csvReturnCoverageDesc == null) {
                break missingId;
            }
            id = R.id.csv_return_decision_desc;
            ClickableSpanView csvReturnDecisionDesc = ViewBindings.findChildViewById(rootView, id);
            if (csvReturnDecisionDesc == null) {
                break missingId;
            }
            id = R.id.esiv_learn_more_option_1;
            ExpansionStatusIndicatorView esivLearnMoreOption1 = ViewBindings.findChildViewById(rootView, id);
            if (esivLearnMoreOption1 == null) {
                break missingId;
            }
            id = R.id.esiv_learn_more_option_2;
            ExpansionStatusIndicatorView esivLearnMoreOption2 = ViewBindings.findChildViewById(rootView, id);
            if (esivLearnMoreOption2 == null) {
                break missingId;
            }
            id = R.id.esiv_learn_more_option_3;
            ExpansionStatusIndicatorView esivLearnMoreOption3 = ViewBindings.findChildViewById(rootView, id);
            if (esivLearnMoreOption3 == null) {
                break missingId;
            }
            id = R.id.esiv_return_coverage;
            ExpansionStatusIndicatorView esivReturnCoverage = ViewBindings.findChildViewById(rootView, id);
            if (esivReturnCoverage == null) {
                break missingId;
            }
            id = R.id.include_border_option_1;
            // The include's root is found as a plain View, because its content is bound separately
            // by ViewReturnDecisionBorderBinding.bind below.
            View includeBorderOption1 = ViewBindings.findChildViewById(rootView, id);
            if (includeBorderOption1 == null) {
                break missingId;
            }
            // Runs only after the null check above, so the nested bind never receives a null root.
            ViewReturnDecisionBorderBinding binding_includeBorderOption1 = ViewReturnDecisionBorderBinding
                    .bind(includeBorderOption1);

            // The second include uses the same border layout but has its own ID, so it gets its
            // own nested binding instance from a different root view.
            id = R.id.include_border_option_2;
            View includeBorderOption2 = ViewBindings.findChildViewById(rootView, id);
            if (includeBorderOption2 == null) {
                break missingId;
            }
            ViewReturnDecisionBorderBinding binding_includeBorderOption2 = ViewReturnDecisionBorderBinding
                    .bind(includeBorderOption2);

            // The text views are looked up after the includes, so a missing include is reported
            // before any of them is checked.
            id = R.id.tv_return_coverage;
            TextView tvReturnCoverage = ViewBindings.findChildViewById(rootView, id);
            if (tvReturnCoverage == null) {
                break missingId;
            }
            id = R.id.tv_return_decision_title;
            TextView tvReturnDecisionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvReturnDecisionTitle == null) {
                break missingId;
            }
            id = R.id.tv_return_option_title;
            TextView tvReturnOptionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvReturnOptionTitle == null) {
                break missingId;
            }

            // The cast assumes the view passed to bind is a CardView; any other root type fails
            // here with a ClassCastException, which happens only after every child lookup has
            // passed.
            return new ReturnDecisionBinding((CardView) rootView, barrierOption1, barrierOption2,
                                             barrierOption3, btnOption1, btnOption2, btnOption3,
                                             csvLearnMoreOption1, csvLearnMoreOption2,
                                             csvLearnMoreOption3, csvReturnCoverageDesc,
                                             csvReturnDecisionDesc, esivLearnMoreOption1,
                                             esivLearnMoreOption2, esivLearnMoreOption3,
                                             esivReturnCoverage, binding_includeBorderOption1,
                                             binding_includeBorderOption2, tvReturnCoverage,
                                             tvReturnDecisionTitle, tvReturnOptionTitle);
        }
        // Turns the numeric ID left in id into its full resource name, for example a missing
        // tv_return_option_title yields a package:id/tv_return_option_title style name instead of
        // a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure comes out as a NullPointerException whose message is the fixed prefix joined
        // with the resource name, so the log shows which required view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

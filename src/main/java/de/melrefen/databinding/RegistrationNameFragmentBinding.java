package de.melrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.melrefen.R;
import de.melrefen.ui.views.RobotoBoldTextView;
import de.melrefen.ui.views.RobotoRegularTextView;

/**
 * A view binding for the registration_name_fragment layout XML file.
 */
public final class RegistrationNameFragmentBinding implements ViewBinding {

    /**
     * The root view of this binding.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A reference to the next button.
     */
    @NonNull
    public final Button btnNext;

    /**
     * A reference to the first name editText.
     */
    @NonNull
    public final TextInputEditText etFirstName;

    /**
     * A reference to the last name editText.
     */
    @NonNull
    public final TextInputEditText etLastName;

    /**
     * A reference to the first name textInputLayout.
     */
    @NonNull
    public final TextInputLayout inputLayoutFirstName;

    /**
     * A reference to the last name textInputLayout.
     */
    @NonNull
    public final TextInputLayout inputLayoutLastName;

    /**
     * A reference to the radio textInputLayout.
     */
    @NonNull
    public final TextInputLayout radioTextInputLayout;

    /**
     * A reference to the female radio button.
     */
    @NonNull
    public final RadioButton rbFemale;

    /**
     * A reference to the male radio button.
     */
    @NonNull
    public final RadioButton rbMale;

    /**
     * A reference to the radio group.
     */
    @NonNull
    public final RadioGroup rgGender;

    /**
     * A reference to the term and conditions textView.
     */
    @NonNull
    public final RobotoRegularTextView termsAndCondationsTextview;

    /**
     * A reference to the go to login relative layout.
     */
    @NonNull
    public final RelativeLayout txtGotoLogin;

    /**
     * A reference to the text login.
     */
    @NonNull
    public final RobotoBoldTextView txtLogin;

    /**
     * Only bind calls this, after every view below has been found, so no field is ever null once
     * the object exists.
     */
    private RegistrationNameFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnNext, @NonNull TextInputEditText etFirstName,
            @NonNull TextInputEditText etLastName, @NonNull TextInputLayout inputLayoutFirstName,
            @NonNull TextInputLayout inputLayoutLastName,
            @NonNull TextInputLayout radioTextInputLayout, @NonNull RadioButton rbFemale,
            @NonNull RadioButton rbMale, @NonNull RadioGroup rgGender,
            @NonNull RobotoRegularTextView termsAndCondationsTextview,
            @NonNull RelativeLayout txtGotoLogin, @NonNull RobotoBoldTextView txtLogin) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.etFirstName = etFirstName;
        this.etLastName = etLastName;
        this.inputLayoutFirstName = inputLayoutFirstName;
        this.inputLayoutLastName = inputLayoutLastName;
        this.radioTextInputLayout = radioTextInputLayout;
        this.rbFemale = rbFemale;
        this.rbMale = rbMale;
        this.rgGender = rgGender;
        this.termsAndCondationsTextview = termsAndCondationsTextview;
        this.txtGotoLogin = txtGotoLogin;
        this.txtLogin = txtLogin;
    }

    /**
     * Returns the same ConstraintLayout that bind received, so callers can hand it to a fragment
     * or activity as its content view.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates RegistrationNameFragmentBinding.
     *
     * @param inflater
     *         The LayoutInflater used to inflate the binding layout.
     */
    @NonNull
    public static RegistrationNameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root view gets no LayoutParams from a container; the caller must
        // supply them when adding it somewhere.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates RegistrationNameFragmentBinding.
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
    public static RegistrationNameFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached, and attaching is done by hand below, so bind
        // always receives the layout's own root and not the parent.
        View root = inflater.inflate(R.layout.registration_name_fragment, parent, false);
        // When attachToParent is true, parent must not be null; a null parent here throws a
        // NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after attaching, so a missing view is reported only after the hierarchy has already
        // been added to parent.
        return bind(root);
    }

    /**
     * Binds the given RegistrationNameFragmentBinding.
     *
     * @param rootView
     *         The view to which to bind the binding class.
     */
    @NonNull
    public static RegistrationNameFragmentBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress; after a break it names the first view that was
        // not found.
        int id;
        // Each failed lookup breaks out of this block, skipping the return and reaching the
        // exception below. Views are checked in this fixed order, so only the first missing one is
        // reported.
        missingId:
        {
            id = R.id.btn_next;
            Button btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }
            id = R.id.et_first_name;
            TextInputEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
            if (etFirstName == null) {
                break missingId;
            }
            id = R.id.et_last_name;
            TextInputEditText etLastName = ViewBindings.findChildViewById(rootView, id);
            if (etLastName == null) {
                break missingId;
            }
            id = R.id.inputLayout_first_name;
            TextInputLayout inputLayoutFirstName = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutFirstName == null) {
                break missingId;
            }
            id = R.id.inputLayout_last_name;
            TextInputLayout inputLayoutLastName = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutLastName == null) {
                break missingId;
            }
            id = R.id.radio_text_input_layout;
            TextInputLayout radioTextInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (radioTextInputLayout == null) {
                break missingId;
            }
            id = R.id.rb_female;
            RadioButton rbFemale = ViewBindings.findChildViewById(rootView, id);
            if (rbFemale == null) {
                break missingId;
            }
            id = R.id.rb_male;
            RadioButton rbMale = ViewBindings.findChildViewById(rootView, id);
            if (rbMale == null) {
                break missingId;
            }
            id = R.id.rg_gender;
            RadioGroup rgGender = ViewBindings.findChildViewById(rootView, id);
            if (rgGender == null) {
                break missingId;
            }
            id = R.id.terms_and_condations_textview;
            RobotoRegularTextView termsAndCondationsTextview = ViewBindings.findChildViewById(rootView, id);
            if (termsAndCondationsTextview == null) {
                break missingId;
            }
            id = R.id.txt_goto_login;
            RelativeLayout txtGotoLogin = ViewBindings.findChildViewById(rootView, id);
            if (txtGotoLogin == null) {
                break missingId;
            }
            id = R.id.txt_login;
            RobotoBoldTextView txtLogin = ViewBindings.findChildViewById(rootView, id);
            if (txtLogin == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; binding any other view
            // type throws ClassCastException even when all child IDs are present.
            return new RegistrationNameFragmentBinding((ConstraintLayout) rootView, btnNext,
                                                       etFirstName, etLastName,
                                                       inputLayoutFirstName, inputLayoutLastName,
                                                       radioTextInputLayout, rbFemale, rbMale,
                                                       rgGender, termsAndCondationsTextview,
                                                       txtGotoLogin, txtLogin);
        }
        // Turns the numeric ID into its full resource name, for example package:id/btn_next, so
        // the message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is a mismatch between layout and binding, so it fails at bind time
        // instead of leaving a null field to fail later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the views of the name_activity layout: first and last name text fields
 * with their input layouts, a gender radio group with two radio buttons, an update button, a
 * progress container and an included toolbar. The inflate overloads build the tree and call bind.
 * bind finds each required view by id in a fixed order, then wraps the toolbar container in a
 * ToolbarBinding. A NullPointerException naming the first missing id is thrown if any view is
 * absent.
 */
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.melrefen.R;

public final class NameActivityBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnUpdate;

    @NonNull
    public final TextInputEditText etFirstName;

    /**
     * Each TextInputEditText is bound separately from its TextInputLayout, so callers can read
     * text from the field and set state on the layout.
     */
    @NonNull
    public final TextInputEditText etLastName;

    @NonNull
    public final RelativeLayout indeterminateProgressBar;

    @NonNull
    public final TextInputLayout inputLayoutFirstName;

    @NonNull
    public final TextInputLayout inputLayoutLastName;

    @NonNull
    public final TextInputLayout radioTextInputLayout;

    /**
     * rbFemale and rbMale are looked up across the whole tree by their own ids, not through
     * rgGender.
     */
    @NonNull
    public final RadioButton rbFemale;

    @NonNull
    public final RadioButton rbMale;

    @NonNull
    public final RadioGroup rgGender;

    @NonNull
    public final ToolbarBinding toolbarContainer;

    /**
     * Private; instances come only from bind after every view, including the toolbar container,
     * was found.
     */
    private NameActivityBinding(@NonNull RelativeLayout rootView, @NonNull Button btnUpdate,
            @NonNull TextInputEditText etFirstName, @NonNull TextInputEditText etLastName,
            @NonNull RelativeLayout indeterminateProgressBar,
            @NonNull TextInputLayout inputLayoutFirstName,
            @NonNull TextInputLayout inputLayoutLastName,
            @NonNull TextInputLayout radioTextInputLayout, @NonNull RadioButton rbFemale,
            @NonNull RadioButton rbMale, @NonNull RadioGroup rgGender,
            @NonNull ToolbarBinding toolbarContainer) {
        this.rootView = rootView;
        this.btnUpdate = btnUpdate;
        this.etFirstName = etFirstName;
        this.etLastName = etLastName;
        this.indeterminateProgressBar = indeterminateProgressBar;
        this.inputLayoutFirstName = inputLayoutFirstName;
        this.inputLayoutLastName = inputLayoutLastName;
        this.radioTextInputLayout = radioTextInputLayout;
        this.rbFemale = rbFemale;
        this.rbMale = rbMale;
        this.rgGender = rgGender;
        this.toolbarContainer = toolbarContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    @SuppressWarnings("unused")
    public static NameActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NameActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false; parent, if non-null, is used only to build layout
        // params.
        View root = inflater.inflate(R.layout.name_activity, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent would fail here, so callers that attach must
            // pass a parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NameActivityBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so a break leaves it naming the missing view.
        int id;
        // Ends in a return; the code after it runs only when a lookup breaks out.
        missingId: {
            id = R.id.btn_update;
            Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
            if (btnUpdate == null) {
                break missingId;
            }

            id = R.id.et_first_name;
            // The result of findChildViewById is cast to TextInputEditText on assignment; a plain
            // EditText under this id would throw a ClassCastException.
            TextInputEditText etFirstName = ViewBindings.findChildViewById(rootView, id);
            if (etFirstName == null) {
                break missingId;
            }

            id = R.id.et_last_name;
            TextInputEditText etLastName = ViewBindings.findChildViewById(rootView, id);
            if (etLastName == null) {
                break missingId;
            }

            id = R.id.indeterminateProgressBar;
            RelativeLayout indeterminateProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (indeterminateProgressBar == null) {
                break missingId;
            }

            id = R.id.input_layout_first_name;
            TextInputLayout inputLayoutFirstName = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutFirstName == null) {
                break missingId;
            }

            id = R.id.input_layout_last_name;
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
            // Found independently of the two radio buttons; the check that they sit inside it is
            // left to the layout.
            RadioGroup rgGender = ViewBindings.findChildViewById(rootView, id);
            if (rgGender == null) {
                break missingId;
            }

            id = R.id.toolbar_container;
            // Held as a plain View until it is wrapped in a binding below.
            View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (toolbarContainer == null) {
                break missingId;
            }
            // Called only after the container was found, so the toolbar binding works on an
            // existing subtree.
            ToolbarBinding binding_toolbarContainer = ToolbarBinding.bind(toolbarContainer);

            // The root is cast to RelativeLayout last; a layout with a different root type throws
            // here.
            return new NameActivityBinding((RelativeLayout) rootView, btnUpdate, etFirstName,
                    etLastName, indeterminateProgressBar, inputLayoutFirstName, inputLayoutLastName,
                    radioTextInputLayout, rbFemale, rbMale, rgGender, binding_toolbarContainer);
        }
        // Builds the error text from the resource name of the id that failed, e.g. one ending in
        // id/rb_male.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the package_number_dialog layout, giving typed access to a CustomButton, five RadioButtons
 * and a RadioGroup. Both inflate overloads end in bind. bind checks the seven views in a fixed
 * order and aborts at the first missing id with a NullPointerException carrying that id's resource
 * name. A binding is constructed only once every lookup has returned a view, and getRoot returns
 * the RelativeLayout the tree was built from.
 */
package de.melrefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.melrefen.R;
import de.melrefen.ui.views.CustomButton;

public final class PackageNumberDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CustomButton btnSelectNumberOfPackages;

    @NonNull
    public final RadioButton packetNumber1;

    @NonNull
    public final RadioButton packetNumber2;

    @NonNull
    public final RadioButton packetNumber3;

    @NonNull
    public final RadioButton packetNumber4;

    @NonNull
    public final RadioButton packetNumber5;

    /**
     * Found by its own id, independently of the five RadioButtons. bind does not check which of
     * them sit inside this group.
     */
    @NonNull
    public final RadioGroup packetRadioGroup;

    private PackageNumberDialogBinding(@NonNull RelativeLayout rootView,
        @NonNull CustomButton btnSelectNumberOfPackages, @NonNull RadioButton packetNumber1,
        @NonNull RadioButton packetNumber2, @NonNull RadioButton packetNumber3,
        @NonNull RadioButton packetNumber4, @NonNull RadioButton packetNumber5,
        @NonNull RadioGroup packetRadioGroup) {
        this.rootView = rootView;
        this.btnSelectNumberOfPackages = btnSelectNumberOfPackages;
        this.packetNumber1 = packetNumber1;
        this.packetNumber2 = packetNumber2;
        this.packetNumber3 = packetNumber3;
        this.packetNumber4 = packetNumber4;
        this.packetNumber5 = packetNumber5;
        this.packetRadioGroup = packetRadioGroup;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PackageNumberDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root's layout_* attributes have no
        // container to resolve against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PackageNumberDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false regardless of the flag. Attaching is done separately
        // below so that bind always receives the inflated root itself.
        View root = inflater.inflate(R.layout.package_number_dialog, parent, false);
        // A true flag with a null parent would call addView on null, so callers must pair true
        // with a real parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PackageNumberDialogBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup. For example, if packet_number_3 is absent, id still
        // holds R.id.packet_number_3 at the break, so the message names that view and not
        // packet_number_1 or packet_number_2, which were found.
        missingId: {
            id = R.id.btn_select_number_of_packages;
            // The generic lookup is cast to CustomButton on assignment. A view of another class
            // under this id fails with ClassCastException, not with the missing-view message.
            CustomButton btnSelectNumberOfPackages = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectNumberOfPackages == null) {
                break missingId;
            }

            id = R.id.packet_number_1;
            RadioButton packetNumber1 = ViewBindings.findChildViewById(rootView, id);
            if (packetNumber1 == null) {
                break missingId;
            }

            id = R.id.packet_number_2;
            RadioButton packetNumber2 = ViewBindings.findChildViewById(rootView, id);
            if (packetNumber2 == null) {
                break missingId;
            }

            id = R.id.packet_number_3;
            RadioButton packetNumber3 = ViewBindings.findChildViewById(rootView, id);
            if (packetNumber3 == null) {
                break missingId;
            }

            id = R.id.packet_number_4;
            RadioButton packetNumber4 = ViewBindings.findChildViewById(rootView, id);
            if (packetNumber4 == null) {
                break missingId;
            }

            id = R.id.packet_number_5;
            RadioButton packetNumber5 = ViewBindings.findChildViewById(rootView, id);
            if (packetNumber5 == null) {
                break missingId;
            }

            id = R.id.packet_radio_group;
            RadioGroup packetRadioGroup = ViewBindings.findChildViewById(rootView, id);
            if (packetRadioGroup == null) {
                break missingId;
            }

            // The root cast to RelativeLayout is the last check. A different root type throws
            // ClassCastException even though all seven children were found.
            return new PackageNumberDialogBinding((RelativeLayout) rootView, btnSelectNumberOfPackages,
                    packetNumber1, packetNumber2, packetNumber3, packetNumber4, packetNumber5, packetRadioGroup);
        }
        // This code is reached only by a break. The resource name is looked up through the root's
        // Resources before throwing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

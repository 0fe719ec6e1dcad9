/*
 * Validation messages for the old and new password fields, filled by Gson; each array is null when
 * the JSON lacks its key.
 */
package at.android.melrefen.backend.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EditPasswordError implements Serializable {

    @SerializedName("new_password")
    private String[] mNewPassword;

    @SerializedName("old_password")
    private String[] mOldPassword;

    public String[] getNewPassword() {
        return mNewPassword;
    }

    public String[] getOldPassword() {
        return mOldPassword;
    }
}

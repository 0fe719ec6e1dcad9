/*
 * Holds per-field validation messages for user data, with each JSON key mapping to an array of
 * strings. A field whose key is absent stays null, so callers must null-check each getter before
 * reading messages. The class is Serializable because RegisterFormError, itself Serializable,
 * holds one.
 */
package at.android.melrefen.backend.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserError implements Serializable {

    @SerializedName("email")
    private String[] mEmail;

    @SerializedName("first_name")
    private String[] mFistName;

    @SerializedName("last_name")
    private String[] mLastName;

    @SerializedName("gender")
    private String[] mGender;

    @SerializedName("preferred_language")
    private String[] mPreferredLanguage;
    
    @SerializedName("terms_accepted")
    private String[] mTermsAccepted;
    

    public String[] getEmail() {
        return mEmail;
    }

    public String[] getFistName() {
        return mFistName;
    }

    public String[] getLastName() {
        return mLastName;
    }

    public String[] getGender() {
        return mGender;
    }

    public String[] getPreferredLanguage() {
        return mPreferredLanguage;
    }
    
    public String[] getTermsAccepted() {
		return mTermsAccepted;
	}
}

/*
 * Holds validation messages for each address field, filled by Gson from the JSON keys named in the
 * SerializedName annotations. Each field is an array, so one field can carry several messages, and
 * a key missing from the JSON leaves its array null. The getters return the stored arrays
 * themselves, so a caller that changes an array changes this object too.
 */
package at.android.melrefen.backend.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An address error returned with a response
 */
public class AddressError implements Serializable {
    @SerializedName("street")
    private String[] mStreet;
    @SerializedName("house_number")
    private String[] mNr;
    @SerializedName("additional_info")
    private String[] mAdditionalInfo;
    @SerializedName("postal_code")
    private String[] mPostalCode;
    @SerializedName("city")
    private String[] mCity;
    @SerializedName("country")
    private String[] mCountry;
    @SerializedName("first_name")
    private String[] mFirstName;
    @SerializedName("last_name")
    private String[] mLastName;

    public String[] getStreet() {
        return mStreet;
    }

    public String[] getNr() {
        return mNr;
    }

    public String[] getAdditionalInfo() {
        return mAdditionalInfo;
    }

    public String[] getPostalCode() {
        return mPostalCode;
    }

    public String[] getCity() {
        return mCity;
    }

    public String[] getCountry() {
        return mCountry;
    }

    public String[] getFirstName() {
        return mFirstName;
    }

    public String[] getLastName() {
        return mLastName;
    }
}

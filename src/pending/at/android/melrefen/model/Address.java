/*
 * Serializable, Gson-mapped postal address for the checkout, with static helpers that store the
 * current address in MelrefenPreferences and announce the change on the event bus. Id and
 * marketplace are final and set only through the constructor, while the other fields are read
 * through getters. getFullAddress and isValid derive display text and completeness from the stored
 * parts.
 */
package at.android.melrefen.model;

import android.content.Context;
import android.text.TextUtils;

import at.android.melrefen.model.events.EventAddressDataUpdated;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import unnamed.DimensionConverter;
import unnamed.EventBus;

public class Address implements Serializable {

    @SerializedName("id")
    private final Long mId;

    @SerializedName("marketplace")
    private final String mMarketplace;

    @SerializedName("street")
    private String mStreet;

    @SerializedName("house_number")
    private String mNr;

    @SerializedName("additional_info")
    private String mAdditionalInfo;

    @SerializedName("postal_code")
    private String mPostalCode;

    @SerializedName("city")
    private String mCity;

    @SerializedName("country")
    private String mCountryCode;

    @SerializedName("country_name")
    private String mCountryName;

    @SerializedName("first_name")
    private String mFirstName;

    @SerializedName("last_name")
    private String mLastName;

    /**
     * Saves first, then posts, so subscribers that read preferences when the event arrives see the
     * new address. Passing null stores null and still posts an event carrying null.
     */
    public static void update(Address address) {
        MelrefenPreferences.getInstance().setAddress(address);
        EventBus.getDefault().post(new EventAddressDataUpdated(address));
    }

    /**
     * Clearing goes through update, so subscribers are told about the removal too.
     */
    public static void remove() {
        update(null);
    }

    /**
     * Argument order differs from field order, with street first and id and marketplace last;
     * mixing up the many String parameters still compiles.
     */
    public Address(String street, String countryCode, String countryName, String city, String nr, String additionalInfo, String postalCode, String firstName, String lastName, Long id, String mMarketplace) {
        mStreet = street;
        mCountryCode = countryCode;
        mCountryName = countryName;
        mCity = city;
        mNr = nr;
        mAdditionalInfo = additionalInfo;
        mPostalCode = postalCode;
        mFirstName = firstName;
        mLastName = lastName;
        mId = id;
        this.mMarketplace = mMarketplace;
    }

    public String getStreet() {
        return mStreet;
    }

    public String getNr() {
        return mNr;
    }

    public String getAdditionalInfo() {
        return mAdditionalInfo;
    }

    public String getPostalCode() {
        return mPostalCode;
    }

    public String getCity() {
        return mCity;
    }

    public String getCountryCode() {
        return mCountryCode;
    }

    public String getCountryName() {
        return mCountryName;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public String getLastName() {
        return mLastName;
    }

    public Long getId() {
        return mId;
    }

    public String getMarketplace() {
        return mMarketplace;
    }

    public String getFullAddress(Context context) {
        // Only the exact language code fr reverses the order; e.g. street Main and number 5 give
        // "5 Main" in French and "Main 5" otherwise. A null street or number appears as the text
        // null.
        String langParv = DimensionConverter.getLanguage(context);
        if (langParv.equals("fr")) {
            return mNr + " " + mStreet;
        } else {
            return mStreet + " " + mNr;
        }

    }

    @Override
    public String toString() {
        // Marketplace and country name are left out of this text.
        return "Address{" +
                "mStreet='" + mStreet + '\'' +
                ", mNr='" + mNr + '\'' +
                ", mAdditionalInfo='" + mAdditionalInfo + '\'' +
                ", mPostalCode='" + mPostalCode + '\'' +
                ", mCity='" + mCity + '\'' +
                ", mCountry='" + mCountryCode + '\'' +
                ", mFirstName='" + mFirstName + '\'' +
                ", mLastName='" + mLastName + '\'' +
                ", mId=" + mId +
                '}';
    }

    /**
     * Each of the six required fields must be non-null and non-empty; additional info, country and
     * ids are not checked.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(mStreet) &&
                !TextUtils.isEmpty(mNr) &&
                !TextUtils.isEmpty(mCity) &&
                !TextUtils.isEmpty(mFirstName) &&
                !TextUtils.isEmpty(mLastName) &&
                !TextUtils.isEmpty(mPostalCode);
    }
}

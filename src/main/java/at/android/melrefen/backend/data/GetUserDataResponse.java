/*
 * User profile as Gson fills it from the JSON keys named in the annotations. The getters return
 * the values as received, except gender, which is stored as the raw string and turned into a
 * Gender only when read.
 */
package at.android.melrefen.backend.data;

import at.android.melrefen.model.Gender;

import com.google.gson.annotations.SerializedName;

public class GetUserDataResponse{

    @SerializedName("email")
    private String mEmail;

    @SerializedName("first_name")
    private String mFirstName;

    @SerializedName("gender")
    private String mGender;

    @SerializedName("last_name")
    private String mLastName;

    /**
     * A missing id key leaves the primitive at 0, not null.
     */
    @SerializedName("id")
    private long mUserId;

    @SerializedName("language")
    private String mPreferredLanguage;

    @SerializedName("marketplace")
    private String mMarketplace;

    /**
     * The subscription is kept as a string, not mapped to a typed value.
     */
    @SerializedName("newsletter_subscription")
    private String mNewsletterSubscription;

    public long getUserId() {
        return mUserId;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public String getLastName() {
        return mLastName;
    }

    public String getPreferredLanguage(){
        return mPreferredLanguage;
    }

    /**
     * Converts the stored string with Gender.fromNameId on every call; the result is not cached.
     */
    public Gender getGender() {
        return Gender.fromNameId(mGender);
    }

    public String getMarketplace() {
        return mMarketplace;
    }

    public String getNewsletterSubscription() {
        return mNewsletterSubscription;
    }

    @Override
    public String toString() {
        // Prints all eight fields, including email and names, in a single line.
        return "GetUserDataResponse{" +
                "mUserId=" + mUserId +
                ", mEmail='" + mEmail + '\'' +
                ", mFirstName='" + mFirstName + '\'' +
                ", mLastName='" + mLastName + '\'' +
                ", mPreferredLanguage='" + mPreferredLanguage + '\'' +
                ", mGender='" + mGender + '\'' +
                ", mMarketplace='" + mMarketplace + '\'' +
                ", mNewsletterSubscription='" + mNewsletterSubscription + '\'' +
                '}';
    }
}

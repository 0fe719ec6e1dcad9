/*
 * An immutable holder of a user's email, names, password, gender, marketplace and title, plus
 * static helpers that change the stored copy. The full update is the one write path: it saves to
 * preferences, reads the record back and posts it as an event. The shorter update and remove both
 * funnel into it. getFullName and isValid derive their results from the held fields only.
 */
package at.android.melrefen.model;

import android.text.TextUtils;

import at.android.melrefen.model.events.EventPersonalDataUpdated;

import java.io.Serializable;

import unnamed.axq;

/**
 * Personal data is stored in MelrefenPreferences. The static update methods write it there and then
 * post an EventPersonalDataUpdated.
 */
public class PersonalData implements Serializable {

    private final String mEmail;
    private final String mFirstName;
    private final String mLastName;
    /**
     * Set only by the constructor; neither update method passes a password to preferences.
     */
    private final String mPassword;
    private final Gender mGender;
    private final String mMarketplace;
    private final String mTitle;

    public static void update(String email, String firstName, String lastName, Gender gender, String marketplace,  NewsletterSubscription newsletterSubscriptionScription) {
        MelrefenPreferences
                .getInstance()
                .updatePersonalData(email, firstName, lastName, gender, marketplace, newsletterSubscriptionScription);
        // The event carries the object read back after the write, so listeners get what
        // preferences now hold rather than the raw arguments.
        PersonalData personalData = MelrefenPreferences.getInstance().getPersonalData();
        axq.a().c(new EventPersonalDataUpdated(personalData));
    }

    /**
     * Keeps the currently stored app marketplace and forwards to the full update.
     */
    public static void update(String email, String firstName, String lastName, Gender gender, NewsletterSubscription subscription) {
        String marketplace = MelrefenPreferences.getInstance().getAppMarketplace();
        update(email, lastName, firstName, gender, marketplace, subscription);
    }

    public PersonalData(String email, String firstName, String lastName, String password, Gender gender, String title, String marketplace) {
        mEmail = email;
        mFirstName = firstName;
        mLastName = lastName;
        mPassword = password;
        mGender = gender;
        mMarketplace = marketplace;
        mTitle = title;
    }

    /**
     * Clears the record by writing nulls, UNSPECIFIED gender and no newsletter subscription. The
     * marketplace survives because the shorter update rereads it from preferences.
     */
    public static void remove() {
        update(null, null, null, Gender.UNSPECIFIED,  NewsletterSubscription.NOT_SUBSCRIBED);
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

    /**
     * There are no null checks, so a missing name shows up as the text null, for example "Anna
     * null".
     */
    public String getFullName() {
        return mFirstName + " " + mLastName;
    }

    public String getPassword() {
        return mPassword;
    }

    public Gender getGender() {
        return mGender;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getMarketplace() {
        return mMarketplace;
    }

    /**
     * UNSPECIFIED or any other gender fails, and so does a null or empty email. Names, title and
     * password are not checked.
     */
    public boolean isValid() {
        return (mGender == Gender.FEMALE  || mGender == Gender.MALE)
                && !TextUtils.isEmpty(mEmail);
    }
}

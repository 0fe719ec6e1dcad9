/*
 * Flattens what a registration needs into one immutable, serializable object. Identity fields are
 * copied from a PersonalData, alongside terms acceptance, preferred language, address, bank data
 * and the newsletter choice. The PersonalData getters are read once in the constructor, so later
 * changes to stored personal data do not reach an instance that already exists. Title and
 * marketplace are not carried over.
 */
package at.android.melrefen.model;

import java.io.Serializable;

public class RegistrationData implements Serializable {

    private final String mEmail;
    private final String mPassword;
    private final String mFirstName;
    private final String mLastName;
    private final Address mAddress;
    private final BankData mBankData;
    private final String mPreferredLanguage;
    private final Boolean mTermsAccepted;
    private final String mNewsletterSubscription;
    private final Gender mGender;

    /**
     * personalData and newsletterSubscription must be non-null, because both are dereferenced
     * here. The subscription is stored as the string from its getName, and the boolean is boxed
     * into a Boolean.
     */
    public RegistrationData(PersonalData personalData,
                            boolean termsAccepted,
                            String preferredLanguage,
                            BankData bankData,
                            Address address,
                            NewsletterSubscription newsletterSubscription) {
        mEmail = personalData.getEmail();
        mPassword = personalData.getPassword();
        mFirstName = personalData.getFirstName();
        mLastName = personalData.getLastName();
        mGender = personalData.getGender();
        mTermsAccepted = termsAccepted;
        mPreferredLanguage = preferredLanguage;
        mAddress = address;
        mBankData = bankData;
        mNewsletterSubscription = newsletterSubscription.getName();
    }

    public String getEmail() {
        return mEmail;
    }

    public String getPassword() {
        return mPassword;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public String getLastName() {
        return mLastName;
    }

    public Gender getGender() {
        return mGender;
    }

    public Address getAddress() {
        return mAddress;
    }

    public BankData getBankData() {
        return mBankData;
    }

    public String getPreferredLanguage() {
        return mPreferredLanguage;
    }

    public Boolean getTermsAccepted() {
        return mTermsAccepted;
    }

    public String getNewsletterSubscription() {
        return mNewsletterSubscription;
    }

    @Override
    public String toString() {
        return "RegisterFormData{" +
                "mEmail='" + mEmail + '\'' +
                ", mPassword='" + mPassword + '\'' +
                ", mFirstName='" + mFirstName + '\'' +
                ", mLastName='" + mLastName + '\'' +
                ", mGender=" + mGender +
                ", mAddress='" + mAddress + '\'' +
                ", mBankData='" + mBankData + '\'' +
                '}';
    }
}

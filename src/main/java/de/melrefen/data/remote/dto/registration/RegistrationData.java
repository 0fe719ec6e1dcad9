/*
 * Collects the registration input in mutable fields and parcels them in a fixed field order, with
 * the country as a nested Parcelable. It also turns the address fields into a RegisterAddress for
 * the request. Callers fill it through setters across several steps, so any field may still be
 * null. The Parcel constructor and writeToParcel must list the same twelve values in the same
 * order.
 */
package de.melrefen.data.remote.dto.registration;

import android.os.Parcel;
import android.os.Parcelable;

import de.melrefen.data.remote.dto.Country;

/**
 * What the registration screens collect step by step; handed between them in a Bundle under "at".
 * Kotlin callers use both the property form and the setters, so this stays a plain Java bean.
 */
public class RegistrationData implements Parcelable {

    /**
     * Gender strings offered as constants; the gender field itself accepts any string.
     */
    public static final String FEMALE_GENDER = "female";
    public static final String MALE_GENDER = "male";
    /**
     * Newsletter values; the field itself accepts any string.
     */
    public static final String NEWSLATTER_PENDING = "pending";
    public static final String NEWSLATTER_NO = "no";

    private String firstName;
    private String lastName;
    private String gender;
    private String street;
    private String houseNumber;
    /** The additional address line. */
    private String address;
    private String postCode;
    private String city;
    /**
     * Kept as the whole Country, but getRegistrationAddress sends only its id.
     */
    private Country country;
    private String email;
    /**
     * The password travels in the parcel along with the rest of the data.
     */
    private String password;
    private String newsLatterSubscription;

    public RegistrationData() {
    }

    /**
     * Reads the twelve values in the order writeToParcel wrote them. One step out of line shifts
     * every later field.
     */
    protected RegistrationData(Parcel in) {
        firstName = in.readString();
        lastName = in.readString();
        gender = in.readString();
        street = in.readString();
        houseNumber = in.readString();
        address = in.readString();
        postCode = in.readString();
        city = in.readString();
        // readParcelable needs Country's class loader to find its CREATOR. A null country written
        // by writeParcelable reads back as null.
        country = in.readParcelable(Country.class.getClassLoader());
        email = in.readString();
        password = in.readString();
        newsLatterSubscription = in.readString();
    }

    /**
     * The address as the registration request sends it; the country goes out as its code.
     */
    public RegisterAddress getRegistrationAddress() {
        // The additional address line goes in third, as additionalInfo, and the country becomes
        // its id. For example, a Country with id "de" sends "de", and with no country chosen the
        // country field is null.
        return new RegisterAddress(street, houseNumber, address, postCode, city,
                country != null ? country.getId() : null);
    }

    /**
     * Plain accessors with no checks, so any value, null included, is stored as given.
     */
    public String getFirstName() { return firstName; }
    public void setFirstName(String firstName) { this.firstName = firstName; }
    public String getLastName() { return lastName; }
    public void setLastName(String lastName) { this.lastName = lastName; }
    public String getGender() { return gender; }
    public void setGender(String gender) { this.gender = gender; }
    public String getStreet() { return street; }
    public void setStreet(String street) { this.street = street; }
    public String getHouseNumber() { return houseNumber; }
    public void setHouseNumber(String houseNumber) { this.houseNumber = houseNumber; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getPostCode() { return postCode; }
    public void setPostCode(String postCode) { this.postCode = postCode; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public Country getCountry() { return country; }
    public void setCountry(Country country) { this.country = country; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public String getNewsLatterSubscription() { return newsLatterSubscription; }
    public void setNewsLatterSubscription(String newsLatterSubscription) { this.newsLatterSubscription = newsLatterSubscription; }

    /**
     * The write order must match the read order in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(gender);
        dest.writeString(street);
        dest.writeString(houseNumber);
        dest.writeString(address);
        dest.writeString(postCode);
        dest.writeString(city);
        // Writes the country as a nested Parcelable at the ninth position, matching readParcelable
        // in the constructor.
        dest.writeParcelable(country, flags);
        dest.writeString(email);
        dest.writeString(password);
        dest.writeString(newsLatterSubscription);
    }

    @Override
    public int describeContents() {
        // No file descriptors are parcelled, so no content flags are set.
        return 0;
    }

    /**
     * Android finds this static field by name to rebuild the object, and it calls the Parcel
     * constructor.
     */
    public static final Creator<RegistrationData> CREATOR = new Creator<RegistrationData>() {
        @Override
        public RegistrationData createFromParcel(Parcel in) {
            return new RegistrationData(in);
        }

        @Override
        public RegistrationData[] newArray(int size) {
            return new RegistrationData[size];
        }
    };
}

/*
 * Country value with a short code and an English name, built either by Gson from "id" and "name"
 * or through the factories for four fixed countries. Ordering and equality both go by name only,
 * and getName(Context) turns the four known English names into localized resource strings.
 */
package at.android.melrefen.model;

import android.content.Context;

import at.android.melrefen.R;

import com.google.gson.annotations.SerializedName;

public class Country implements Comparable<Country> {

    public static final String AUSTRIA_CODE = "at";
    public static final String FRANCE_CODE = "fr";
    public static final String GERMANY_CODE = "de";
    public static final String UK_CODE = "gb";

    @SerializedName("id")
    private String mId;

    @SerializedName("name")
    private String mName;

    public Country() {
    }

    public static Country getAustria() {
        return new Country(AUSTRIA_CODE, "Austria");
    }

    public static Country getFrance() {
        return new Country(FRANCE_CODE, "France");
    }

    public static Country getGermany() {
        return new Country(GERMANY_CODE, "Germany");
    }

    public static Country getUK() {
        return new Country(UK_CODE, "United Kingdom");
    }

    public Country(String id, String name) {
        mId = id;
        mName = name;
    }

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    /**
     * Matches on the exact English name, not the code; any other name is returned unchanged. A
     * null name throws here.
     */
    public String getName(Context context) {
        if (mName.equals("Austria")) {
            return context.getString(R.string.country_austria);
        } else if (mName.equals("France")) {
            return context.getString(R.string.france);
        } else if (mName.equals("Germany")) {
            return context.getString(R.string.germany);
        } else if (mName.equals("United Kingdom")){
            return context.getString(R.string.united_kingdom);
        }else {
            return mName;
        }
    }

    /**
     * Sorts by name with String.compareTo, which is case-sensitive; a null name on either side
     * throws NullPointerException.
     */
    @Override
    public int compareTo(Country country) {
        return mName.compareTo(country.mName);
    }

    @Override
    public boolean equals(Object obj) {
        // Two countries are equal when their names match, even if their codes differ; null and
        // non-Country objects are never equal.
        if (obj instanceof Country) {
            return ((Country) obj).mName.equals(mName);
        }
        return false;
    }
}

package at.android.melrefen.model;

import android.content.Context;

import at.android.melrefen.R;

/**
 * The gender is a part of personal data.
 * The id is the string resource of the text shown for the gender,
 * while the name id is the key the gender is looked up by.
 */
public enum Gender {

    /**
     * Each entry pairs its lookup key with the string resource shown to the user.
     */
    MALE("male", R.string.gender_male), FEMALE("female", R.string.gender_female), UNSPECIFIED("unspecified", R.string.gender_unspecified);

    private final String mNameId;
    private final int mId;

    /**
     * The parameter names are swapped against the fields: id is the key and name the resource.
     */
    Gender(String id, int name) {
        mNameId = id;
        mId = name;
    }

    public String getNameId() {
        return mNameId;
    }

    public String getNameFromResource(Context context) {
        return context.getResources().getString(mId);
    }

    public int getId() {
        return mId;
    }

    /**
     * Unknown or null keys fall back to UNSPECIFIED instead of failing.
     */
    public static Gender fromNameId(String nameId) {
        for (Gender g : Gender.values()) {
            if (g.getNameId().equals(nameId)) {
                return g;
            }
        }
        return UNSPECIFIED;
    }
}

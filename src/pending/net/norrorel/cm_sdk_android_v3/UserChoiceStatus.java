package net.norrorel.cm_sdk_android_v3;

import I5.O5;

import androidx.annotation.Keep;

import ma.a_2;

@Keep
public enum UserChoiceStatus {
    /**
     * The status says only whether a choice exists, not what it was.
     */
    CHOICE_EXISTS,       // User choice exists
    CHOICE_DOESNT_EXIST; // User choice does not exist

    private static final a_2 ENTRIES = O5.a(values());

    public static a_2 getEntries() {
        return ENTRIES;
    }
}

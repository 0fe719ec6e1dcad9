package net.norrorel.cm_sdk_android_v3;

import I5.O5;

import androidx.annotation.Keep;

import ma.a_2;

@Keep
public enum ConsentStatus {
    CHOICE_DOESNT_EXIST,
    GRANTED,
    DENIED;

    private static final a_2 ENTRIES = O5.a(values());

    public static a_2 getEntries() {
        return ENTRIES;
    }

    /**
     * Only GRANTED counts as true; CHOICE_DOESNT_EXIST reads as false, the same as DENIED.
     */
    public final boolean toBoolean$cm_sdk_android_v3_release() {
        return (this == GRANTED);
    }
}

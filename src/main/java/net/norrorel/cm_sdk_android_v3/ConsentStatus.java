/*
 * Three-state consent answer in which only GRANTED converts to true, so DENIED and a missing
 * choice both read as false.
 */
package net.norrorel.cm_sdk_android_v3;

import kotlin.enums.EnumEntriesKt;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;

@Keep
public enum ConsentStatus {
    CHOICE_DOESNT_EXIST,
    GRANTED,
    DENIED;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public final boolean toBoolean$cm_sdk_android_v3_release() {
        return (this == GRANTED);
    }
}

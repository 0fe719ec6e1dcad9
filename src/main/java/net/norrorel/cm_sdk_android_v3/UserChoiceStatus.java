/*
 * Two-state marker for whether a user choice is stored. getEntries returns one list built once
 * from values() in declaration order.
 */
package net.norrorel.cm_sdk_android_v3;

import kotlin.enums.EnumEntriesKt;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;

@Keep
public enum UserChoiceStatus {
    CHOICE_EXISTS,       // User choice exists
    CHOICE_DOESNT_EXIST; // User choice does not exist

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}

/*
 * Two-value consent mode enum. Its static a() helper passes the fully qualified enum name, the
 * constants and their lowercase names to Qa.U_2.d and returns the result.
 */
package net.norrorel.cm_sdk_android_v3;

import I5.O5;
import I5.k0_2;

import Ma.b_2;
import Ma.i_2;

import T3.U_2;

import Ua.s_2;

import androidx.annotation.Keep;

import fa.h_2;

import java.lang.annotation.Annotation;

import ma.a_2;

@i_2
@Keep
public enum ConsentModeStatus {
    GRANTED, DENIED;

    private static final a_2 ENTRIES = O5.a(values());

    public static a_2 getEntries() {
        return ENTRIES;
    }

    public static final s_2 Companion = new s_2();
    public static final h_2 $cachedSerializer$delegate = k0_2.a(fa.i_2.PUBLICATION, new U_2(5));

    private static final b_2 _init_$_anonymous_() {
        // Names are matched to values() by position: GRANTED at index 0 gets "granted" and DENIED
        // at index 1 gets "denied", with one null annotation slot per constant.
        return Qa.U_2.d("net.norrorel.cm_sdk_android_v3.ConsentModeStatus", values(), new String[]{"granted", "denied"}, new Annotation[][]{null, null});
    }

    public static b_2 a() {
        return _init_$_anonymous_();
    }
    
}

/*
 * Lists four consent categories, one for analytics storage and three for ads. The static a()
 * helper passes the qualified enum name, the constants and their lowercase names to Qa.U_2.d.
 */
package net.norrorel.cm_sdk_android_v3;

import I5.O5;
import I5.k0_2;

import Ma.b_2;
import Ma.i_2;

import T3.U_2;

import Ua.t_2;

import androidx.annotation.Keep;

import fa.h_2;

import java.lang.annotation.Annotation;

import ma.a_2;

@i_2
@Keep
public enum ConsentType {
    ANALYTICS_STORAGE,
    AD_STORAGE,
    AD_USER_DATA,
    AD_PERSONALIZATION;

    private static final a_2 ENTRIES = O5.a(values());

    public static a_2 getEntries() {
        return ENTRIES;
    }

    public static final t_2 Companion = new t_2();
    public static final h_2 $cachedSerializer$delegate = k0_2.a(fa.i_2.PUBLICATION, new U_2(6));

    private static final b_2 _init_$_anonymous_() {
        // Both arrays line up with values() by index, so values()[2] is AD_USER_DATA and pairs
        // with "ad_user_data". A new constant needs one more name and one more null entry.
        return Qa.U_2.d("net.norrorel.cm_sdk_android_v3.ConsentType", values(), new String[]{"analytics_storage", "ad_storage", "ad_user_data", "ad_personalization"}, new Annotation[][]{null, null, null, null});
    }

    public static b_2 a() {
        return _init_$_anonymous_();
    }
    
}

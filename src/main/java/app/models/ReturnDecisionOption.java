/*
 * Lists six return decisions, split into user-chosen and automatic variants of donation, return
 * and trash. Each constant holds its snake_case wire string, which toString returns. The
 * serializer is created lazily once.
 */
package app.models;

import de.melrefen.mxapi.models.ReturnDecisionEnum$Companion;

import kotlin.LazyKt;

import kotlin.LazyThreadSafetyMode;

public enum ReturnDecisionOption {
    userDonation("user_donation"),
    userReturn("user_return"),
    userTrash("user_trash"),
    autoDonation("auto_donation"),
    autoReturn("auto_return"),
    autoTrash("auto_trash");

    public static final ReturnDecisionEnum$Companion Companion = new ReturnDecisionEnum$Companion();
    /**
     * PUBLICATION mode may run the factory more than once under contention, but only one
     * serializer is kept.
     */
    public static final Object cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            SerializerFactories.returnDecision);
    public final String value;

    ReturnDecisionOption(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return value;
    }
}

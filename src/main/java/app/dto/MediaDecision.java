/*
 * Lists five media outcomes, each either chosen by the user or applied automatically. The
 * serializer is created lazily in PUBLICATION mode, so concurrent first reads may each run the
 * factory, but only one result is kept.
 */
package app.dto;

import kotlin.LazyKt;

import de.melrefen.model.MediaDecision$Companion;

import kotlin.LazyThreadSafetyMode;

public enum MediaDecision {
    USER_DONATION,
    USER_RETURN,
    USER_TRASH,
    AUTO_DONATION,
    AUTO_RETURN;

    public static final MediaDecision$Companion Companion = new MediaDecision$Companion();
    public static final Object $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, MediaDecisionSerializerFactory.INSTANCE);

    MediaDecision() {
    }
}

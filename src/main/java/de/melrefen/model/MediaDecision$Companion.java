/*
 * Returns the serializer held in MediaDecision's lazy delegate, so the serializer is created on
 * the first call.
 */
package de.melrefen.model;

import kotlinx.serialization.KSerializer;

import app.dto.MediaDecision;

import kotlin.Lazy;

public final class MediaDecision$Companion {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) MediaDecision.$cachedSerializer$delegate).getValue();
    }
}

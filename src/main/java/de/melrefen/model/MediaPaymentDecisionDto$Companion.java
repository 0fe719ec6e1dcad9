/*
 * Gives callers the media payment decision DTO serializer by returning its shared singleton
 * instance.
 */
package de.melrefen.model;

import kotlinx.serialization.KSerializer;

import app.dto.MediaPaymentDecisionDtoSerializer;

public final class MediaPaymentDecisionDto$Companion {

    public final KSerializer serializer() {
        return MediaPaymentDecisionDtoSerializer.INSTANCE;
    }
}

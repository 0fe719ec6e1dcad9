/*
 * Gives callers the logistic provider DTO serializer by returning its single shared instance.
 */
package de.melrefen.model;

import kotlinx.serialization.KSerializer;

import app.dto.LogisticProviderDtoSerializer;

public final class LogisticProviderDto$Companion {

    public final KSerializer serializer() {
        return LogisticProviderDtoSerializer.INSTANCE;
    }
}

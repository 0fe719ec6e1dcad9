/*
 * Returns the shared singleton serializer that reads and writes order pickup DTOs.
 */
package de.melrefen.model;

import kotlinx.serialization.KSerializer;

import app.dto.OrderpickupDtoSerializer;

public final class OrderpickupDto$Companion {

    public final KSerializer serializer() {
        return OrderpickupDtoSerializer.INSTANCE;
    }
}

/*
 * Returns the shared singleton serializer that reads and writes fashion address DTOs.
 */
package de.melrefen.model;

import kotlinx.serialization.KSerializer;

import app.dto.FashionAddressDtoSerializer;

public final class FashionAddressDto$Companion {

    public final KSerializer serializer() {
        return FashionAddressDtoSerializer.INSTANCE;
    }
}

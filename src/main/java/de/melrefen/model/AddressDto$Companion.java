/*
 * Exposes the address DTO's serializer through a single shared serializer instance.
 */
package de.melrefen.model;

import kotlinx.serialization.KSerializer;

import app.dto.AddressDtoSerializer;

public final class AddressDto$Companion {

    public final KSerializer serializer() {
        return AddressDtoSerializer.INSTANCE;
    }
}

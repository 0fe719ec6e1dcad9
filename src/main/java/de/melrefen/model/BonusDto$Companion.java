/*
 * Returns the single shared serializer instance used for bonus DTOs.
 */
package de.melrefen.model;

import kotlinx.serialization.KSerializer;

import app.dto.BonusDtoSerializer;

public final class BonusDto$Companion {

    public final KSerializer serializer() {
        return BonusDtoSerializer.INSTANCE;
    }
}

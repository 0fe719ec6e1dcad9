/*
 * Forwards to Tracking's companion, so both routes return the same serializer.
 */
package de.melrefen.model;

import kotlinx.serialization.KSerializer;

import app.dto.Tracking;

public final class Tracking$Companion {

    public final KSerializer serializer() {
        return Tracking.Companion.serializer();
    }
}

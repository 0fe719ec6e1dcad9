/*
 * Returns the shared singleton serializer used for force-update data.
 */
package de.melrefen.inbound;

import serialization.KSerializer;

import app.startup.ForceUpdateSerializer;

public final class ForceUpdate$Companion {

    public final KSerializer serializer() {
        return ForceUpdateSerializer.INSTANCE;
    }
}

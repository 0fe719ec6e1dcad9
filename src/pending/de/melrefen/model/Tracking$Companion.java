package de.melrefen.model;

import serialization.KSerializer;

import app.dto.TrackingSerializer;

public final class Tracking$Companion {

    /**
     * Always returns the same shared serializer instance.
     */
    public final KSerializer serializer() {
        return TrackingSerializer.INSTANCE;
    }
}

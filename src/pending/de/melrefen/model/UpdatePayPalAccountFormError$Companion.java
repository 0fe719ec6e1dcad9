package de.melrefen.model;

import serialization.KSerializer;

import app.dto.UpdatePayPalAccountFormErrorSerializer;

public final class UpdatePayPalAccountFormError$Companion {
    /**
     * Always returns the same shared serializer instance.
     */
    public final KSerializer serializer() {
        return UpdatePayPalAccountFormErrorSerializer.instance;
    }
}

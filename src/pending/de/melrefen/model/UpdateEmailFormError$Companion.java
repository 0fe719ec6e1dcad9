package de.melrefen.model;

import serialization.KSerializer;

import app.dto.UpdateEmailFormErrorSerializer;

public final class UpdateEmailFormError$Companion {

    /**
     * Always returns the same shared serializer instance.
     */
    public final KSerializer serializer() {
        return UpdateEmailFormErrorSerializer.INSTANCE;
    }
}

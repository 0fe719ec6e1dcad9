package de.melrefen.model;

import serialization.KSerializer;

import app.dto.TermsAndConditionInfoSerializer;

public final class TermsAndConditionInfo$Companion {

    /**
     * Always returns the same shared serializer instance.
     */
    public final KSerializer serializer() {
        return TermsAndConditionInfoSerializer.INSTANCE;
    }
}

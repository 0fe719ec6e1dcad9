package de.melrefen.model;

import serialization.KSerializer;

import app.dto.ReturnDecisionSerializer;

public final class ReturnDecision$Companion {

    /**
     * Always returns the same shared serializer instance.
     */
    public final KSerializer serializer() {
        return ReturnDecisionSerializer.INSTANCE;
    }
}

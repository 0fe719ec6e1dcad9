package de.melrefen.model;

import serialization.KSerializer;

import app.dto.UpdateBankAccountFormErrorSerializer;

public final class UpdateBankAccountFormError$Companion {

    /**
     * Always returns the same shared serializer instance.
     */
    public final KSerializer serializer() {
        return UpdateBankAccountFormErrorSerializer.INSTANCE;
    }
}

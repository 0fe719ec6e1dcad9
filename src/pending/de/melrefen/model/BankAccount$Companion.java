package de.melrefen.model;

import serialization.KSerializer;

import app.dto.BankAccountSerializer;

public final class BankAccount$Companion {

    /**
     * Always returns the same shared serializer instance.
     */
    public final KSerializer serializer() {
        return BankAccountSerializer.instance;
    }
}

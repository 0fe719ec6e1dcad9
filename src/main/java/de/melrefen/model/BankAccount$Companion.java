/*
 * Returns the shared serializer singleton used to read and write bank accounts.
 */
package de.melrefen.model;

import kotlinx.serialization.KSerializer;

import app.dto.BankAccountSerializer;

public final class BankAccount$Companion {

    public final KSerializer serializer() {
        return BankAccountSerializer.INSTANCE;
    }
}

/*
 * Returns the shared singleton serializer that reads and writes fashion bank accounts.
 */
package de.melrefen.model;

import kotlinx.serialization.KSerializer;

import app.dto.FashionBankAccountSerializer;

public final class FashionBankAccount$Companion {

    public final KSerializer serializer() {
        return FashionBankAccountSerializer.INSTANCE;
    }
}

/*
 * Returns the shared singleton serializer that reads and writes bank account DTOs.
 */
package de.melrefen.model;

import kotlinx.serialization.KSerializer;

import app.dto.BankAccountDtoSerializer;

public final class BankAccountDto$Companion {

    public final KSerializer serializer() {
        return BankAccountDtoSerializer.INSTANCE;
    }
}

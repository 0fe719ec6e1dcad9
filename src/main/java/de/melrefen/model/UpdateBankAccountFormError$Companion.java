/*
 * Forwards to UpdateBankAccountFormError's companion, so both access routes return the same
 * serializer.
 */
package de.melrefen.model;

import kotlinx.serialization.KSerializer;

import app.dto.UpdateBankAccountFormError;

public final class UpdateBankAccountFormError$Companion {

    public final KSerializer serializer() {
        return UpdateBankAccountFormError.Companion.serializer();
    }
}

/*
 * Forwards to UpdateEmailFormError's companion, so both routes return the same serializer.
 */
package de.melrefen.model;

import kotlinx.serialization.KSerializer;

import app.dto.UpdateEmailFormError;

public final class UpdateEmailFormError$Companion {

    public final KSerializer serializer() {
        return UpdateEmailFormError.Companion.serializer();
    }
}

/*
 * Gives callers the password update form error serializer by returning its single shared instance.
 */
package de.melrefen.model;

import kotlinx.serialization.KSerializer;

import app.dto.UpdatePasswordFormErrorSerializer;

public final class UpdatePasswordFormError$Companion {
    public final KSerializer serializer() {
        return UpdatePasswordFormErrorSerializer.INSTANCE;
    }
}

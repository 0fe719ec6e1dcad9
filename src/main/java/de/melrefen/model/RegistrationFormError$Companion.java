/*
 * Gives callers the registration form error serializer by returning its single shared instance.
 */
package de.melrefen.model;

import kotlinx.serialization.KSerializer;

import app.dto.RegistrationFormErrorSerializer;

public final class RegistrationFormError$Companion {

    public final KSerializer serializer() {
        return RegistrationFormErrorSerializer.INSTANCE;
    }
}

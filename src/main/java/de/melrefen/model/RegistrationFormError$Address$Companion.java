/*
 * Returns the shared address serializer singleton for the address part of registration form
 * errors.
 */
package de.melrefen.model;

import kotlinx.serialization.KSerializer;

import app.dto.AddressSerializer;

public final class RegistrationFormError$Address$Companion {

    public final KSerializer serializer() {
        return AddressSerializer.INSTANCE;
    }
}

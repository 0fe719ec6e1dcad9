/*
 * Returns the shared user serializer singleton for registration form user errors.
 */
package de.melrefen.model;

import kotlinx.serialization.KSerializer;

import app.dto.UserSerializer;

public final class RegistrationFormError$User$Companion {

    public final KSerializer serializer() {
        return UserSerializer.INSTANCE;
    }
}

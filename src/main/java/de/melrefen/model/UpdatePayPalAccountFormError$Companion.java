/*
 * Gives callers the PayPal account update form error serializer by returning its single shared
 * instance.
 */
package de.melrefen.model;

import kotlinx.serialization.KSerializer;

import app.dto.UpdatePayPalAccountFormErrorSerializer;

public final class UpdatePayPalAccountFormError$Companion {
    public final KSerializer serializer() {
        return UpdatePayPalAccountFormErrorSerializer.INSTANCE;
    }
}

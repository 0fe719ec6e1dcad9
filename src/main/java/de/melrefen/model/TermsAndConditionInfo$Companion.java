/*
 * Forwards to TermsAndConditionInfo's companion, so both access routes return the same serializer.
 */
package de.melrefen.model;

import kotlinx.serialization.KSerializer;

import app.dto.TermsAndConditionInfo;

public final class TermsAndConditionInfo$Companion {

    public final KSerializer serializer() {
        return TermsAndConditionInfo.Companion.serializer();
    }
}

/*
 * Forwards to ReturnDecision's own companion, so both routes return the same serializer.
 */
package de.melrefen.model;

import kotlinx.serialization.KSerializer;

import app.dto.ReturnDecision;

public final class ReturnDecision$Companion {

    public final KSerializer serializer() {
        return ReturnDecision.Companion.serializer();
    }
}

package de.melrefen.model;

import serialization.KSerializer;

import de.melrefen.model.MediaDecision;

import stdlib.Lazy;

public final class MediaDecision$Companion {
    public final KSerializer serializer() {
        // Reads the lazy holder, so the serializer is built on first call and reused afterwards.
        return (KSerializer) ((Lazy) MediaDecision.publicationLazy).getValue();
    }
}

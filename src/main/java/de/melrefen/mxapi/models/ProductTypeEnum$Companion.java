package de.melrefen.mxapi.models;

/**
 * Companion holder of the generated enum/model class; the Java models only create it.
 */
public final class ProductTypeEnum$Companion {
}

/*
 * Declares an empty annotation with no elements, which the marker encoders wrap in descriptors.
 */
package app.checkout.shipping;

public @interface Marker {
}

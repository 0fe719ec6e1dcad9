/*
 * Empty checkout response type with no fields or behaviour of its own.
 */
package at.android.melrefen.backend.data;

public class CheckoutResponse {


}

/*
 * A CheckoutStep subtype with no members of its own, shared through the static instance field.
 */
package app.checkout2;

import app.checkout.shipping.CheckoutStep;

public final class EmptyCheckoutState extends CheckoutStep {
	public static final EmptyCheckoutState instance = new EmptyCheckoutState();
}

package app.checkout.shipping

/**
 * Step of the combined checkout (empty, payment decision, return decision, summary). Abstract
 * rather than sealed: the Java EmptyCheckoutState extends it.
 */
abstract class CheckoutStep

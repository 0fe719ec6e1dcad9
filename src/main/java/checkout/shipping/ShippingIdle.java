/*
 * Shared ShippingResult value with no data, exposed as INSTANCE for the idle case.
 */
package checkout.shipping;

public final class ShippingIdle extends ShippingResult {
    public static final ShippingIdle INSTANCE = new ShippingIdle();
}

/*
 * Serializable base type for shipping outcomes, extended by ShippingIdle and ShippingSuccess.
 */
package checkout.shipping;

import java.io.Serializable;

public abstract class ShippingResult implements Serializable {
}

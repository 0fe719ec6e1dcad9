/*
 * ShippingResult that carries a LogisticProviderDto in a final public field, set once by the
 * constructor.
 */
package checkout.shipping;

import app.dto.LogisticProviderDto;

public final class ShippingSuccess extends ShippingResult {
    public final LogisticProviderDto data;

    public ShippingSuccess(LogisticProviderDto data) {
        this.data = data;
    }
}

/*
 * Gives views an abstract base implementing PlaceholderContract, with NONE fixed at zero.
 */
package app.checkout.shipping;

import app.base.ViewBase;

public abstract class PlaceholderBase extends ViewBase implements PlaceholderContract {
    public static final int NONE = 0;
}

/*
 * Holds four shared ComposableLambda constants built once in the static initializer: the IDLE and
 * LOADING IconLambda constants and the SUCCESS and ERROR UpperCaseButtonLabelLambda constants.
 */
package checkout.shipping;

import compose.ComposableLambda;

public abstract class ShippingStateFlags {
    public static final ComposableLambda IDLE_FLAG;
    public static final ComposableLambda LOADING_FLAG;
    public static final ComposableLambda SUCCESS_FLAG;
    public static final ComposableLambda ERROR_FLAG;

    static {
        // Each constant gets false, a fixed integer and its lambda. No constant reads another, so
        // the order of these assignments does not matter.
        final IconLambda idleIcon = IconLambda.IDLE;
        IDLE_FLAG = new ComposableLambda(false, 307776803, idleIcon);
        final IconLambda loadingIcon = IconLambda.LOADING;
        LOADING_FLAG = new ComposableLambda(false, 955872524, loadingIcon);
        final UpperCaseButtonLabelLambda successLabel = UpperCaseButtonLabelLambda.SUCCESS;
        SUCCESS_FLAG = new ComposableLambda(false, 168917817, successLabel);
        final UpperCaseButtonLabelLambda errorLabel = UpperCaseButtonLabelLambda.ERROR;
        ERROR_FLAG = new ComposableLambda(false, -851108880, errorLabel);
    }
}

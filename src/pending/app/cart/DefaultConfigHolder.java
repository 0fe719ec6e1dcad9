/*
 * Holds one composable lambda wrapping ConstantPreviewLambda.instance, built once when the class
 * loads, with the given key and tracking off.
 */
package app.cart;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class DefaultConfigHolder {
    public static final ComposableLambdaImpl Default;

    static {
        ConstantPreviewLambda lambda = ConstantPreviewLambda.instance;
        Default = new ComposableLambdaImpl(1026383188, false, lambda);
    }
}

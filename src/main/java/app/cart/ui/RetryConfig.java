/*
 * Holds a public, mutable static retry limit, set to 5 at class load.
 */
package app.cart.ui;

public abstract class RetryConfig {

    public static int maxRetries;
    
    static {
        RetryConfig.maxRetries = 5;
    }
}

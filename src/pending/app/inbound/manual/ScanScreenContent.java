/*
 * Holds one T0.c_2, created at class load around OutlinedButtonContent.instance.
 */
package app.inbound.manual;

public abstract class ScanScreenContent {

    public static final T0.c_2 SCREEN_CONTENT = new T0.c_2(false, -391676321, OutlinedButtonContent.instance);
}

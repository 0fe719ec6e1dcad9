/*
 * Holds one T0.c_2, created at class load around HelpOutlineContent.instance.
 */
package app.inbound.manual;

public abstract class ScanOverlayContent {

    public static final T0.c_2 OVERLAY_CONTENT = new T0.c_2(false, 1801211761, HelpOutlineContent.instance);
}

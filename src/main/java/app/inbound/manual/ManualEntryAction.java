/*
 * Stateless ScanResult value with no fields, reached through the shared INSTANCE constant.
 */
package app.inbound.manual;

public final class ManualEntryAction implements ScanResult {
    public static final ManualEntryAction INSTANCE = new ManualEntryAction();
}

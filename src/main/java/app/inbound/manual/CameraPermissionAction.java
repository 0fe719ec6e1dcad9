/*
 * Stateless ScanResult value with no fields, shared through the INSTANCE constant.
 */
package app.inbound.manual;

public final class CameraPermissionAction implements ScanResult {
    public static final CameraPermissionAction INSTANCE = new CameraPermissionAction();
}

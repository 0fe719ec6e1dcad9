/*
 * Stateless ScanResult value; both toggle collectors wrap INSTANCE in a ResultStatus when their
 * flag is true.
 */
package app.inbound.manual;

public final class GalleryPickAction implements ScanResult {
    public static final GalleryPickAction INSTANCE = new GalleryPickAction();
}

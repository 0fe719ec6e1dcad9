package app.inbound.manual;

/**
 * What the media scan screen acts on next: a scanned item, manual entry, a gallery pick or the
 * camera permission.
 */
public interface ScanResult {
}

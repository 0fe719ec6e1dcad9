/*
 * Two ways of entering a code, each holding its lowercase string value.
 */
package analytics;

public enum ScanMethod {
    Barcode("barcode"),
    TypeIn("typein");

    public final String value;

    ScanMethod(String value) {
        this.value = value;
    }
}

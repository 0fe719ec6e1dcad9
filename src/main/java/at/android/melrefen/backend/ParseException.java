package at.android.melrefen.backend;

/**
 * An exception thrown when a response cannot be parsed
 */
public class ParseException extends Exception {
    private final int statusCode;
    private String errorMessage = null;

    /**
     * The status code is kept for callers and added to the message.
     */
    public ParseException(int statusCode) {
        super("Parse exception. Http status code:" + statusCode);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}

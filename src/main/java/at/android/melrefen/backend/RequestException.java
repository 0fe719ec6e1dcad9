/*
 * Wraps the exception behind a failed request, optionally with an HTTP status code; -1 marks a
 * missing code, which hasStatusCode checks.
 */
package at.android.melrefen.backend;

/**
 * An exception thrown when a request fails
 */
public class RequestException extends Exception {
    private int statusCode = -1;
    private String errorMessage = null;

    public RequestException(Exception e) {
        super(e);
    }

    public RequestException(Exception e, int statusCode) {
        super(e);
        this.statusCode = statusCode;
    }

    public boolean hasStatusCode() {
        return statusCode != -1;
    }

    public int getStatusCode() {
        return statusCode;
    }


}

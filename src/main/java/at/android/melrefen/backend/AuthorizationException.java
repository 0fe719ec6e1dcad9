package at.android.melrefen.backend;

/**
 * An authorization exception is thrown if an authorized API request fails
 */
public class AuthorizationException extends Exception {
}

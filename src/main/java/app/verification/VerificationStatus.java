/*
 * Enumerates four verification outcomes, including an in-progress LOADING state.
 */
package app.verification;

public enum VerificationStatus {
    SUCCESS,
    FAIL,
    ALREADY_VERIFIED,
    LOADING;
}

/*
 * Declares an empty abstract type with no members or behaviour.
 */
package app.verification;

public abstract class VerificationStatusSwitchMap {
}

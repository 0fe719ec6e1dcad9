/*
 * Declares an empty abstract type with no members or behaviour.
 */
package app.bankaccount;

public abstract class PaymentMethodSwitchMap {
}

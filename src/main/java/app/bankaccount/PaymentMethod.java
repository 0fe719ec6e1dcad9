/*
 * Enumerates the two payment methods, BANK and PAY_PAL, used here.
 */
package app.bankaccount;

public enum PaymentMethod {
    BANK ,
    PAY_PAL
}

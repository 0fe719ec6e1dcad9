/*
 * Thirteen PascalCase constants, so name() returns values such as ToPay or PaidPartially; Unknown
 * comes last.
 */
package app.orders.model

/** An order's status as the order screens show it; the API statuses map onto it, a missing one to Unknown. */
enum class OrderStatus {
    Pending, Arrived, Reviewed, Accepted, ToPay, PaidPartially, PaymentFailed, PaidAuto, Canceled, Completed, Open, Shipped, Unknown
}

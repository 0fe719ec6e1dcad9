package app.orders.model

/** A payout method of the account or an order (an [Iban], …). */
interface CartData

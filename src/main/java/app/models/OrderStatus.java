/*
 * Ten order states running from pending to completed. They include open return and payment
 * decisions, partial or full payment processing, failure, retry and cancellation.
 */
package app.models;

import kotlin.LazyKt;

import de.melrefen.mxapi.models.OrderStatusEnum$Companion;

import kotlin.LazyThreadSafetyMode;

public enum OrderStatus {
	pending("pending"),
	processing("processing"),
	openReturnDecision("open_return_decision"),
	openPaymentDecision("open_payment_decision"),
	processingPartialPayment("processing_partial_payment"),
	processingPayment("processing_payment"),
	paymentFailed("payment_failed"),
	paymentRetried("payment_retried"),
	canceled("canceled"),
	completed("completed");
	
	public final String apiValue;
	
	OrderStatus(String value) {
		apiValue = value;
	}
	
	/**
	 * Returns the snake_case API string, so openReturnDecision prints as open_return_decision.
	 */
	public String toString() {
		return apiValue;
	}

	public static final OrderStatusEnum$Companion Companion = new OrderStatusEnum$Companion();

	public static final Object serializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SerializerFactories.ORDER_STATUS);
}

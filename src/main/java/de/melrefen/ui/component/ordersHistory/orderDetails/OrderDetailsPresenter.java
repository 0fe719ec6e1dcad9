/*
 * Loads one order by the id passed in the start bundle, turns the returned order detail into an
 * ordered list of row objects for the view, and sends the user's return, payment and bank-data
 * choices back through the order use case. initialize reads the id and calls getOrderInfo, whose
 * callback stores the result in orderDetails and, while the view is alive, runs initData to
 * rebuild the rows. Each update method posts a change and, on success, sets userDecided and
 * fetches the order again, so the rows are rebuilt from fresh data. updateReturnDecisions,
 * updatePaymentDecisions and updateInvalidBankData read orderDetails.getId(), so they expect an
 * earlier fetch to have succeeded.
 */
package de.melrefen.ui.component.ordersHistory.orderDetails;

import android.os.Bundle;

import de.melrefen.data.remote.ServiceError;
import de.melrefen.data.remote.dto.DecisionRequest;
import de.melrefen.data.remote.dto.ReturnDecisionRequest;
import de.melrefen.data.remote.dto.ServerOrderStatus;
import de.melrefen.data.remote.dto.cart.addToCart.Order;
import de.melrefen.data.remote.dto.order.AcceptedItemsInfo;
import de.melrefen.data.remote.dto.order.LogisticProvider;
import de.melrefen.data.remote.dto.order.OrderDetail;
import de.melrefen.data.remote.dto.order.OrderEmailInfo;
import de.melrefen.data.remote.dto.order.OrderInfo;
import de.melrefen.data.remote.dto.order.OrderPaymentInfo;
import de.melrefen.data.remote.dto.order.OrderShippingInfo;
import de.melrefen.data.remote.dto.order.PaymentDecisionOptions;
import de.melrefen.data.remote.dto.order.ReturnDecisionOptions;
import de.melrefen.data.remote.dto.order.ShippingLebalURL;
import de.melrefen.data.remote.dto.order.Title;
import de.melrefen.data.remote.dto.order.UpdateBankDataInfo;
import de.melrefen.data.remote.dto.userdata.BankData;
import de.melrefen.ui.base.Presenter;
import de.melrefen.ui.base.listeners.BaseCallback;
import de.melrefen.usecase.order.OrderUseCase;
import de.melrefen.utils.CurrencyFormatter;
import de.melrefen.utils.DateUtil;
import de.melrefen.utils.ObjectUtil;
import de.melrefen.utils.ResourcesUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class OrderDetailsPresenter 
	extends Presenter<OrderDetailsInteractor.View> 
	implements OrderDetailsInteractor.Presenter {

	/**
	 * Order id from the start bundle; it stays 0 when the bundle has no "order" key, and that 0 is
	 * still sent to the fetch as the string "0".
	 */
	private int orderId;
	/**
	 * Rows for the view in display order; initData clears and refills this same list instance and
	 * passes it again on every call.
	 */
	private List<Object> detailsViewItems = new ArrayList<>();
	/**
	 * Last order returned by a successful fetch; null until the first one completes.
	 */
	private OrderDetail orderDetails;
	/**
	 * Set to true by any successful return, payment or bank-data update and not reset anywhere in
	 * this class; read through isUserDecided.
	 */
	private boolean userDecided = false;
	/**
	 * Holds the list returned by a successful updateAllInvalidBankData call; null until then.
	 */
	private ArrayList<Order> updatedBankDataOrders;

	/**
	 * Set twice, once by the constructor and once by field injection; the factory below supplies
	 * both from separate providers.
	 */
	@Inject
	OrderUseCase orderUseCase;

	/**
	 * Only ever written here as false, on a successful update-all call; read through
	 * isUpdateAllBankData.
	 */
	private boolean updateAllBankData = false;

	@Inject
	public OrderDetailsPresenter(OrderUseCase orderUseCase) {
		this.orderUseCase = orderUseCase;

	}


	/**
	 * The bundle must not be null, since containsKey is called on it directly; the fetch starts at
	 * once with whatever orderId holds.
	 */
	@Override
	public void initialize(Bundle bundle) {
		super.initialize(bundle);
		if (bundle.containsKey("order")) {
			orderId = bundle.getInt("order");
		}
		getView().showLoader(true);
		getOrderInfo();
	}

	/**
	 * Needs orderDetails to be set. Rows are added in a fixed order: at most one open-decision
	 * card, the dated title, the order info, an optional payment block, an optional shipping
	 * block, the label block, then items and the value summary.
	 */
	@Override
	public void initData() {
		detailsViewItems.clear();
		// A decision card is added only for the needs-user-interaction status, and the else-if
		// chain takes the first open case: return decision, then payment decision, then a bank
		// account whose status is exactly "invalid".
		if (ServerOrderStatus.NEEDS_USER_INTERACTION.getServerStatus().equals(orderDetails.getStatus())) {
			if (orderDetails.getReturnDecision() != null && !orderDetails.getReturnDecision().getHasDecided()) {
				ReturnDecisionOptions options = new ReturnDecisionOptions(orderDetails.getReturnDecision());
				detailsViewItems.add(options);
			}
			else if (orderDetails.getPaymentDecision() != null && !orderDetails.getPaymentDecision().getHasDecided()) {
				PaymentDecisionOptions options = new PaymentDecisionOptions(orderDetails.getPaymentDecision());
				detailsViewItems.add(options);
			}
			else if (!ObjectUtil.isNull(orderDetails.getBankAccount()) && !ObjectUtil.isEmpty(orderDetails.getBankAccount().getStatus()) && "invalid".equals(orderDetails.getBankAccount().getStatus())) {
				UpdateBankDataInfo updateBankDataInfo = new UpdateBankDataInfo(orderDetails.getBankAccount());
				detailsViewItems.add(updateBankDataInfo);
			}
		}
		
		// Stays empty when the created value is empty, so with the "%s %s" format below the title
		// then ends in a trailing space.
		String orderDate = "";
		if (!ObjectUtil.isEmpty(orderDetails.getCreated())) {
			// The server value is parsed into a Calendar and written back as two-digit day,
			// two-digit month and four-digit year separated by dots.
			Calendar calendar = DateUtil.INSTANCE.getOrderDateFromServerValue(orderDetails.getCreated());
			orderDate = DateUtil.INSTANCE.parseDateToServerValue(calendar, "dd.MM.yyyy");
		}
		String orderInfoTitle = String.format("%s %s",
				getView().getOrderInfoTitle(),
				orderDate);
		Title viewTitle = new Title(orderInfoTitle);
		detailsViewItems.add(viewTitle);
		// -1 when getMxOrderId is null; this local shadows the orderId field for the rest of the
		// method.
		int orderId = (!ObjectUtil.isNull(orderDetails.getMxOrderId())) ? orderDetails.getMxOrderId() : -1;
		// Missing prices fall back to "0" before formatting; the order total is formatted with
		// false as the second argument and the estimated total with true.
		String orderPrice = (!ObjectUtil.isEmpty(orderDetails.getTotalPrice())) ? orderDetails.getTotalPrice() : "0";
		String orderPriceLocalized = CurrencyFormatter.INSTANCE.getPriceAccordingToMarket(orderPrice, false);
		String correctedPrice = (!ObjectUtil.isEmpty(orderDetails.getEstimatedTotalPrice())) ? orderDetails.getEstimatedTotalPrice() : "0";
		String correctedPriceLocalized = CurrencyFormatter.INSTANCE.getPriceAccordingToMarket(correctedPrice, true);
		
		// Status text is the string resource whose id prepareOrder supplies.
		String orderStatus = ResourcesUtil.INSTANCE.getString(orderDetails.prepareOrder().getDescId());
		
		String bonusPrice = "";
		// A bonus amount is shown only when the first position exists and carries a bonus code;
		// later positions are not checked, and an empty value leaves bonusPrice as "".
		if (!ObjectUtil.isNull(orderDetails.getPositions()) && !orderDetails.getPositions().isEmpty() && !ObjectUtil.isNull(orderDetails.getPositions().get(0).getBonusCode())) {
			String orderBonus = orderDetails.getPositions().get(0).getValue();
			if (!ObjectUtil.isEmpty(orderBonus)) {
				bonusPrice = CurrencyFormatter.INSTANCE.getPriceAccordingToMarket(orderBonus, false);
			}
		}

		OrderInfo orderInfo = new OrderInfo(orderId, orderPriceLocalized, bonusPrice, correctedPriceLocalized, orderStatus);
		detailsViewItems.add(orderInfo);

		// With a decided payment, a "user_bonus" decision is shown without a bank account; any
		// other decision is shown only with a bank account whose status is non-empty and not
		// "invalid", otherwise no payment block is added.
		if (orderDetails.getPaymentDecision() != null && orderDetails.getPaymentDecision().getHasDecided()) {
			if ("user_bonus".equals(orderDetails.getPaymentDecision().getDecision())) {
				OrderPaymentInfo orderPaymentInfo = new OrderPaymentInfo(null, orderDetails.getPaymentDecision(), orderDetails.getTotalPrice());
				Title paymentTitle = new Title(getView().getPaymentTitle());
				detailsViewItems.add(paymentTitle);
				detailsViewItems.add(orderPaymentInfo);
			}
			else if (!ObjectUtil.isNull(orderDetails.getBankAccount()) 
				&& !ObjectUtil.isEmpty(orderDetails.getBankAccount().getStatus()) 
				&& !"invalid".equals(orderDetails.getBankAccount().getStatus())
				&& orderDetails.getPaymentDecision() != null) {
					OrderPaymentInfo orderPaymentInfo = new OrderPaymentInfo(
						orderDetails.getBankAccount(), 
						orderDetails.getPaymentDecision(), 
						orderDetails.getTotalPrice());
				Title paymentTitle = new Title(getView().getPaymentTitle());
				detailsViewItems.add(paymentTitle);
				detailsViewItems.add(orderPaymentInfo);
			}
		} 
		else if (!ObjectUtil.isNull(orderDetails.getBankAccount()) 
				&& !ObjectUtil.isEmpty(orderDetails.getBankAccount().getStatus()) 
				&& !"invalid".equals(orderDetails.getBankAccount().getStatus())) {

					// Reached only when no payment decision exists or it is still open, so this
					// passes the decision when present and null otherwise.
					OrderPaymentInfo orderPaymentInfo = (orderDetails.getPaymentDecision() != null && 
					!orderDetails.getPaymentDecision().getHasDecided()) ? 
					new OrderPaymentInfo(
					orderDetails.getBankAccount(), 
					orderDetails.getPaymentDecision(), 
					orderDetails.getTotalPrice()) : 
					new OrderPaymentInfo(
					orderDetails.getBankAccount(), null,
					orderDetails.getTotalPrice());

			Title paymentTitle = new Title(getView().getPaymentTitle());
			detailsViewItems.add(paymentTitle);
			detailsViewItems.add(orderPaymentInfo);
		} 
		
		// The shipping block needs both a shipment and its logistic provider, and carries the
		// provider name, the label count and the pickup.
		if (!ObjectUtil.isNull(orderDetails.getShipment()) && !ObjectUtil.isNull(orderDetails.getShipment().getLogisticProvider())) {
			Title shippingTitle = new Title(getView().getShippingTitle());
			detailsViewItems.add(shippingTitle);
			LogisticProvider logisticProvider = orderDetails.getShipment().getLogisticProvider();
			OrderShippingInfo orderShippingInfo = new OrderShippingInfo(logisticProvider.getName(), orderDetails.getShipment().getLabelCount(), orderDetails.getPickup());
			detailsViewItems.add(orderShippingInfo);
		}
		// The label title is always added; under it goes the document link when a URL exists,
		// otherwise an email info row built with an empty string.
		if (!ObjectUtil.isEmpty(orderDetails.getDocumentUrl())) {
			Title lebleTitle = new Title(getView().getLebleTitle());
			detailsViewItems.add(lebleTitle);
			ShippingLebalURL lebalURL =  new ShippingLebalURL(orderDetails.getDocumentUrl());
			detailsViewItems.add(lebalURL);
		} else {
			Title lebleTitle = new Title(getView().getLebleTitle());
			detailsViewItems.add(lebleTitle);
			OrderEmailInfo emailInfo =  new OrderEmailInfo("");
			detailsViewItems.add(emailInfo);
		}
		// Items and the value summary appear only for a non-empty item list; the summary pairs the
		// estimated total with the order total, both formatted above.
		if (!ObjectUtil.isEmptyList(orderDetails.getItems())) {
			Title itemsTitle = new Title(getView().getItemsTitle());
			detailsViewItems.add(itemsTitle);
			detailsViewItems.addAll(orderDetails.getItems());
		}
		if (!ObjectUtil.isEmptyList(orderDetails.getItems())) {
			Title valueTitle = new Title(getView().getValueTitle());
			detailsViewItems.add(valueTitle);
			AcceptedItemsInfo acceptedItemsInfo = new AcceptedItemsInfo(correctedPriceLocalized, orderPriceLocalized);
			detailsViewItems.add(acceptedItemsInfo);
		}
		getView().initOrderDetails(detailsViewItems);
	}


	/**
	 * Also called by every update callback to reload the order; the id is sent as a string.
	 */
	public void getOrderInfo() {
		getView().showLoader(true);
		orderUseCase.getOrderInfo(String.valueOf(orderId), getOrderInfoBaseCallBack);
	}

	/**
	 * The result is stored even when the view is gone, so getOrderDetails stays current, but rows
	 * are rebuilt and the loader hidden only while the view is alive.
	 */
	private final BaseCallback getOrderInfoBaseCallBack = new BaseCallback() {
		@Override
		public void onSuccess(Object data) {
			orderDetails = (OrderDetail) data;
			if (isViewAlive().get()) {
				initData();
				getView().showLoader(false);
			}

		}

		@Override
		public void onFail(Object data) {
			if (isViewAlive().get()) {
				ServiceError serviceError = (ServiceError) data;
				getView().showLoader(false);
				// The second argument is true only when the error code equals the unauthorized
				// code; the other callbacks build the dialog the same way.
				getView().showErrorDialog(serviceError.getDescription(), serviceError.getCode() == ServiceError.INFO.getUNAUTHORIZED());
			}
		}
	};


	@Override
	public void onPause() {
		super.onPause();
		orderUseCase.unSubscribeAll();
	}

	/**
	 * Sends the id taken from the loaded orderDetails, not the bundle's orderId field.
	 */
	@Override
	public void updateReturnDecisions(ReturnDecisionRequest request) {
		getView().showLoader(true);
		orderUseCase.updateReturnDecisions(String.valueOf(orderDetails.getId()), request, updateReturnDecisionsCallBack);
	}

	private final BaseCallback updateReturnDecisionsCallBack = new BaseCallback() {
		@Override
		public void onSuccess(Object data) {
			// The refetch and the userDecided flag happen whether or not the view is alive; only
			// the toast depends on it.
			getOrderInfo();
			userDecided = true;
			if (isViewAlive().get()) {
				getView().showDataUpdatedToast();
			}
		}

		@Override
		public void onFail(Object data) {
			if (isViewAlive().get()) {
				ServiceError serviceError = (ServiceError) data;
				getView().showLoader(false);
				getView().showErrorDialog(serviceError.getDescription(), serviceError.getCode() == ServiceError.INFO.getUNAUTHORIZED());
			}
		}
	};

	@Override
	public void updatePaymentDecisions(DecisionRequest request) {
		getView().showLoader(true);
		orderUseCase.updatePaymentDecisions(String.valueOf(orderDetails.getId()), request, updatePaymentDecisionsCallBack);
	}

	private final BaseCallback updatePaymentDecisionsCallBack = new BaseCallback() {
		@Override
		public void onSuccess(Object data) {
			userDecided = true;
			getOrderInfo();
			if (isViewAlive().get()) {
				getView().showDataUpdatedToast();
			}
		}

		@Override
		public void onFail(Object data) {
			if (isViewAlive().get()) {
				ServiceError serviceError = (ServiceError) data;
				getView().showLoader(false);
				getView().showErrorDialog(serviceError.getDescription(), serviceError.getCode() == ServiceError.INFO.getUNAUTHORIZED());
			}
		}
	};

	@Override
	public void updateInvalidBankData(BankData request) {
		// The loader shown here stays up through the refetch that the success callback starts,
		// until the fetch callback hides it.
		getView().showLoader(true);
		orderUseCase.updateInvalidBankData(String.valueOf(orderDetails.getId()), request, updateInvalidBankDataCallBack);
	}

	private final BaseCallback updateInvalidBankDataCallBack = new BaseCallback() {
		@Override
		public void onSuccess(Object data) {
			userDecided = true;
			if (isViewAlive().get()) {
				getView().showUpdateBankDataToast();
			}
			getOrderInfo();
		}

		@Override
		public void onFail(Object data) {
			if (isViewAlive().get()) {
				ServiceError serviceError = (ServiceError) data;
				getView().showLoader(false);
				getView().showErrorDialog(serviceError.getDescription(), serviceError.getCode() == ServiceError.INFO.getUNAUTHORIZED());
			}
		}
	};
	
	/**
	 * Covers all affected orders at once, so no order id is sent.
	 */
	@Override
	public void updateAllInvalidBankData(BankData request) {
		getView().showLoader(true);
		orderUseCase.updateAllInvalidBankData(request, updateAllInvalidBankDataCallBack);
	}

	private final BaseCallback updateAllInvalidBankDataCallBack = new BaseCallback() {
		@Override
		public void onSuccess(Object data) {
			updateAllBankData = false;
			userDecided = true;
			if (isViewAlive().get()) {
				getView().showUpdateAllBankDataToast();
			}
			// Unchecked cast of the success data to a list of orders, kept for
			// getUpdatedBankDataOrders.
			updatedBankDataOrders = (ArrayList<Order>) data;
			getOrderInfo();
		}

		@Override
		public void onFail(Object data) {
			if (isViewAlive().get()) {
				ServiceError serviceError = (ServiceError) data;
				getView().showLoader(false);
				getView().showErrorDialog(serviceError.getDescription(), serviceError.getCode() == ServiceError.INFO.getUNAUTHORIZED());
			}
		}
	};

	/**
	 * Lets the caller learn whether any update succeeded during this presenter's life.
	 */
	@Override
	public boolean isUserDecided(){
		return userDecided;
	}

	public OrderDetail getOrderDetails() {
		return orderDetails;
	}

	public ArrayList<Order> getUpdatedBankDataOrders() {
		return updatedBankDataOrders;
	}

	public boolean isUpdateAllBankData() {
		return updateAllBankData;
	}

	/**
	 * Returns true while the order is pending; otherwise only for a pickup-service provider with a
	 * pickup date, when now lies outside the blocked window. For pickup day D: D-1 at 19:59 gives
	 * true, D-1 at 20:30 or D at 10:00 gives false, D at 14:30 gives true. No loaded order,
	 * shipment or pickup date gives false.
	 */
	public boolean isUserCanEditLogisticProvider() {
		if (!ObjectUtil.isNull(orderDetails)) {
			if (ServerOrderStatus.PENDING.getServerStatus().equals(orderDetails.getStatus())) {
				return true;
			} else {
				// getShipment may be null here, as initData also allows.
				if (!ObjectUtil.isNull(orderDetails.getShipment()) && !ObjectUtil.isNull(orderDetails.getShipment().getLogisticProvider()) && orderDetails.getShipment().getLogisticProvider().isPickupService()) {
					if (!ObjectUtil.isNull(orderDetails.getPickup()) && !ObjectUtil.isNull(orderDetails.getPickup().getPickupDate())) {
						// editing is blocked from 20:00 the day before pickup until 14:00 on the pickup day
						String pickupDate = orderDetails.getPickup().getPickupDate();
						// Current time in the default time zone; all comparisons below use epoch
						// milliseconds.
						Calendar calendar = Calendar.getInstance();
						Calendar editPickUpWindowStartTime = DateUtil.INSTANCE.getDateFromServerValue(pickupDate);
						// Calendar.add carries across month and year ends, so the start always
						// lands on the previous calendar day; only hour and minute are set, so
						// seconds and milliseconds keep whatever the parsed date holds.
						editPickUpWindowStartTime.add(Calendar.DAY_OF_YEAR, -1);
						editPickUpWindowStartTime.set(Calendar.HOUR_OF_DAY, 20);
						editPickUpWindowStartTime.set(Calendar.MINUTE, 0);
						Calendar editPickUpWindowEndTime = DateUtil.INSTANCE.getDateFromServerValue(pickupDate);
						editPickUpWindowEndTime.set(Calendar.HOUR_OF_DAY, 14);
						editPickUpWindowEndTime.set(Calendar.MINUTE, 0);
						if ((calendar.getTimeInMillis() < editPickUpWindowStartTime.getTimeInMillis()) || (calendar.getTimeInMillis() > editPickUpWindowEndTime.getTimeInMillis())) {
							return true;
						}
					}
				}

			}
		}

		return false;

	}
}

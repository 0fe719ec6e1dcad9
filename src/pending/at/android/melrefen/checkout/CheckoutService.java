/*
 * Runs the checkout flow as a bound Android service. Its public methods turn UI actions into
 * CheckoutEvent values for a CheckoutStateMachine, and the machine's listener reacts by starting
 * loads and posting a CheckoutUpdateEvent, after which observers re-read state through the
 * getters. Network calls go through a SpiceManager that lives from onCreate to onDestroy, while
 * address, voucher, user data and cart preview work uses task classes that are handed the shared
 * executor and event bus. Request callbacks store their result or error in a field before firing
 * the matching success or failure event, so the getters already reflect the outcome when the
 * update is posted.
 */
package at.android.melrefen.checkout;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.v7.app.AppCompatActivity;

import at.android.melrefen.MelrefenApplication;
import at.android.melrefen.R;
import at.android.melrefen.backend.MelrefenSpiceService;
import at.android.melrefen.backend.data.CheckoutRequestResponse;
import at.android.melrefen.backend.data.LogisticProviderResponse;
import at.android.melrefen.backend.data.UpdateAddressDataResponse;
import at.android.melrefen.backend.data.UpdateBankDataResponse;
import at.android.melrefen.cart.CartService;
import at.android.melrefen.model.Address;
import at.android.melrefen.model.BankData;
import at.android.melrefen.model.MelrefenPreferences;
import at.android.melrefen.model.PersonalData;

import com.octo.android.robospice.persistence.exception.SpiceException;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.AddressDataRequest;
import unnamed.AddressError;
import unnamed.AsyncJob.ProfileLoadCallback;
import unnamed.BankDataError;
import unnamed.BankDataRequest;
import unnamed.BaseDialog;
import unnamed.CartItemFactory;
import unnamed.CartManager;
import unnamed.CartPreviewTask;
import unnamed.CheckoutCart;
import unnamed.CheckoutEvent;
import unnamed.CheckoutRequest;
import unnamed.CheckoutState;
import unnamed.CheckoutStateMachine;
import unnamed.CheckoutUpdateEvent;
import unnamed.ContentMode;
import unnamed.CreateBankDataRequest;
import unnamed.DimensionConverter;
import unnamed.ErrorFactory;
import unnamed.ErrorType;
import unnamed.EventBus;
import unnamed.LoadUserDataTask;
import unnamed.LogisticProvider;
import unnamed.LogisticProviderRequest;
import unnamed.Marketplace;
import unnamed.MarketplaceDialog;
import unnamed.MarketplaceHelper;
import unnamed.ObjectUtils;
import unnamed.Purchase;
import unnamed.PurchaseNotifier;
import unnamed.RequestListener;
import unnamed.ServiceError;
import unnamed.SideMenuData;
import unnamed.SideMenuDataTask;
import unnamed.SpiceManager;
import unnamed.UpdateAddressTask;
import unnamed.UpdateBankDataRequest;
import unnamed.Voucher;

public class CheckoutService extends Service {

	/**
	 * Bank data the user submitted or that was last loaded. getBankData2 prefers it over
	 * preferences, and onBankDataReset clears it.
	 */
	private BankData pendingBankData;
	/**
	 * Set by address loads and successful updates. After a failed update it holds the address the
	 * user entered, and hasValidAddress reads this field.
	 */
	private Address address;
	/**
	 * Kept until read through its getter and cleared only by onBankDataReset.
	 */
	private BankDataError bankDataError;
	private AddressError addressError;
	/**
	 * Set by voucher submission failures and cleared by cancelVoucherSubmitting.
	 */
	private ServiceError voucherError;
	private EventBus eventBus;
	private SpiceManager spiceManager;
	/**
	 * Built in onCreate with the listener field. Instance field initializers run at construction,
	 * before onCreate, so that listener is already non-null.
	 */
	private CheckoutStateMachine stateMachine;
	/**
	 * Never null after onCreate, because updateCart replaces a null argument with an empty cart.
	 * hasShippingInfo relies on this.
	 */
	private CheckoutCart cart;
	private PersonalData personalData;
	/**
	 * Null until the first successful loadShippingInfo, then replaced on each later success.
	 */
	private LogisticProvider[] logisticProviders;
	private ServiceError checkoutError;
	/**
	 * A single-thread executor passed to the task classes and shut down in onDestroy.
	 */
	private ExecutorService executor;

	@Override
	public void onCreate() {
		super.onCreate();
		this.cart = CheckoutCart.create();
		this.stateMachine = new CheckoutStateMachine(listener);
		this.eventBus = EventBus.getDefault();
		this.executor = Executors.newSingleThreadExecutor();
		spiceManager = new SpiceManager(MelrefenSpiceService.class);
		// Must start before any execute call. Every request method below uses this manager, so
		// none may run before onCreate.
		spiceManager.start(this);
	}

	@Override
	public void onDestroy() {
		// Tears down the two resources created in onCreate before the base class finishes
		// destruction.
		spiceManager.stop();
		executor.shutdown();
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// When the service is started, the system does not recreate it after killing it. Its
		// lifetime mostly follows the clients bound to it.
		return Service.START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Each bind gets a new binder that hands out this same instance, so clients call the
		// service directly in-process.
		return new CheckoutBinder();
	}

	@Override
	public boolean onUnbind(Intent intent) {
		return super.onUnbind(intent);
	}

	public class CheckoutBinder extends Binder {
		public CheckoutService getService() {
			return CheckoutService.this;
		}
	}

	public void startCheckoutProcess() {
		stateMachine.handleEvent(CheckoutEvent.START_CHECKOUT_PROCESS);
	}

	/**
	 * @param voucherCode
	 *            The voucher code.
	 */
	public void updateVoucher(String voucherCode) {
		// The event fires before submission, so the machine is already in the submitting step when
		// the task's callback reports success or failure.
		stateMachine.handleEvent(CheckoutEvent.UPDATE_VOUCHER);
		submitVoucher(voucherCode);
	}

	/**
	 * @param address
	 *            The new address.
	 */
	public void updateAddress(final Address address, final AppCompatActivity activity) {
		// The task is created and its callback set first. UPDATE_ADDRESS then fires before
		// start(), so the machine leaves its previous state before any result arrives.
		UpdateAddressTask updateAddressRequest = new UpdateAddressTask(this, executor, eventBus, address);
		updateAddressRequest.setCallback(new ProfileLoadCallback() {

			@Override
			public void onError(Object param) {
				// The error parameter must be an AddressError. An authentication failure stores
				// nothing; other failures keep the entered address and the error so the edit form
				// can show both again.
				AddressError error = (AddressError) param;
				switch (error.getError().getType()) {
				case AUTHENTICATION:
					stateMachine.handleEvent(CheckoutEvent.AUTH_ERROR);
					break;
				default:
					CheckoutService.this.address = address;
					addressError = error;
					stateMachine.handleEvent(CheckoutEvent.UPDATE_ADDRESS_ERROR);
					break;
				}
			}

			@Override
			public void onSuccess(Object param) {
				onAddressUpdated((UpdateAddressDataResponse) param);
			}

			public void onAddressUpdated(UpdateAddressDataResponse response) {
				// The address returned by the server replaces the field and is saved through
				// Address.update before the marketplace check runs.
				CheckoutService.this.address = response.getAddress();
				String addressLocation = response.getAddress().getCountryCode();
				Address.update(response.getAddress());
				String currentMarketplace = MelrefenPreferences.getInstance().getPersonalData().getMarketplace();
				String location = MelrefenPreferences.getInstance().getAppMarketplace();
				// Drops the first six characters of the stored marketplace string; for a
				// nine-character value, the last three remain. A value shorter than six characters
				// throws StringIndexOutOfBoundsException.
				String currentLocationCode = MelrefenPreferences.getInstance().getPersonalData().getMarketplace()
						.substring(6);
				// The new address belongs to another marketplace than the app currently uses.
				if (!CheckoutService.this.address.getMarketplace().equals(location)
						&& !ObjectUtils.isEmpty((Object) Marketplace.fromCountryCode(addressLocation))) {
					// Reapplies the marketplace taken from the stored personal data before the
					// dialog asks the user to confirm.
					MarketplaceHelper.applyMarketplace(MelrefenApplication.getAppContext(), currentMarketplace, false);
					final MarketplaceDialog ft = DimensionConverter.createMarketplaceDialog(MelrefenApplication.getAppContext(), currentLocationCode);
					ft.setListener(new BaseDialog.Listener() {

						@Override
						public void onConfirm() {
							// ADDRESS_UPDATE_SUCCESS fires only when the user confirms the dialog;
							// without confirmation no event follows the update.
							stateMachine.handleEvent(CheckoutEvent.ADDRESS_UPDATE_SUCCESS);
						}
					});
					// Needs the passed activity to still have a usable fragment manager when the
					// response arrives.
					ft.show(activity.getSupportFragmentManager(), null);
				} else {
					// The same marketplace (or an unknown country) leads to
					// USER_ADDRESS_CART_CHANGED instead of the dialog path.
					CheckoutService.this.stateMachine.handleEvent(CheckoutEvent.USER_ADDRESS_CART_CHANGED);
				}
			}
		});
		stateMachine.handleEvent(CheckoutEvent.UPDATE_ADDRESS);
		updateAddressRequest.start();
	}

	/**
	 * @param bankData
	 *            The new bankdata.
	 */
	public void updateBankData(final BankData bankData) {
		// Stored before the request, so getBankData2 shows the user's input while the request runs
		// and after it fails.
		pendingBankData = bankData;

		RequestListener<UpdateBankDataResponse> requestListener = new RequestListener<UpdateBankDataResponse>() {

			@Override
			public void onRequestFailure(SpiceException e) {
				ServiceError error = ErrorFactory.fromException(CheckoutService.this, e, ContentMode.UPDATE_BANK_DATA);
				// Authentication errors go to AUTH_ERROR and keep no BankDataError. Every other
				// type is wrapped with no field errors.
				switch (error.getType()) {
				case AUTHENTICATION:
					stateMachine.handleEvent(CheckoutEvent.AUTH_ERROR);
					break;
				default:
					bankDataError = new BankDataError(ErrorFactory.fromException(CheckoutService.this, e, ContentMode.UPDATE_BANK_DATA), null);
					stateMachine.handleEvent(CheckoutEvent.UPDATE_BANK_DATA_FAILURE);
					break;
				}
			}

			@Override
			public void onRequestSuccess(UpdateBankDataResponse response) {
				// The server can answer normally but report failure. Its field errors are then
				// wrapped with the generic form_errors message and type GENERIC.
				if (response.isSuccess()) {
					BankData.update(response.getBankData());
					stateMachine.handleEvent(CheckoutEvent.UPDATE_BANK_DATA_SUCCESS);
				} else {
					bankDataError = new BankDataError(new ServiceError(getString(
							R.string.form_errors), ErrorType.GENERIC, null),
							response.getErrors());
					stateMachine.handleEvent(CheckoutEvent.UPDATE_BANK_DATA_FAILURE);
				}
			}
		};

		// A stored bank data id of zero or below leads to a create request; a positive id leads to
		// an update request. Both share one listener.
		if (MelrefenPreferences.getInstance().getBankData().getId().intValue() <= 0) {
			CreateBankDataRequest updateBankDataRequest = new CreateBankDataRequest(bankData, MelrefenPreferences
					.getInstance().getBackendUrl(), MelrefenPreferences
					.getInstance().getXApiToken());
			spiceManager.execute(updateBankDataRequest, requestListener);
		} else {
			UpdateBankDataRequest updateBankDataRequest = new UpdateBankDataRequest(bankData, MelrefenPreferences
					.getInstance().getBackendUrl(), MelrefenPreferences
					.getInstance().getXApiToken());
			spiceManager.execute(updateBankDataRequest, requestListener);
		}

		// RoboSpice delivers listener calls on the main thread. This event, fired right after
		// execute, therefore reaches the machine before either callback.
		stateMachine.handleEvent(CheckoutEvent.UPDATE_BANK_DATA);
	}

	public void showVoucherDialog() {
		stateMachine.handleEvent(CheckoutEvent.SHOW_VOUCHER_DIALOG);
	}

	public void updateCart(CheckoutCart cart) {
		// A non-null cart replaces the current one and is tracked. A null cart resets to an empty
		// cart without tracking. SHIPPING_INFO_UPDATED fires in both cases.
		if (cart != null) {
			this.cart = cart;
			trackCart(this.cart);
		} else {
			this.cart = CheckoutCart.create();
		}

		stateMachine.handleEvent(CheckoutEvent.SHIPPING_INFO_UPDATED);
	}

	public void notifyUnableToCheckout() {
		stateMachine.handleEvent(CheckoutEvent.USER_UNABLE_TO_CHECKOUT);
	}

	/**
	 * @return the personal data to dispaly in the checkout activity; either a
	 *         cached version if available or the most recent one from our
	 *         preferences.
	 */
	public PersonalData getPersonalData2() {
		return (personalData != null) ? personalData : MelrefenPreferences
				.getInstance().getPersonalData();
	}

	/**
	 * @return the most recent error from the update address request.
	 */
	public AddressError getAddressError() {
		return addressError;
	}

	public void checkout() {
		// Side menu data is loaded first. The checkout request is only sent from its callback,
		// using the cart and stored voucher as they are at that moment.
		new SideMenuDataTask(this,
				new SideMenuDataTask.Callback() {

					@Override
					public void onLoaded(SideMenuData sideMenuData) {
						CheckoutRequest checkoutRequest = new CheckoutRequest(
								cart,
								MelrefenPreferences.getInstance().getVoucher(),
								MelrefenPreferences.getInstance()
										.getBackendUrl(), MelrefenPreferences
										.getInstance().getXApiToken());
						spiceManager.execute(checkoutRequest,
								new RequestListener<CheckoutRequestResponse>() {

									@Override
									public void onRequestFailure(SpiceException e) {
										// The error is stored before any event fires, so
										// getCheckoutError returns it once observers are notified.
										checkoutError = ErrorFactory.fromException(
												CheckoutService.this, e,
												ContentMode.CHECKOUT);
										switch (checkoutError.getType()) {
										case AUTHENTICATION:
											stateMachine.handleEvent(CheckoutEvent.AUTH_ERROR);
											break;
										default:
											stateMachine.handleEvent(CheckoutEvent.CHECKOUT_ERROR);
											break;
										}
									}

									@Override
									public void onRequestSuccess(
											CheckoutRequestResponse response) {
										if (response.isSuccess()) {
											MelrefenPreferences.getInstance()
													.incrementSalesCounter();
											// The voucher code is read before removeVoucher runs
											// further down, so the Purchase still records the
											// voucher used.
											String voucherCode = getVoucherCode();
											stateMachine
													.handleEvent(CheckoutEvent.CHECKOUT_SUCCESS);
											// Built from the server's transaction id and total
											// value, then tracked with the side menu data loaded
											// before the request.
											Purchase checkout = new Purchase(response
													.getTransactionId(), response
													.getTotalValue(),
													voucherCode);
											trackPurchase(sideMenuData, checkout);
											MelrefenPreferences.getInstance()
													.removeVoucher();
											CartService
													.startRefresh(CheckoutService.this);
											PurchaseNotifier
													.notifyPurchase(sideMenuData.getCustomerId());
										} else {
											// The server replied but reported failure, so the
											// error comes from its error code. This path has no
											// AUTH_ERROR branch.
											checkoutError = ErrorFactory.fromErrorCode(
													CheckoutService.this,
													response.getErrorCode(),
													ContentMode.CHECKOUT);
											stateMachine.handleEvent(CheckoutEvent.CHECKOUT_ERROR);
										}
									}
								});
					}
				}).execute();
		// Fires right after the side menu task is started, not after the checkout request returns.
		stateMachine.handleEvent(CheckoutEvent.CHECKOUT);
	}

	public void goBack() {
		stateMachine.handleEvent(CheckoutEvent.BACK);
	}

	public void showEditAddress() {
		stateMachine.handleEvent(CheckoutEvent.SHOW_EDIT_ADDRESS);
	}

	/**
	 * @return the most recent error from the checkout request.
	 */
	public ServiceError getCheckoutError() {
		return checkoutError;
	}

	public void checkoutCompleted() {
		stateMachine.handleEvent(CheckoutEvent.CHECKOUT_COMPLETED);
	}

	public void requestAddressEdit() {
		stateMachine.handleEvent(CheckoutEvent.SHOW_EDIT_ADDRESS);
	}

	public void showBankData() {
		stateMachine.handleEvent(CheckoutEvent.SHOW_BANK_DATA);
	}

	public CheckoutCart getCart() {
		return cart;
	}

	/**
	 * @return the bank data to dispaly in the checkout activity; either a
	 *         cached version if available or the most recent one from our
	 *         preferences.
	 */
	public BankData getBankData2() {
		return (pendingBankData != null) ? pendingBankData : MelrefenPreferences
				.getInstance().getBankData();
	}

	/**
	 * @return the most recent error from the update bank data request.
	 */
	public BankDataError getBankDataError() {
		return bankDataError;
	}

	private String getVoucherCode() {
		Voucher voucher = MelrefenPreferences.getInstance().getVoucher();
		// Returns null when no voucher is stored.
		return voucher != null ? voucher.getCode() : null;
	}

	public void cancelVoucherSubmitting() {
		// Cleared before the event, so observers notified by it see no stale voucher error.
		voucherError = null;
		stateMachine.handleEvent(CheckoutEvent.CANCEL_VOUCHER_SUBMITTING);
	}

	public void navigateBack() {
		stateMachine.handleEvent(CheckoutEvent.BACK);
	}

	/**
	 * @return The current state of the state machine.
	 */
	public CheckoutState getState() {
		return stateMachine.getState();
	}

	/**
	 * @return The most recent voucher error.
	 */
	public ServiceError getVoucherError() {
		return voucherError;
	}

	public void getUserData() {
		stateMachine.handleEvent(CheckoutEvent.GET_USER_DATA);
	}

	/**
	 * Loads the logistic providers.
	 */
	public void loadShippingInfo() {
		LogisticProviderRequest request = new LogisticProviderRequest();
		spiceManager.execute(request, new RequestListener<LogisticProviderResponse>() {

			@Override
			public void onRequestFailure(SpiceException e) {
				ServiceError error = ErrorFactory.fromException(CheckoutService.this, e, ContentMode.GENERIC);
				switch (error.getType()) {
				case AUTHENTICATION:
					stateMachine.handleEvent(CheckoutEvent.AUTH_ERROR);
					break;
				default:
					stateMachine.handleEvent(CheckoutEvent.SHIPPING_INFO_FAILED);
					break;
				}
			}

			@Override
			public void onRequestSuccess(LogisticProviderResponse response) {
				logisticProviders = response.getLogisticProviders();
				stateMachine.handleEvent(CheckoutEvent.SHIPPING_INFO_SUCCESS);
			}
		});
	}

	/**
	 * @return The logistic providers from the most recent request, or null if
	 *         none were loaded yet.
	 */
	public LogisticProvider[] getLogisticProviders() {
		return logisticProviders;
	}

	/**
	 * @return The most recently loaded or updated address, or null if there is
	 *         none yet.
	 */
	public Address getAddress() {
		return address;
	}

	public void fetchAddressData() {
		stateMachine.handleEvent(CheckoutEvent.GET_ADDRESS_DATA);
	}

	public void fetchBankData() {
		stateMachine.handleEvent(CheckoutEvent.GET_BANKDATA);
	}

	public void fetchCartPreview() {
		stateMachine.handleEvent(CheckoutEvent.GET_CART_PREVIEW);
	}

	public void showBonusVoucherDialog() {
		stateMachine.handleEvent(CheckoutEvent.SHOW_BONUS_VOUCHER_DIALOG);
	}

	/**
	 * Receives the state machine's transition callbacks. Most of them only post an update. Some
	 * start a load first (user data, bank data, address data, cart preview) so the request is
	 * already running when observers refresh. The two reset callbacks post nothing, and the has
	 * methods answer the machine's guard queries from current data.
	 */
	private CheckoutStateMachine.Listener listener = new CheckoutStateMachine.Listener() {

		@Override
		public void onCheckoutStarted() {
			postUpdate();
		}

		@Override
		public void onVoucherRemoved() {
			trackVoucherRemoved();
			postUpdate();
		}

		@Override
		public void onVoucherDialogShown() {
			postUpdate();
		}

		@Override
		public void onVoucherAdded() {
			trackVoucherAdded();
			postUpdate();
		}

		@Override
		public void onVoucherFailed() {
			postUpdate();
		}

		@Override
		public void onEditAddressShown() {
			postUpdate();
		}

		@Override
		public void onAddressUpdating() {
			postUpdate();
		}

		@Override
		public void onAddressUpdateFailed() {
			postUpdate();
		}

		@Override
		public void onBankDataShown() {
			postUpdate();
		}

		@Override
		public void onBankDataReset() {
			// Clearing both makes getBankData2 fall back to preferences and getBankDataError
			// return null.
			bankDataError = null;
			pendingBankData = null;
		}

		@Override
		public void onBankDataUpdating() {
			postUpdate();
		}

		@Override
		public void onBankDataUpdateFailed() {
			postUpdate();
		}

		@Override
		public void onCheckoutRunning() {
			postUpdate();
		}

		@Override
		public void onCheckoutFailed() {
			postUpdate();
		}

		@Override
		public void onUserDataRequested() {
			loadUserData();
			postUpdate();
		}

		@Override
		public void onCheckoutSucceeded() {
			postUpdate();
		}

		@Override
		public boolean hasValidBankData() {
			// Checks the bank data saved in preferences, not pendingBankData.
			BankData data = MelrefenPreferences.getInstance().getBankData();
			return data != null && data.isValid();
		}

		@Override
		public void onCheckoutCompleted() {
			postUpdate();
		}

		@Override
		public void onAuthenticationFailed() {
			postUpdate();
		}

		@Override
		public void onBankDataRequested() {
			requestBankData();
			postUpdate();
		}

		@Override
		public void onAddressDataRequested() {
			requestAddressData();
			postUpdate();
		}

		@Override
		public void onBankDataLoadFailed() {
			postUpdate();
		}

		@Override
		public void onBonusVoucherReset() {
			MelrefenPreferences.getInstance().setBonusVoucherCode(null);
		}

		@Override
		public void onAddressDataLoadFailed() {
			postUpdate();
		}

		@Override
		public void onUserDataLoadFailed() {
			postUpdate();
		}

		@Override
		public boolean hasValidAddress() {
			return address != null && address.isValid();
		}

		@Override
		public void onCartPreviewFailed() {
			postUpdate();
		}

		@Override
		public void onShippingInfoFailed() {
			postUpdate();
		}

		@Override
		public void onCartPreviewRequested() {
			loadCartPreview();
			postUpdate();
		}

		@Override
		public void onUnableToCheckout() {
			postUpdate();
		}

		@Override
		public boolean hasShippingInfo() {
			// Relies on cart being non-null, which onCreate and updateCart maintain.
			return cart.getLogisticProvider() != null;
		}

		@Override
		public void onBonusVoucherDialogShown() {
			postUpdate();
		}
	};

	private void postUpdate() {
		// The event carries no data, so observers must read state through the service's getters.
		eventBus.post(new CheckoutUpdateEvent());
	}

	/**
	 * Sends the code through a cart preview task. On error the parameter is a String error code
	 * mapped by ErrorFactory; on success a voucher item is added to CartManager after the success
	 * event.
	 */
	private void submitVoucher(final String code) {
		CartPreviewTask updateVoucher = new CartPreviewTask(this, executor, eventBus, code);
		updateVoucher.setCallback(new ProfileLoadCallback() {

			@Override
			public void onError(Object param) {
				String voucherError2 = (String) param;
				// Stored before the event, so getVoucherError returns it when the failure update
				// is posted.
				voucherError = ErrorFactory.fromErrorCode(CheckoutService.this, voucherError2, ContentMode.GET_CART_PREVIEW);
				switch (voucherError.getType()) {
				case AUTHENTICATION:
					stateMachine.handleEvent(CheckoutEvent.AUTH_ERROR);
					break;
				default:
					stateMachine.handleEvent(CheckoutEvent.UPDATE_VOUCHER_FAILUE);
					break;
				}

			}

			@Override
			public void onSuccess(Object param) {
				onVoucherUpdated((Void) param);
			}

			public void onVoucherUpdated(Void param) {
				stateMachine.handleEvent(CheckoutEvent.UPDATE_VOUCHER_SUCCESS);
				CartManager.getInstance().add(CartItemFactory.createVoucherItem(code));
			}
		});
		updateVoucher.start();
	}

	private void loadUserData() {
		// Loads the profile for the stored user id on the shared executor.
		LoadUserDataTask loadProfile = new LoadUserDataTask(this, executor, eventBus, MelrefenPreferences.getInstance().getUserId());
		loadProfile.setCallback(new ProfileLoadCallback() {

			@Override
			public void onError(Object error) {
				ServiceError error2 = (ServiceError) error;
				switch (error2.getType()) {
				case AUTHENTICATION:
					stateMachine.handleEvent(CheckoutEvent.AUTH_ERROR);
					break;
				default:
					stateMachine.handleEvent(CheckoutEvent.GET_USER_DATA_ERROR);
					break;
				}
			}

			@Override
			public void onSuccess(Object param) {
				onUserDataLoaded((Void) param);
			}

			public void onUserDataLoaded(Void param) {
				// After loading, a personal data marketplace that differs from the app marketplace
				// fires USER_DATA_CART_CHANGED instead of GET_USER_DATA_SUCCESS.
				if (!MelrefenPreferences.getInstance().getPersonalData().getMarketplace()
						.equals(MelrefenPreferences.getInstance().getAppMarketplace())) {
					CheckoutService.this.stateMachine.handleEvent(CheckoutEvent.USER_DATA_CART_CHANGED);
				} else {
					stateMachine.handleEvent(CheckoutEvent.GET_USER_DATA_SUCCESS);
				}
			}
		});
		loadProfile.start();
	}

	private void trackVoucherAdded() {
		// Loads side menu data only to get the customer id, then adds a voucher item to
		// CartManager.
		new SideMenuDataTask(this,
				new SideMenuDataTask.Callback() {

					@Override
					public void onLoaded(SideMenuData sideMenuData) {

						CartManager.getInstance().add(CartItemFactory.createVoucherItem(sideMenuData.getCustomerId()));
					}
				}).execute();
	}

	private void trackVoucherRemoved() {
		// Same pattern as trackVoucherAdded, but adds a removed-voucher item.
		new SideMenuDataTask(this,
				new SideMenuDataTask.Callback() {

					@Override
					public void onLoaded(SideMenuData sideMenuData) {

						CartManager.getInstance().add(CartItemFactory.createRemovedVoucherItem(sideMenuData.getCustomerId()));
					}
				}).execute();
	}

	private void trackCart(final CheckoutCart cart) {
		new SideMenuDataTask(this,
				new SideMenuDataTask.Callback() {

					@Override
					public void onLoaded(SideMenuData sideMenuData) {

						// Records the cart total with the logistic provider name, or null when no
						// provider is set.
						CartManager.getInstance().add(
								CartItemFactory.createCartItem(sideMenuData.getCustomerId(),
										cart.getTotal(), cart.getLogisticProvider() != null
												? cart.getLogisticProvider().getName() : null));
					}
				}).execute();
	}

	private void trackPurchase(SideMenuData sideMenuData,
			Purchase checkoutRequestResponse) {

		// Adds the purchase item first and then a revenue item. getTotalEarnings must be non-null
		// for doubleValue to succeed.
		CartManager.getInstance().add(CartItemFactory.createPurchaseItem(sideMenuData.getCustomerId(), checkoutRequestResponse));
		CartManager.getInstance().add(
				CartItemFactory.createRevenueItem(sideMenuData.getTotalEarnings()
						.doubleValue()));
	}

	private void requestBankData() {
		BankDataRequest loadBankData = new BankDataRequest(MelrefenPreferences.getInstance()
				.getBackendUrl(), MelrefenPreferences.getInstance().getXApiToken());
		spiceManager.execute(loadBankData, new RequestListener<BankData>() {

			@Override
			public void onRequestFailure(SpiceException e) {
				ServiceError error = ErrorFactory.fromException(CheckoutService.this, e, ContentMode.GENERIC);
				switch (error.getType()) {
				case AUTHENTICATION:
					stateMachine.handleEvent(CheckoutEvent.AUTH_ERROR);
					break;
				default:
					stateMachine.handleEvent(CheckoutEvent.GET_BANKDATA_FAILED);
					break;
				}
			}

			@Override
			public void onRequestSuccess(BankData data) {
				// Saves the loaded bank data to preferences and caches it, so getBankData2 shows
				// it right away.
				BankData.update(data);
				pendingBankData = data;
				stateMachine.handleEvent(CheckoutEvent.GET_BANKDATA_SUCCESS);
			}
		});
	}

	private void requestAddressData() {
		AddressDataRequest loadAddressData = new AddressDataRequest(MelrefenPreferences.getInstance()
				.getBackendUrl(), MelrefenPreferences.getInstance().getXApiToken());
		spiceManager.execute(loadAddressData, new RequestListener<Address>() {

			@Override
			public void onRequestFailure(SpiceException e) {
				ServiceError error = ErrorFactory.fromException(CheckoutService.this, e, ContentMode.GENERIC);
				switch(error.getType()) {
				case AUTHENTICATION:
					stateMachine.handleEvent(CheckoutEvent.AUTH_ERROR);
					break;
				default:
					stateMachine.handleEvent(CheckoutEvent.GET_ADDRESS_DATA_FAILED);
					break;
				}
			}

			@Override
			public void onRequestSuccess(Address data) {
				// Saves the address, and hasValidAddress now checks this loaded value.
				Address.update(data);
				address = data;
				stateMachine.handleEvent(CheckoutEvent.GET_ADDRESS_DATA_SUCCESS);
			}
		});
	}

	private void loadCartPreview() {
		// A voucher code is sent only when preferences report one; otherwise the preview is
		// requested with null.
		String voucherCode = MelrefenPreferences.getInstance().hasVoucherCode()
				? MelrefenPreferences.getInstance().getVoucher()
						.getCode()
				: null;
		CartPreviewTask getCartPreview = new CartPreviewTask(this, executor, eventBus, voucherCode);
		getCartPreview.setCallback(new ProfileLoadCallback() {

			@Override
			public void onError(Object error) {
				String error2 = (String) error;
				// A rejected voucher is dropped and the preview is requested again without it.
				if (ErrorFactory.isVoucherError(error2)) {
					MelrefenPreferences.getInstance().removeVoucher();
					// The retry reads preferences again after the voucher was removed, so it sends
					// no voucher code.
					loadCartPreview();
				} else if ("401".equals(error2)) {
					stateMachine.handleEvent(CheckoutEvent.AUTH_ERROR);
				} else {
					stateMachine.handleEvent(CheckoutEvent.CART_PREVIEW_FAILED);
				}
			}

			@Override
			public void onSuccess(Object param) {
				onCartPreviewLoaded((Void) param);
			}

			public void onCartPreviewLoaded(Void param) {
				// Only the state changes on success; the preview result is not stored in this
				// class.
				stateMachine.handleEvent(CheckoutEvent.CART_PREVIEW_SUCCESS);
			}
		});
		getCartPreview.start();
	}
}

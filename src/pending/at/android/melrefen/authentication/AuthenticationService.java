/*
 * Runs account requests for login, logout, registration, password reset and account deletion, and
 * keeps the registration form data that the user enters across several screens. Each request is
 * built with the shared single-thread executor and event bus. All but account deletion are stored
 * in activeRequests under their ContentMode, where the RequestTracker methods let screens read
 * status, result, message and state afterwards. Registration is a state machine: public methods
 * dispatch FlowEvents to the FlowController, which calls back into flowListener, and that listener
 * posts a StateChangedEvent so screens re-read getFlowState. onCreate must have run before any
 * other instance method, since it creates the controller, map, executor and request manager.
 */
package at.android.melrefen.authentication;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import at.android.melrefen.backend.MelrefenSpiceService;
import at.android.melrefen.backend.data.RegisterFormError;
import at.android.melrefen.backend.data.RegisterResponse;
import at.android.melrefen.cart.CartService;
import at.android.melrefen.checkout.CheckoutService;
import at.android.melrefen.model.Address;
import at.android.melrefen.model.BankData;
import at.android.melrefen.model.MelrefenPreferences;
import at.android.melrefen.model.NewsletterSubscription;
import at.android.melrefen.model.PersonalData;
import at.android.melrefen.model.RegistrationData;
import at.android.melrefen.profile.MyProfileService;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.CartItemFactory;
import unnamed.CartManager;
import unnamed.ContentMode;
import unnamed.ContentRequest;
import unnamed.DeleteAccountRequest;
import unnamed.EventBus;
import unnamed.FlowController;
import unnamed.FlowEvent;
import unnamed.FlowState;
import unnamed.ForgotPasswordRequest;
import unnamed.LoginData;
import unnamed.LoginRequest;
import unnamed.LogoutRequest;
import unnamed.RegisterRequest;
import unnamed.RegisterResult;
import unnamed.RequestCache;
import unnamed.RequestState;
import unnamed.RequestTracker;
import unnamed.ResultCallback;
import unnamed.ServiceError;
import unnamed.SessionEvent;
import unnamed.SpiceManager;
import unnamed.StateChangedEvent;
import unnamed.VoucherCleaner;

public class AuthenticationService extends Service implements RequestTracker {

	private static final String TAG = AuthenticationService.class.getSimpleName();

	private SpiceManager spiceManager;
	private EventBus eventBus;
	/**
	 * One entry per ContentMode. Starting a second request of the same mode overwrites the first,
	 * so queries see the latest one, and an entry stays until removeRequest is called for it.
	 */
	private Map<ContentMode, ContentRequest> activeRequests;
	private ExecutorService executor;

	private FlowController flowController;
	private PersonalData personalData;
	private BankData bankData;
	private boolean registered;
	private RegisterFormError registerFormError;
	/**
	 * Set by startPersonalData and reported to the flow controller through
	 * isPersonalDataRequested.
	 */
	private boolean personalDataRequested;
	private Address address;
	private NewsletterSubscription newsletterSubscription;

	/**
	 * Bridge from the flow controller back to the service. Every transition callback just posts a
	 * StateChangedEvent, except onRegisterStarted, which first sends the register request built
	 * from the collected data and then posts.
	 */
	private FlowController.FlowListener flowListener = new FlowController.FlowListener() {

		@Override
		public boolean hasPersonalDataErrors() {
			// Reads the latest server form error, stored by the register error callback.
			return registerFormError.hasPersonalDataErrors();
		}

		@Override
		public boolean isPersonalDataRequested() {
			return personalDataRequested;
		}

		@Override
		public void onPersonalDataStarted() {
			postEvent();
		}

		@Override
		public void onPersonalDataError() {
			postEvent();
		}

		@Override
		public void onPasswordError() {
			postEvent();
		}

		@Override
		public void onBankDataStarted() {
			postEvent();
		}

		@Override
		public void onBankDataError() {
			postEvent();
		}

		@Override
		public void onSummaryStarted() {
			postEvent();
		}

		@Override
		public void onRegisterSuccess() {
			postEvent();
		}

		@Override
		public void onRegisterCompleted() {
			postEvent();
		}

		@Override
		public void onFlowCancelled() {
			postEvent();
		}

		@Override
		public void onRegisterStarted() {
			// The request is started before the event is posted, so screens reacting to the event
			// can already find the REGISTER entry in activeRequests.
			register();
			postEvent();
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();

		eventBus = EventBus.getInstance();
		flowController = new FlowController(flowListener);
		activeRequests = new HashMap<ContentMode, ContentRequest>();
		// Created with one thread, so any work submitted to it runs one task at a time in
		// submission order.
		executor = Executors.newSingleThreadExecutor();

		spiceManager = new SpiceManager(MelrefenSpiceService.class);
		// Started with this service as its context and stopped again in onDestroy.
		spiceManager.start(this);
	}

	@Override
	public void onDestroy() {
		// The request manager is stopped and the executor shut down before super.onDestroy.
		// Shutdown lets already queued tasks finish but rejects new ones.
		spiceManager.stop();
		executor.shutdown();

		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Start commands do no work here. START_NOT_STICKY tells the system not to recreate the
		// service on its own after it is killed.
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Each bind gets a new LocalBinder, which hands the bound client this service instance
		// directly.
		return new LocalBinder();
	}

	public void login(LoginData loginData) {
		LoginRequest loginRequest = new LoginRequest(this, executor, eventBus, loginData);
		// Registered before execute so the LOGIN status can be queried as soon as the request is
		// running.
		activeRequests.put(ContentMode.LOGIN, loginRequest);
		loginRequest.setCallback(new ContentRequest.ProfileLoadCallback() {
			@Override
			public void handleError(Object o) {
				// The Object overrides cast and forward to the typed overloads below. A payload of
				// another type would throw ClassCastException here.
				handleError((ServiceError) o);
			}

			@Override
			public void handleSuccess(Object o) {
				handleSuccess((Void) o);
			}

			public void handleSuccess(Void aVoid) {

				// On success the cart is refreshed through CartService. Errors are ignored here
				// and left to whoever reads the LOGIN request state.
				CartService.startRefresh(AuthenticationService.this);
			}

			public void handleError(ServiceError serviceError) {
			}

		});
		loginRequest.execute();
	}

	private void postEvent() {
		// The event carries no data; receivers re-read getFlowState and the getters.
		eventBus.post(new StateChangedEvent());
	}

	public RegisterFormError getRegisterFormError() {
		return registerFormError;
	}

	public void startRegistration() {
		// Only dispatches; the network request is sent later, when the controller calls
		// onRegisterStarted.
		flowController.dispatch(FlowEvent.REGISTER);
	}

	private void register() {
		RegisterRequest registerRequest = new RegisterRequest(this, executor, eventBus);
		// The current field values are captured when the request is built, so reassigning the
		// fields afterwards does not change what this request sends.
		String preferredLanguage = MelrefenPreferences.getInstance().getPreferredLanguage();
		registerRequest.setRegistrationData(new RegistrationData(personalData, registered,
				preferredLanguage, bankData, address, newsletterSubscription));
		activeRequests.put(ContentMode.REGISTER, registerRequest);
		registerRequest.setCallback(new ContentRequest.ProfileLoadCallback() {
			@Override
			public void handleError(Object o) {
				handleError((RegisterResult) o);
			}

			@Override
			public void handleSuccess(Object o) {
				handleSuccess((RegisterResponse) o);
			}

			public void handleSuccess(RegisterResponse registerResponse) {
				// Success only advances the flow; the response body is not used here.
				flowController.dispatch(FlowEvent.FETCH_REGISTER_RESULT_SUCCESS);
			}

			public void handleError(RegisterResult registerResult) {
				// Kept so screens can show field errors through getRegisterFormError.
				// Personal-data errors take precedence: a result with errors in both sections
				// sends the user back to personal data first, and a result with neither dispatches
				// nothing, leaving the flow where it was.
				registerFormError = registerResult.getFormError();
				if (registerFormError.hasPersonalDataErrors()) {
					flowController.dispatch(FlowEvent.PERSONAL_DATA_VALIDATION_ERROR);
				} else if (registerFormError.hasBankDataErrors()) {
					flowController.dispatch(FlowEvent.BANK_DATA_VALIDATION_ERROR);
				}
			}

		});
		registerRequest.execute();
	}

	public void logout() {

		// The cart is told about the logout before the request is sent, so this happens whether or
		// not the server call succeeds.
		CartManager.getInstance()
				.dispatch(CartItemFactory.forLogout());

		LogoutRequest logoutRequest = new LogoutRequest(this, executor, eventBus);
		activeRequests.put(ContentMode.LOGOUT, logoutRequest);
		logoutRequest.setCallback(new ContentRequest.ProfileLoadCallback() {
			@Override
			public void handleSuccess(Object o) {
				// Only a successful logout clears the local session and the voucher; on error the
				// local login state is left as it was.
				clearSession(AuthenticationService.this);
				removeVoucher(AuthenticationService.this);
			}

			@Override
			public void handleError(Object o) {
			}
		});
		logoutRequest.execute();
	}

	public void forgotPassword(String email) {
		// No callback is set, so the outcome is read only through the FORGOT_PASSWORD entry in
		// activeRequests.
		ForgotPasswordRequest forgotPasswordRequest = new ForgotPasswordRequest(this, executor, eventBus, email);
		activeRequests.put(ContentMode.FORGOT_PASSWORD, forgotPasswordRequest);
		forgotPasswordRequest.execute();
	}

	@Override
	public void removeRequest(ContentMode mode) {
		// Called from the request side to drop its entry. Afterwards the getters below report null
		// for that mode.
		activeRequests.remove(mode);
	}

	@Override
	public <T> void getRequestStatus(ContentMode mode, ResultCallback<T> callback) {
		// The callback runs synchronously on the calling thread, and null means no request of that
		// mode is tracked. The cast to T is unchecked, so a mismatched T only fails where the
		// caller uses the value.
		if (activeRequests.containsKey(mode)) {
			callback.onResult((T) activeRequests.get(mode).getStatus());
		} else {
			callback.onResult(null);
		}
	}

	@Override
	public <T> void getRequestResult(ContentMode mode, ResultCallback<T> callback) {
		if (activeRequests.containsKey(mode)) {
			callback.onResult((T) activeRequests.get(mode).getResult());
		} else {
			callback.onResult(null);
		}
	}

	@Override
	public void getRequestMessage(ContentMode mode, ResultCallback<String> callback) {
		if (activeRequests.containsKey(mode)) {
			callback.onResult(activeRequests.get(mode).getMessage());
		} else {
			callback.onResult(null);
		}
	}

	@Override
	public void getRequestState(ContentMode mode, ResultCallback<RequestState> callback) {
		if (activeRequests.containsKey(mode)) {
			callback.onResult(activeRequests.get(mode).getState());
		} else {
			callback.onResult(null);
		}
	}

	public FlowState getFlowState() {
		return flowController.getState();
	}

	public void startPersonalData(boolean registered) {
		// Stored before dispatch so the listener already reports the new value if the controller
		// consults it while handling this event.
		this.personalDataRequested = registered;
		flowController.dispatch(FlowEvent.START_PERSONAL_DATA);
	}

	public PersonalData getPersonalData() {
		return personalData;
	}

	public void onRegisterCompleted() {
		// Entry points like this one only dispatch a FlowEvent. The resulting transition comes
		// back through flowListener.
		flowController.dispatch(FlowEvent.REGISTER_COMPLETED);
	}

	public void onPasswordValidationError() {
		flowController.dispatch(FlowEvent.PERSONAL_DATA_PASSWORD_VALIDATION_ERROR);
	}

	public Address getAddress() {
		return address;
	}

	public void deleteAccount() {
		String userId = MelrefenPreferences.getInstance().getUserId();
		// Unlike the other requests, this one is not put into activeRequests, so the
		// RequestTracker getters return null for it. Success posts a SessionEvent.
		DeleteAccountRequest deleteAccountRequest = new DeleteAccountRequest(this, executor, eventBus, userId);
		deleteAccountRequest.setCallback(new ContentRequest.ProfileLoadCallback() {
			@Override
			public void handleError(Object o) {
				handleError((ServiceError) o);
			}

			@Override
			public void handleSuccess(Object o) {
				handleSuccess((Void) o);
			}

			public void handleSuccess(Void aVoid) {
				eventBus.post(SessionEvent.create());
			}

			public void handleError(ServiceError serviceError) {
			}
		});
		deleteAccountRequest.execute();
	}

	public BankData getBankData() {
		return bankData;
	}

	public NewsletterSubscription getNewsletterSubscription() {
		return newsletterSubscription;
	}

	public void updatePersonalData(PersonalData personalData, Address address,
								   NewsletterSubscription newsletterSubscription) {
		// Stores the form values and then advances the flow, whereas setPersonalData stores the
		// same three values without any flow event.
		this.personalData = personalData;
		this.address = address;
		this.newsletterSubscription = newsletterSubscription;
		flowController.dispatch(FlowEvent.PERSONAL_DATA_UPDATED);
	}

	public void updateBankData(BankData bankData) {
		this.bankData = bankData;
		flowController.dispatch(FlowEvent.BANK_DATA_UPDATED);
	}

	public void setBankData(BankData bankData) {
		// Plain setter; unlike updateBankData, it does not dispatch BANK_DATA_UPDATED.
		this.bankData = bankData;
	}

	public void setPersonalData(PersonalData personalData,
								Address address,
								NewsletterSubscription newsletterSubscription) {
		this.personalData = personalData;
		this.address = address;
		this.newsletterSubscription = newsletterSubscription;
	}

	public void back() {
		flowController.dispatch(FlowEvent.BACK);
	}

	public void failPersonalDataValidation(PersonalData personalData, Address address,
										   NewsletterSubscription newsletterSubscription) {
		// The values are kept even though they failed validation, so the form can be shown again
		// with what the user typed.
		this.personalData = personalData;
		this.address = address;
		this.newsletterSubscription = newsletterSubscription;
		flowController.dispatch(FlowEvent.PERSONAL_DATA_VALIDATION_ERROR);
	}

	public boolean isRegistered() {
		return registered;
	}

	public void clearRegisterFormError() {
		// After this, getRegisterFormError returns null until the next failed register request
		// stores a new error.
		registerFormError = null;
	}

	/**
	 * Clients in the same process cast the IBinder from onBind to this class and call getService.
	 */
	public class LocalBinder extends Binder {
		public AuthenticationService getService() {
			return AuthenticationService.this;
		}
	}

	public static void clearSession(Context context) {
		// Static so it can run with any Context, not only inside this service. It resets the
		// logged-in and invalid-bank-data flags, empties the request cache and removes the stored
		// bank, address and personal data.
		MelrefenPreferences.getInstance().setLoggedIn(false);
		MelrefenPreferences.getInstance().setHasOrdersWithInvalidBankData(false);
		clearCache();
		BankData.remove();
		Address.remove();
		PersonalData.remove();

		// kill the services
		context.stopService(new Intent(context, MyProfileService.class));
		context.stopService(new Intent(context, CheckoutService.class));
	}

	public static void removeVoucher(Context context) {
		// Clears both the voucher held through VoucherCleaner and the one stored in preferences.
		VoucherCleaner.clear(context);
		MelrefenPreferences.getInstance().removeVoucher();
	}

	private static void clearCache() {
		RequestCache.getInstance().removeAll();
	}
}

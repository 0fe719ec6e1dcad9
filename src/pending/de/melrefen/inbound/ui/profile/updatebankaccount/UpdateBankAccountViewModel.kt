/*
 * Collects bank-transfer details (IBAN, BIC) or PayPal details (owner name) and sends them to a
 * repository. The repository is chosen by the payment method and by the order type read from the
 * saved navigation state. Submission first runs validate on the relevant FormData fields. Form
 * errors come in as JSON through the companion's load functions, which write the decoded error
 * lists back into the same fields. UI state lives in uiState and is replaced as a whole through
 * setState.
 */
package de.melrefen.inbound.ui.profile.updatebankaccount

import analytics.AnalyticsTracker
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.dto.UpdateBankAccountFormError
import app.dto.UpdatePayPalAccountFormError
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import app.orders.model.OrderType
import app.presentation.ErrorMessageProvider
import app.fashion.ErrorMessageHandler
import app.fashion.MarketplaceRepository
import app.fashion.OrderRepository
import app.fashion.OrderRepository2
import app.fashion.UserSessionManager
import transformation.IbanOffsetMapping
import app.ui3.FormData
import app.ui3.ResultStatus
import app.bankaccount.PaymentMethod
import app.bankaccount.UpdateBankAccountUiState
import validation.checkBic
import validation.checkIban
import validation.checkOwnerName
import javax.inject.Inject

@HiltViewModel
class UpdateBankAccountViewModel @Inject constructor(
	savedStateHandle: SavedStateHandle,
	val fashionOrderRepository: OrderRepository,
	val orderRepository: OrderRepository2,
	val authRepository: UserSessionManager,
	val analyticsManager: AnalyticsTracker,
	val messageRepository: ErrorMessageHandler,
	val marketplaceRepository: MarketplaceRepository,
	errorMessageProvider: ErrorMessageProvider,
) : ViewModel() {

	val uiState = mutableStateOf(
		UpdateBankAccountUiState(
			ResultStatus(),
			ResultStatus(),
			ResultStatus(),
			ResultStatus(),
			false,
		),
	)

	/**
	 * Null when the navigation arguments carry no orderType; submissions then take the fallback
	 * paths in notifyInvalidInput or authRepository.updatePayPalAccount.
	 */
	val orderType: OrderType? = savedStateHandle["orderType"]

	/* Order Iban Field */
	val ibanField = FormData(
		errorMessageProvider = errorMessageProvider,
		validFunc = ::checkIban,
	)

	val bicField = FormData(
		errorMessageProvider = errorMessageProvider,
		validFunc = ::checkBic,
		whitespacesAllowed = false,
	)

	/* Order PayPal Field */
	val ownerNameField = FormData(
		errorMessageProvider = errorMessageProvider,
		validFunc = ::checkOwnerName,
	)

	init {
		viewModelScope.launch {
			authRepository.collectHolderState(this)
		}
	}

	val state: UpdateBankAccountUiState
		get() = uiState.value

	fun setState(uiState: UpdateBankAccountUiState) {
		this.uiState.value = uiState
	}

	fun updateFieldState(paymentMethod: PaymentMethod?) {
		setState(
			state.copy(
				bankAccountStatus = ResultStatus(data = paymentMethod),
			),
		)
	}

	/**
	 * Reads the fields' current error flags without running validation; a null or any other
	 * payment method yields false.
	 */
	fun isFieldValid(paymentMethod: PaymentMethod?): Boolean {
		return when (paymentMethod) {
			PaymentMethod.BANK_TRANSFER -> ibanField.hasNoError && bicField.hasNoError
			PaymentMethod.PAYPAL -> ownerNameField.hasNoError
			else -> false
		}
	}

	/**
	 * BIC is validated only once the IBAN passes, so a bad IBAN leaves the BIC error untouched.
	 * With both fields valid, ordinal 0 goes to orderRepository and ordinal 1 to
	 * fashionOrderRepository, and any further order type does nothing.
	 */
	fun submitChange(updateUserSession: Int?) {
		if (ibanField.validate()) {
			if (bicField.validate()) {
				if (updateUserSession == null || orderType == null) {
					notifyInvalidInput()
				} else {
					// branches follow the declaration order of OrderType
					when (orderType.ordinal) {
						0 -> {
							viewModelScope.launch {
								orderRepository.updateBankAccount(updateUserSession)
							}
						}
						1 -> {
							viewModelScope.launch {
								fashionOrderRepository.updateBankAccount(updateUserSession)
							}
						}
						else -> {
						}
					}
				}
			}
		}
	}

	/**
	 * Despite its name this validates nothing; it only persists the chosen payment method through
	 * marketplaceRepository in a new coroutine.
	 */
	fun validateField(paymentMethod: PaymentMethod?) {
		viewModelScope.launch {
			marketplaceRepository.savePaymentMethod(paymentMethod)
		}
	}

	fun onSubmitField(paymentMethod: PaymentMethod?, updateUserSession: Int?) {
		when (paymentMethod) {
			PaymentMethod.BANK_TRANSFER -> {
				submitChange(updateUserSession)
			}
			// A missing session value or order type goes to the account-level PayPal update; with
			// both present, only Fashion orders are updated and other order types are ignored.
			PaymentMethod.PAYPAL -> {
				if (ownerNameField.validate()) {
					if (updateUserSession == null || orderType == null) {
						viewModelScope.launch {
							authRepository.updatePayPalAccount()
						}
					} else {
						when (orderType) {
							OrderType.Fashion -> {
								viewModelScope.launch {
									fashionOrderRepository.updatePayPalAccount(updateUserSession)
								}
							}
							else -> {
							}
						}
					}
				}
			}
			else -> {}
		}
	}

	fun notifyInvalidInput() {
		viewModelScope.launch {
			authRepository.updateBankAccount()
		}
	}

	companion object {

		fun formatIban(text: AnnotatedString): TransformedText {
			val ibanText = text.text
			val out = AnnotatedString.Builder(16)
			val unFormatedLength: Int = ibanText.length
			(0 until unFormatedLength).forEach { i ->
				out.append(ibanText[i])
				// Appends a space after indices 1, 5, 9 and so on, so the input DE893704 becomes
				// DE 8937 04.
				if ((i % 4) == 1) {
					out.append(" ")
				}
			}
			val formatted = out.toAnnotatedString()
			val offsetMapping = IbanOffsetMapping()
			return TransformedText(formatted, offsetMapping)
		}

		/**
		 * The uiState parameter is the view model itself. The first destructured component of the
		 * decoded error goes to ibanField and bic goes to bicField; malformed JSON is printed and
		 * leaves both fields' errors as they were.
		 */
		fun loadBankAccount(uiState: UpdateBankAccountViewModel, payload: String) {
			try {
				val error: UpdateBankAccountFormError = Json.decodeFromString(payload)
				val (iban) = error
				uiState.ibanField.updateErrorFromList(iban)
				uiState.bicField.updateErrorFromList(error.bic)
			} catch (data: Exception) {
				data.printStackTrace()
			}
		}

		fun loadItems(uiState: UpdateBankAccountViewModel, payload: String) {
			try {
				// The decoded email error list is shown on ownerNameField; a decode failure is
				// printed and changes nothing.
				val obj2 = Json.decodeFromString<UpdatePayPalAccountFormError>(payload)
				val b = obj2.email
				uiState.ownerNameField.updateErrorFromList(b)
			} catch (data: Exception) {
				data.printStackTrace()
			}
		}
	}

}

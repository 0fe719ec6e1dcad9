/*
 * Shows one order's details and passes what the user does in the list on to OrderDetailsPresenter.
 * initOrderDetails builds an adapter that gets this activity as its bank data, return decision,
 * payment decision and address callbacks. Bank data and decisions go back to the presenter. A
 * RESULT_OK from the logistic provider screen makes the presenter fetch the order again. On
 * finish, the activity tells its caller whether the user decided anything.
 */
package de.melrefen.ui.component.ordersHistory.orderDetails

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import de.melrefen.App
import de.melrefen.R
import de.melrefen.data.remote.dto.DecisionRequest
import de.melrefen.data.remote.dto.ReturnDecisionRequest
import de.melrefen.data.remote.dto.userdata.BankData
import de.melrefen.databinding.OrderDetailsActivityBinding
import de.melrefen.ui.base.BaseViewBindingActivity
import de.melrefen.ui.component.dialogs.GeneralDialog
import de.melrefen.ui.component.ordersHistory.orderDetails.adapter.OrderAdapterInteractor
import de.melrefen.ui.component.ordersHistory.orderDetails.adapter.OrderDetailsAdapter
import de.melrefen.ui.component.ordersHistory.updateLogisticProvider.UpdateLogisticProviderActivity
import de.melrefen.utils.Constants
import javax.inject.Inject

/**
 * One order's details: the presenter's rows in a list, the decisions and bank data sent back
 * through the presenter, and the shipping row opening the logistic provider change.
 */
class OrderDetailsActivity :
    BaseViewBindingActivity<OrderDetailsActivityBinding>(OrderDetailsActivityBinding::inflate),
    OrderDetailsInteractor.View,
    OrderAdapterInteractor.updateBankDateInteractor,
    OrderAdapterInteractor.returnDecisionInteractor,
    OrderAdapterInteractor.paymentDecisionInteractor,
    OrderAdapterInteractor.changeAddressInteractor {

    /**
     * Injected in initDagger, and needed by every callback below.
     */
    @Inject
    lateinit var orderDetailsPresenter: OrderDetailsPresenter

    /**
     * mainComponent?. skips injection when the component is null, which leaves the presenter
     * uninitialized.
     */
    override fun initDagger() {
        (application as App).mainComponent?.inject(this)
    }

    /**
     * Gives the presenter this view, so initDagger must have run first.
     */
    override fun initPresenter() {
        presenter = orderDetailsPresenter
        orderDetailsPresenter.view = this
    }

    override fun initToolbar() {
        super.initToolbar()
        setTitle(getString(R.string.order_details_title))
        deleteAllCart?.visibility = View.GONE
    }

    override fun showLoader(show: Boolean) {
        binding.indeterminateProgressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun initOrderDetails(detailsViewItems: List<Any>) {
        // Each call sets a new adapter over the given list, replacing all earlier rows.
        binding.rvOrder.layoutManager = LinearLayoutManager(this)
        binding.rvOrder.adapter = OrderDetailsAdapter(detailsViewItems, this, this, this, this)
    }

    override fun showErrorDialog(errorText: String?, isLandingPageDialog: Boolean) {
        GeneralDialog.getErrorDialogInstance(errorText, isLandingPageDialog).show(fragmentManager, GeneralDialog.ERROR_DIALOG_TAG)
    }

    override fun showDataUpdatedToast() {
        Toast.makeText(App.context, getString(R.string.data_saved_toast), Toast.LENGTH_LONG).show()
    }

    override fun showUpdateBankDataToast() {
        Toast.makeText(App.context, getString(R.string.data_updated), Toast.LENGTH_LONG).show()
    }

    override fun showUpdateAllBankDataToast() {
        Toast.makeText(App.context, getString(R.string.order_details_all_bank_data_updated), Toast.LENGTH_LONG).show()
    }

    /**
     * Section titles for the presenter's rows, read from string resources in the current locale.
     */
    override fun getOrderInfoTitle(): String = getString(R.string.order_details_info_title)

    override fun getPaymentTitle(): String = getString(R.string.order_details_payment_title)

    override fun getShippingTitle(): String = getString(R.string.order_details_shipping_title)

    override fun getLebleTitle(): String = getString(R.string.order_details_label_title)

    override fun getItemsTitle(): String = getString(R.string.order_details_items_title)

    override fun getValueTitle(): String = getString(R.string.order_details_value_title)

    /**
     * The new bank data goes to this order only, or to every order with invalid bank data, as
     * the user picks in the dialog.
     */
    override fun onUpdateClicked(bankData: BankData) {
        val dialog = GeneralDialog.getTwoButtonDialogInstance(
            getString(R.string.profile_edit_bank_data_title),
            getString(R.string.order_details_bank_data_for_all_question),
            getString(R.string.order_details_bank_data_this_order),
            getString(R.string.order_details_bank_data_all_orders)
        )
        dialog.setListener(object : GeneralDialog.GeneralDialogListener {
            override fun onPositiveButtonClick() {
                dialog.dismiss()
                orderDetailsPresenter.updateAllInvalidBankData(bankData)
            }

            override fun onNegativeButtonClick() {
                dialog.dismiss()
                orderDetailsPresenter.updateInvalidBankData(bankData)
            }

            // Closing the dialog without pressing a button sends the bank data nowhere.
            override fun onDismiss() {
            }
        })
        dialog.show(fragmentManager, GeneralDialog::class.java.name)
    }

    override fun updateReturnDecision(returnDecisionRequest: ReturnDecisionRequest) {
        // Like onSubmitDecisionClicked, this is a pass-through; the activity adds nothing before
        // the presenter sends the request.
        orderDetailsPresenter.updateReturnDecisions(returnDecisionRequest)
    }

    override fun onSubmitDecisionClicked(decisionRequest: DecisionRequest) {
        orderDetailsPresenter.updatePaymentDecisions(decisionRequest)
    }

    /**
     * The arrow and navigateToChangeAddress read the same presenter flag, so a row without the
     * arrow also ignores taps.
     */
    override fun showNextArrow(): Boolean = orderDetailsPresenter.isUserCanEditLogisticProvider

    override fun navigateToChangeAddress() {
        if (orderDetailsPresenter.isUserCanEditLogisticProvider) {
            UpdateLogisticProviderActivity.openUpdateAddressActivity(this, orderDetailsPresenter.orderDetails)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful change reloads the order; a cancelled one leaves the shown details as
        // they are.
        if (requestCode == Constants.START_ACTIVITY_FOR_UPDATE_LOGISTIC_PROVIDER_KEY && resultCode == RESULT_OK) {
            orderDetailsPresenter.getOrderInfo()
        }
    }

    /**
     * After a decision or bank data update the caller gets RESULT_OK, so it can reload its orders.
     */
    override fun finish() {
        // isInitialized guards against a finish that comes before injection, when there is nothing
        // to report. The extra tells the caller whether the bank data went to all invalid orders.
        if (::orderDetailsPresenter.isInitialized && orderDetailsPresenter.isUserDecided) {
            val result = Intent()
            result.putExtra(Constants.UPDATE_ALL_INVALID_BANK_DATA, orderDetailsPresenter.isUpdateAllBankData)
            // Without a decision no result is set, so the caller sees the default RESULT_CANCELED.
            setResult(RESULT_OK, result)
        }
        super.finish()
    }

    companion object {
        @JvmStatic
        fun openOrderDetailsActivity(activity: Activity, orderId: Int) {
            val intent = Intent(activity, OrderDetailsActivity::class.java)
            intent.putExtra(Constants.KEY_ORDER, orderId)
            // Started for a result under UPDATE_ORDERS, so the caller's onActivityResult receives
            // what finish sets.
            activity.startActivityForResult(intent, Constants.UPDATE_ORDERS)
        }

        @JvmStatic
        fun openOrderDetailsActivityWithFinih(activity: Activity, orderId: Int) {
            // Starts the details first and then finishes the calling activity, so pressing back
            // from the details skips that activity.
            openOrderDetailsActivity(activity, orderId)
            activity.finish()
        }
    }
}

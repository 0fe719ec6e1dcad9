/*
 * Declares the order operations that the use case offers. Each one reports its outcome
 * asynchronously through a BaseCallback rather than a return value, and unSubscribeAll cancels
 * pending work.
 */
package de.melrefen.usecase.order

import de.melrefen.data.remote.dto.DecisionRequest
import de.melrefen.data.remote.dto.ReturnDecisionRequest
import de.melrefen.data.remote.dto.order.UpdateLogisticProvider
import de.melrefen.data.remote.dto.userdata.BankData
import de.melrefen.ui.base.listeners.BaseCallback

interface UseCase {
    /**
     * pageIndex is a page number, not an item offset; the implementation converts it before
     * calling the repository.
     */
    fun getOrders(dataCallback: BaseCallback, pageIndex: Int)
    fun getOrderInfo(orderID: String, dataCallback: BaseCallback)
    fun getPaymentDecisions(orderID: String, dataCallback: BaseCallback)
    fun updateReturnDecisions(orderID: String, decisionRequest: ReturnDecisionRequest, dataCallback: BaseCallback)
    fun updatePaymentDecisions(orderID: String, decisionRequest: DecisionRequest, dataCallback: BaseCallback)
    fun updateLogisticProvider(orderID: String, updateLogisticProvider: UpdateLogisticProvider, dataCallback: BaseCallback)
    fun updateInvalidBankData(orderID: String, bankData: BankData, dataCallback: BaseCallback)
    fun updateAllInvalidBankData(bankData: BankData, dataCallback: BaseCallback)
    /**
     * Cancels all requests started through the other methods of the same instance.
     */
    fun unSubscribeAll()
}

/*
 * Contract for loading product info by ISBN and cancelling pending loads.
 */
package de.melrefen.usecase.product

import de.melrefen.ui.base.listeners.BaseCallback

public interface UseCase{

     fun getProductInfo(isbn: String, callback: BaseCallback)
     fun unSubscribeAll()
}

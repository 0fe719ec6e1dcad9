/*
 * Defines the contract between the password reset dialog and its presenter. The presenter starts
 * the request, and the view supplies the address and shows progress, errors and the success toast.
 */
package de.melrefen.ui.component.forgetPassword

import android.os.Bundle
import de.melrefen.data.remote.dto.productInfo.ProductInfo
import de.melrefen.ui.base.listeners.BaseView

interface ForgetPasswordInteractor {
    interface View : BaseView {
        fun getProductInfo(bundle: Bundle?): ProductInfo
        fun enableUpdateBtn(setEnabled: Boolean)
        fun initUI()
        fun showProgressDialog(isVisible: Boolean)
        fun dismissDialog()
        fun enableAddUpdateButton()
        fun showDataUpdatedToast()
        /**
         * Nullable here, although the dialog always returns a non-null string.
         */
        fun getMail(): String?
        fun showErrorDialog(error: String?)
    }

    interface Presenter {
        fun forgetPassword()
    }
}

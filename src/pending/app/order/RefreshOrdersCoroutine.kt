/*
 * Feeds the auth session flow, without automatic token refresh, to a ProfileCollector built from 3
 * and the view model.
 */
package app.order

import Da.x_2
import app.ui.compose.ProfileCollector
import de.melrefen.inbound.ui.profile.orderlist.OrderListViewModel

suspend fun RefreshOrdersCoroutine(model: OrderListViewModel) {
    model.authRepository.sessionFlow(refreshTokenAutomatically = false).d(ProfileCollector(3, model))
}

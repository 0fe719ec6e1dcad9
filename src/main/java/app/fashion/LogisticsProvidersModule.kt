/*
 * Bundles dispatchers and the price API that logisticProvidersRequest calls.
 */
package app.fashion

import app.presentation.AppCoroutineDispatchers
import api.PriceApi

class LogisticsProvidersModule(
    val appCoroutineDispatchers: AppCoroutineDispatchers,
    val logisticProvidersApi: PriceApi
)

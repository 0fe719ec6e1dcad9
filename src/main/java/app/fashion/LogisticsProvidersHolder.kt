/*
 * Holds the dispatchers and price API for logistic-provider requests.
 */
package app.fashion

import app.presentation.AppCoroutineDispatchers
import api.PriceApi

class LogisticsProvidersHolder(
    val appCoroutineDispatchers: AppCoroutineDispatchers,
    val logisticProvidersApi: PriceApi
)

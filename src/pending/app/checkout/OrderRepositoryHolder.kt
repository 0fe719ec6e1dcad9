/*
 * Keeps private provider wrappers for the media and fashion order repositories.
 */
package app.checkout

import app.providers.ProviderWrapper

class OrderRepositoryHolder(
    private val mediaOrderRepository: ProviderWrapper,
    private val fashionOrderRepository: ProviderWrapper
)

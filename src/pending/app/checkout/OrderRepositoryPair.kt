package app.checkout

import app.providers.ProviderWrapper

// Holds references to providers for media and fashion order repositories.
class OrderRepositoryPair(private val mediaOrderRepository: ProviderWrapper, private val fashionOrderRepository:
    ProviderWrapper)

package app.fashion

suspend fun BrandsRepository.loadMarketplaceSuspend() {
    // Each status is handled against the state returned for the one before it.
    var previous = PreviousState(null)
    // the status flow never completes, so this keeps collecting
    authRepository.fetchUserStatus(false).collect { status ->
        previous = onUserStatus(previous, status)
    }
}

/*
 * Combines the auth status flow with the marketplace customer flow and hands each latest pair to
 * one sync action. The action shares a reference seeded with an ErrorResult. collectLatest cancels
 * any sync still running when a newer pair arrives.
 */
package app.fashion

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlin.jvm.internal.Ref
import app.fashion.Action

class UserStateCollector(
	private val repository: FashionRepository,
) {

	suspend operator fun invoke() {

		val current = Ref.ObjectRef<Action>().apply {
			this.element = ErrorResult(null)
		}

		val authStatus = repository.authRepository.fetchUserStatus(false)
		val marketplaceResult = repository.marketplaceRepository.customerStateFlow

		val userStateSync = UserStateSyncAction(current, repository)

		authStatus.combine(marketplaceResult) { a, b -> a to b }
			.collectLatest { userStateSync(it) }
	}
}

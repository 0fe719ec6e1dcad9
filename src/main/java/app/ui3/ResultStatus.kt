package app.ui3

import app.ui3.Error

data class ResultStatus<T>(
		val data: T? = null,
		val isLoading: Boolean = false,
		override val error: Error? = null
	) : FashionItemSerializer<T> {
    
		val hasData: Boolean = data != null
		val hasState: Boolean = isLoading || data != null || error != null
    
		/**
		 * Retry is offered only when not loading and there is either data or an error.
		 */
		val canRetry: Boolean = !isLoading && (data != null || error != null)
	
		/**
		 * An error is shown exactly when a retry is possible and an error is present.
		 */
		override val shouldShowError: Boolean
			get() = this.canRetry && error != null
}

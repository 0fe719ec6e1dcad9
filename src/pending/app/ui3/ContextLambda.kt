/*
 * Returns the stored value for any Context; both kind branches yield the same value.
 */
package app.ui3

import android.content.Context

	private class ContextLambda(
		private val kind: Int,
		private val value: Y.k,
	) : (Context) -> Any? {
		override fun invoke(it: Context): Any? = when (kind) {
			0 -> value
			else -> value
		}
	}

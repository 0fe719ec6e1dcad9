/*
 * Binds size, start and end padding and a click callback to StatusContent as a parameterless
 * composable lambda; the six arguments are passed by position.
 */
package app.ui3

import androidx.compose.runtime.Composable
import app.checkout.shipping.StatusContent

	private class SheetHeaderContent(
		private val modifier: X0.r_2,
		private val width: Int,
		private val height: Int,
		private val paddingStart: Int,
		private val paddingEnd: Int,
		private val onClick: () -> Unit,
	) : @Composable () -> Unit {
		@Composable
		override fun invoke() = StatusContent(
			modifier,
			width,
			height,
			paddingStart,
			paddingEnd,
			onClick
		)
	}

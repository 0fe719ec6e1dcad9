/*
 * Stores the modifier, state, shape, colours, height bounds, elevations and content so that
 * StatusMessage can run as a parameterless composable lambda.
 */
package app.ui3

import androidx.compose.runtime.Composable
import app.checkout.shipping.StatusMessage
import app.startup.ForceUpdate

	private class SheetFooterContent(
		private val modifier: X0.r_2,
		private val state: FashionItemSerializer<*>,
		private val shape: ForceUpdate,
		private val colors: e1.L_2,
		private val minHeight: Long,
		private val maxHeight: Long,
		private val elevation: Float,
		private val tonalElevation: Float,
		private val content: T0.c_2,
	) : @Composable () -> Unit {
		/**
		 * All nine fields are passed by position, so their order must track StatusMessage's
		 * parameter list.
		 */
		@Composable
		override fun invoke() = StatusMessage(
			modifier,
			state,
			shape,
			colors,
			minHeight,
			maxHeight,
			elevation,
			tonalElevation,
			content,
		)
	}

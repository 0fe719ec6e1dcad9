/*
 * Stores a sheet's dismiss callback, state, result status and sizing so that ActionButton can be
 * passed around as a parameterless composable lambda.
 */
package app.ui3

import androidx.compose.runtime.Composable
import app.checkout.shipping.ActionButton

	private class SheetBodyContent(
		private val onDismiss: () -> Unit,
		private val sheetState: X0.o_2,
		private val status: ResultStatus<Any?>,
		private val isVisible: Boolean,
		private val colors: e1.L_2,
		private val minHeight: Long,
		private val maxHeight: Long,
		private val elevation: Float,
		private val tonalElevation: Float,
		private val content: T0.c_2,
	) : @Composable () -> Unit {
		/**
		 * The ten fields are forwarded by position, so keep this order aligned with ActionButton's
		 * parameters.
		 */
		@Composable
		override fun invoke() = ActionButton(
			onDismiss,
			sheetState,
			status,
			isVisible,
			colors,
			minHeight,
			maxHeight,
			elevation,
			tonalElevation,
			content,
		)
	}

/*
 * Captures a titled card's settings so that TitledCardLayout.TitledContent can be handed around as
 * a parameterless composable lambda.
 */
package app.ui3

import androidx.compose.runtime.Composable
import app.checkout.shipping.TitledCardLayout

	private class InputFieldComposable(
		private val modifier: X0.r_2,
		private val enabled: Boolean,
		private val onClick: () -> Unit,
		private val elevation: Int,
		private val title: String,
		private val subtitle: String,
		private val iconResId: Int?,
		private val contentDescription: String,
		private val helperText: String,
		private val content: () -> Unit,
		private val tag: String,
		private val textStyle: e1.r_2?,
	) : @Composable () -> Unit {
		/**
		 * All twelve fields are passed by position, so their order here must match TitledContent's
		 * parameter list or the arguments land in the wrong slots.
		 */
		@Composable
		override fun invoke() = TitledCardLayout.TitledContent(
			modifier,
			enabled,
			onClick,
			elevation,
			title,
			subtitle,
			iconResId,
			contentDescription,
			helperText,
			content,
			tag,
			textStyle,
		)
	}

/*
 * Captures a text field's title, string callback, styling, flags and padding so that
 * TextFieldLayout can be passed around as a parameterless composable lambda.
 */
package app.ui3

import androidx.compose.runtime.Composable
import app.checkout.shipping.TextFieldLayout

	private class TextFieldComposable(
		private val title: String,
		private val content: (String) -> Unit,
		private val modifier: X0.r_2,
		private val enabled: Boolean,
		private val readOnly: Boolean,
		private val label: String,
		private val trailingIcon: (@Composable () -> Unit)?,
		private val fieldColors: M1.H_2,
		private val textStyle: v0.V_2,
		private val shape: v0.U_2,
		private val isError: Boolean,
		private val maxLines: Int,
		private val contentPadding: k0.k,
		private val decorationColors: FieldError?,
		private val focused: Boolean,
	) : @Composable () -> Unit {
		/**
		 * The fifteen fields are forwarded by position in declaration order, so reordering this
		 * list or TextFieldLayout's parameters silently swaps arguments of the same type, such as
		 * enabled, readOnly, isError and focused.
		 */
		@Composable
		override fun invoke() = TextFieldLayout(
			title,
			content,
			modifier,
			enabled,
			readOnly,
			label,
			trailingIcon,
			fieldColors,
			textStyle,
			shape,
			isError,
			maxLines,
			contentPadding,
			decorationColors,
			focused
		)
	}

/*
 * Decorates a text field by holding its settings and, when invoked with the inner field, passing
 * them with fixed colours and padding to I0.J1_2.b.
 */
package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.theme.TextFieldAccent

	private class DecoratedTextField(
		private val error: FieldError?,
		private val hint: String,
		private val enabled: Boolean,
		private val readOnly: Boolean,
		private val interactionSource: k0.k,
		private val trailingIcon: (@Composable () -> Unit)?,
		private val placeholder: String?,
		private val isError: Boolean,
	) : @Composable (@Composable () -> Unit) -> Unit {
		/**
		 * hint fills the value slot and readOnly fills the singleLine slot; the isError flag
		 * reaches only the label, while the field's own error state follows error.
		 */
		@Composable
		override fun invoke(innerTextField: @Composable () -> Unit) = I0.J1_2.b(
			value = hint,
			innerTextField = innerTextField,
			enabled = enabled,
			singleLine = readOnly,
			visualTransformation = M1.G_2.a,
			interactionSource = interactionSource,
			// O campo fica em erro sempre que houver um erro associado.
			isError = error != null,
			label = { PlaceholderLabel(placeholder, isError) },
			placeholder = null,
			leadingIcon = null,
			trailingIcon = trailingIcon,
			colors = I0.c3_2.a(
				0L, 0L, e1.r_2.h, e1.r_2.h, e1.r_2.h, 0L, e1.r_2.h, e1.r_2.h, e1.r_2.h,
				TextFieldAccent, TextFieldAccent
			),
			contentPadding = m0.V_2(4.dp, I0.d3_2.a, 4.dp, I0.d3_2.a),
			container = null
		)
	}

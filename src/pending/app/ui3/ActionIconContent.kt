/*
 * Draws one of a fixed set of action icons, chosen by an integer variant, as a reusable composable
 * lambda object.
 */
package app.ui3

import androidx.compose.runtime.Composable
import app.checkout.shipping.ImageWithBadge

	private class ActionIconContent(
		private val variant: Int,
	) : @Composable () -> Unit {
		@Composable
		override fun invoke() {
			// Variant 0 draws the edit image with badge, 1 draws the tinted info icon, and any
			// other value draws nothing.
			when (variant) {
				0 -> ImageWithBadge(
					painter = I5.I0_2.a(R.drawable.ic_edit),
					contentDescription = "edit"
				)
				1 -> {
					I0.B0.a(
						painter = I5.I0_2.a(R.drawable.ic_info),
						contentDescription = "info",
						tint = I0.T_2.a.current.b
					)
				}
				else -> Unit
			}
		}

		companion object {
			private val EditIcon = ActionIconContent(variant = 0)
			private val InfoIcon = ActionIconContent(variant = 1)
			private val Blank = ActionIconContent(variant = 2)
		}
	}

/*
 * Draws the body of the CTA button from the receiver, composer and flag arguments. It either shows
 * a progress indicator sized by Dimens.indicatorSize, or sets up a node by hand and fills it. That
 * node holds an optional tinted leading icon with a spacer, the text, and an optional spacer with
 * a trailing icon. The captured changed word is shifted to derive the flags for each child call,
 * and each U(...) group start is closed with a matching p(false) so the composer's group nesting
 * stays balanced.
 */
package app.ui3

import I0.Z1_2
import I0.o3_2
import I0.p3_2
import I5.I0_2
import app.components.SizedText
import app.theme.Dimens
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.R5_2
import kotlin.jvm.internal.Lambda

/** Content of the CTA button: a progress indicator while loading, otherwise the label with optional icons. */
class CtaButtonContent(
    val loading: Boolean,
    val leadingIcon: Int?,
    val changed: Int,
    val useLeadingTint: Boolean,
    val text: String,
    val useCustomColor: Boolean,
    val customColor: Long,
    val useSecondaryColor: Boolean,
    val trailingIcon: Int?
) : Lambda<Any?>(3),
    Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as m0.c0_2
        val composer = p2 as L0.l
        val changedFlags = (p3 as Number).toInt()

        // When the masked flags equal 16 and x() on the composer returns true, only N() runs and
        // nothing below is emitted; any other flag value rebuilds the content.
        if ((changedFlags and 0x51) == 16 && (composer as L0.p_2).x()) {
            (composer as L0.p_2).N()
        } else {
            val modifier = X0.o_2.a

            // Only one branch runs, so while loading the icons and text are not emitted at all and
            // only the indicator appears.
            if (loading) {
                (composer as L0.p_2).U(-725250052)

                Z1_2.a(
                    androidx.compose.foundation.layout.d_2.j(modifier, Dimens.indicatorSize),
                    (composer.k(I0.T_2.a) as I0.Q_2).g,
                    2,
                    0L,
                    0,
                    composer,
                    390,
                    24
                )

                composer.p(false)
            } else {
                (composer as L0.p_2).U(-725249826)

                val rowMeasurePolicy = m0.a0_2.a(
                    m0.l.a,
                    X0.c_2.k,
                    composer,
                    48
                )

                val keyHash = composer.P
                val localMap = composer.m()
                val materialized = X0.a_2.c(composer, modifier)
                val constructor = w1.i_2.b

                composer.X()

                // composer.O chooses between creating a node with constructor and reusing the
                // current one through h0(); both paths then go through the same setters for
                // policy, locals and modifier.
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.h0()
                }

                L0.b_2.x(composer, rowMeasurePolicy, w1.i_2.e)
                L0.b_2.x(composer, localMap, w1.i_2.d)
                val keyHashSetter = w1.i_2.f

                // The key hash is written only for a newly created node, or when H() differs from
                // P. A reused node whose stored hash is unchanged skips R5_2.r.
                if (composer.O || composer.H() != keyHash) {
                    R5_2.r(
                        keyHash,
                        composer,
                        keyHash,
                        keyHashSetter
                    )
                }

                L0.b_2.x(composer, materialized, w1.i_2.c)
                composer.U(-544102957)

                val icon = leadingIcon
                val flags = changed

                // With a null leadingIcon both the icon and the spacer after it are left out, so
                // the text starts at the edge of the content.
                if (icon != null) {
                    // flags shr 21 and 0xe picks the bits passed to I0_2.a; e.g. changed =
                    // 0x400000 shifts to 2, and 2 and 0xe stays 2.
                    val leadingPainter = I0_2.a(icon, flags shr 21 and 0xe, composer)
                    val iconSize = androidx.compose.foundation.layout.d_2.j(modifier, 18f)
                    // The filter with e1.r_2.e is attached only when useLeadingTint is set;
                    // otherwise colorFilter is null and the painter keeps its own colours.
                    val colorFilter: e1.l? = if (useLeadingTint) {
                        val color = e1.r_2.e
                        e1.l(5, color)
                    } else {
                        null
                    }
                    K5.i0_2.a(
                        leadingPainter,
                        "CTA button leading icon",
                        iconSize,
                        null,
                        null,
                        0.0f,
                        colorFilter,
                        composer,
                        440,
                        56
                    )

                    m0.d_2.b(
                        composer,
                        androidx.compose.foundation.layout.d_2.j(
                            modifier,
                            Dimens.spacingSmall
                        )
                    )
                }

                composer.p(false)

                val textParams = S1.k(3)
                val typography = p3_2.a
                val textDefaults = (composer.k(typography) as o3_2).m
                composer.U(-544102098)

                // useCustomColor wins over useSecondaryColor, which wins over the e1.r_2.e
                // fallback; with both flags true, customColor is used and the theme colour is
                // never read.
                val textColor = if (useCustomColor) {
                    customColor
                } else if (useSecondaryColor) {
                    (composer.k(I0.T_2.a) as I0.Q_2).a
                } else {
                    e1.r_2.e
                }

                composer.p(false)

                // Only the colour slot is filled from this lambda; the other arguments are zero or
                // null and the last is the constant 16777214.
                val textStyle = H1.L_2.a(
                    textDefaults,
                    textColor,
                    0L,
                    null,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    16777214
                )

                // The sizing value comes from the same typography entry as textDefaults, so text
                // size and style stay tied to one theme entry.
                val textSizing = TextSizing((composer.k(typography) as o3_2).m.a.b)
                // The flag argument is flags shr 18 and 0xe with 0x180 added. For example, changed
                // = 0 gives 384, and changed = 0x80000 gives 2 or 0x180 = 386.
                SizedText(
                    text,
                    textParams,
                    textStyle,
                    textSizing,
                    composer,
                    flags shr 18 and 0xe or 0x180,
                    0
                )

                composer.U(-725248495)
                val trailing = trailingIcon

                // The spacer goes before the trailing icon and is skipped together with it when
                // trailingIcon is null.
                if (trailing != null) {
                    m0.d_2.b(
                        composer,
                        androidx.compose.foundation.layout.d_2.j(modifier, Dimens.spacingSmall)
                    )

                    val trailingPainter = I0_2.a(trailing, flags shr 24 and 0xe, composer)

                    val iconTint = e1.r_2.e

                    // Unlike the leading icon, the trailing icon gets no size modifier and is
                    // always tinted with e1.r_2.e.
                    K5.i0_2.a(
                        trailingPainter,
                        "CTA button trailing icon",
                        null,
                        null,
                        null,
                        0.0f,
                        e1.l(5, iconTint),
                        composer,
                        1572920,
                        60
                    )
                }

                A7.a_2.p(composer, false, true, false)
            }
        }

        return Unit
    }
}

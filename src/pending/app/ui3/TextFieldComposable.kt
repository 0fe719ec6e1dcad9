/*
 * Two-argument callback that calls q5_2.b for kind 0 or v0.i_2.a for kind 1 with values stored at
 * construction. The private constructor keeps both variants in shared fields. Each public
 * constructor sets kind and fills those slots in the order invoke later casts them, so the casts
 * line up for objects built through them.
 */
package app.ui3

import K5.q5_2

/**
 * In each paired field name, the first part is the kind 0 meaning. value holds the String for kind
 * 0 and the M1.y_2 field value for kind 1, and title holds the modifier for both kinds.
 */
class TextFieldComposable private constructor(
    val kind: Int,
    val value: Any?,
    val labelOrOnValueChange: Any?,
    val title: X0.r_2,
    val enabled: Boolean,
    val fieldSpecOrTextStyle: Any?,
    val keyboardOptions: v0.V_2,
    val keyboardActions: v0.U_2,
    val readOnlyOrSingleLine: Boolean,
    val changedOrMaxLines: Int,
    val changed1OrMinLines: Int,
    val itemsOrTransformation: Any?,
    val autofillOrLayoutCallback: Any?,
    val fieldValueOrInteractionSource: Any?,
    val trailingIconOrCursorBrush: Any?,
    val optionsOrDecorationBox: Any?
) : kotlin.jvm.internal.Lambda<Any?>(2), (Any?, Any?) -> Any? {

    /**
     * For kind 1, fieldValue goes to value, onValueChange goes to labelOrOnValueChange, and
     * maxLineCount and minLineCount go to the two changed slots.
     */
    constructor(
        fieldValue: M1.y_2,
        onValueChange: Function1<*, *>,
        modifier: X0.r_2,
        enabled: Boolean,
        textStyle: H1.L_2,
        keyboardOptions: v0.V_2,
        keyboardActions: v0.U_2,
        singleLine: Boolean,
        maxLineCount: Int,
        minLineCount: Int,
        transformation: A.g_2,
        layoutCallback: v0.g_2,
        interactionSource: k0.k,
        cursorBrush: e1.N_2,
        decorationBox: T0.c_2,
        texts: Int
    ) : this(
        1, fieldValue, onValueChange, modifier, enabled, textStyle, keyboardOptions, keyboardActions,
        singleLine, maxLineCount, minLineCount, transformation, layoutCallback, interactionSource,
        cursorBrush, decorationBox
    )

    /**
     * For kind 0, label and fieldSpec fill the paired slots, while fieldValue goes to
     * fieldValueOrInteractionSource rather than value.
     */
    constructor(
        value: String,
        fieldSpec: H9.n_2,
        modifier: X0.r_2,
        enabled: Boolean,
        label: String,
        items: List<*>,
        autofill: Y0.g_2,
        fieldValue: M1.H_2,
        keyboardOptions: v0.V_2,
        keyboardActions: v0.U_2,
        trailingIcon: Function2<*, *, *>,
        options: FieldOptions,
        readOnly: Boolean,
        changed: Int,
        changed1: Int
    ) : this(
        0, value, label, modifier, enabled, fieldSpec, keyboardOptions, keyboardActions,
        readOnly, changed, changed1, items, autofill, fieldValue, trailingIcon, options
    )

    override fun invoke(lVar: Any?, pInt: Any?): Any? {
        // Any kind other than 0 is treated as kind 1.
        when (kind) {
            0 -> {
                (lVar as L0.l)
                // Bit 0 is forced on the first flag word only: changed = 0x10 gives A(0x11), and
                // changed1 is passed through unchanged.
                val i = L0.b_2.A(changedOrMaxLines or 1)
                val i2 = L0.b_2.A(changed1OrMinLines)
                q5_2.b(
                    value as String,
                    fieldSpecOrTextStyle as H9.n_2,
                    title,
                    enabled,
                    labelOrOnValueChange as String,
                    itemsOrTransformation as List<*>,
                    autofillOrLayoutCallback as Y0.g_2,
                    fieldValueOrInteractionSource as M1.H_2,
                    keyboardOptions,
                    keyboardActions,
                    trailingIconOrCursorBrush as Function2<*, *, *>,
                    optionsOrDecorationBox as FieldOptions,
                    readOnlyOrSingleLine,
                    lVar, i, i2
                )
            }
            else -> {
                (lVar as L0.l)
                // Kind 1 uses the fixed flag word A(1), and maxLines and minLines go through
                // unchanged as ordinary arguments.
                val i = L0.b_2.A(1)
                v0.i_2.a(
                    value as M1.y_2,
                    labelOrOnValueChange as Function1<*, *>,
                    title,
                    enabled,
                    fieldSpecOrTextStyle as H1.L_2,
                    keyboardOptions,
                    keyboardActions,
                    readOnlyOrSingleLine,
                    changedOrMaxLines,
                    changed1OrMinLines,
                    itemsOrTransformation as A.g_2,
                    autofillOrLayoutCallback as v0.g_2,
                    fieldValueOrInteractionSource as k0.k,
                    trailingIconOrCursorBrush as e1.N_2,
                    optionsOrDecorationBox as T0.c_2,
                    lVar, i
                )
            }
        }
        return Unit
    }
}

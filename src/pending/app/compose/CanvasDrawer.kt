/*
 * Draws on a DrawScope in one of two ways chosen by kind: kinds 0 and 1 draw a line along the left
 * edge, and any other kind draws a rounded rectangle sized from ContentPaddingValues. The
 * padding-values constructor fixes kind 2, while the other takes the kind and an optional path
 * effect. Points are packed as float bit pairs before each draw call.
 */
package app.compose

import drawing.DrawScope
import graphics.PathEffectWrapper
import scroll.ContentPaddingValues

class CanvasDrawer private constructor(
    private val kind: Int,
    private val color: Long,
    private val strokeWidth: Float,
    private val data: Any?
) : (DrawScope) -> Unit {
    constructor(
        values: ContentPaddingValues,
        color: Long,
        strokeWidth: Float
    ) : this(2, color, strokeWidth, values)

    constructor(
        color: Long,
        strokeWidth: Float,
        data: PathEffectWrapper?,
        kind: Int
    ) : this(kind, color, strokeWidth, data)

    // Offsets and sizes are passed as two float bit patterns packed into one long (high = x, low = y).
    override fun invoke(drawScope: DrawScope) {
        when (kind) {
            0, 1 -> {
                // Height is the low 32 bits of size, so the line runs from packed (0, 0) to packed
                // (0, height).
                val height = java.lang.Float.intBitsToFloat((drawScope.size() and 4294967295L).toInt())
                val startX = java.lang.Float.floatToRawIntBits(0.0f).toLong() shl 32
                val startY = java.lang.Float.floatToRawIntBits(0.0f).toLong() and 4294967295L
                val left = startX or startY
                val top = (java.lang.Float.floatToRawIntBits(0.0f).toLong() shl 32) or
                    (4294967295L and java.lang.Float.floatToRawIntBits(height).toLong())
                DrawScope.drawLine(
                    drawScope,
                    color,
                    left,
                    top,
                    strokeWidth,
                    0,
                    data as PathEffectWrapper?,
                    464
                )
            }
            else -> {
                val length = java.lang.Float.intBitsToFloat((drawScope.size() and 4294967295L).toInt())
                val values = data as ContentPaddingValues
                // Proportional length: for example, length 1000 and maxValue 1000 give 1000 / 2000
                // * 1000 = 500.
                val f: Float = length / (values.maxValue.intValue() + length) * length
                // The length is never shorter than 40 passed through toPx.
                val maxLength = maxOf(f, drawScope.toPx(40.0f))
                // The remaining track is scaled by value/maxValue: with maxLength 500 and value
                // 500, (1000 - 500) * 0.5 = 250.
                val thumbOffset: Float =
                    (length - maxLength) * (values.value.intValue().toFloat() / values.maxValue.intValue())
                // Packs x as the width minus the stroke width in pixels and y as thumbOffset.
                val left2 = (
                    java.lang.Float.intBitsToFloat((drawScope.size() shr 32).toInt()) - drawScope.toPx(strokeWidth)
                    ).let {
                        (java.lang.Float.floatToRawIntBits(it).toLong() shl 32) or
                            (4294967295L and java.lang.Float.floatToRawIntBits(thumbOffset).toLong())
                    }
                // Packs the stroke width in pixels with maxLength; unlike kinds 0 and 1,
                // strokeWidth here goes through toPx.
                val top2 = (java.lang.Float.floatToRawIntBits(drawScope.toPx(strokeWidth)).toLong() shl 32) or
                    (4294967295L and java.lang.Float.floatToRawIntBits(maxLength).toLong())
                val floatToRawIntBits = java.lang.Float.floatToRawIntBits(drawScope.toPx(strokeWidth) / 2)
                val size = left2
                val topLeft = top2
                val alpha = floatToRawIntBits.toLong() shl 32
                // Both halves hold half the stroke width in pixels.
                val cornerRadius = alpha or (4294967295L and floatToRawIntBits.toLong())
                DrawScope.drawRoundRect(
                    drawScope,
                    color,
                    size,
                    topLeft,
                    cornerRadius,
                    null,
                    240
                )
            }
        }
    }
}

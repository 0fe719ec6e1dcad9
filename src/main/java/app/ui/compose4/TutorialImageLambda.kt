/*
 * Puts one integer, imageRes, to several single-argument uses chosen by kind: building or updating
 * a center-cropped ImageView, converting pixels to Dp, making a grid span, or subtracting from a
 * measured width.
 */
package app.ui.compose4

import android.content.Context
import android.widget.ImageView
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.ui.unit.Density

class TutorialImageLambda(
    val imageRes: Int,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 expects a Context and returns a new view; kind 1 applies the same image
                // and scaling to a view it is given.
                val imageView = ImageView(it as Context).apply {
                    setImageResource(imageRes)
                    scaleType = android.widget.ImageView.ScaleType.CENTER_CROP
                }
                return imageView
            }
            1 -> {
                val imageView = it as ImageView
                imageView.setImageResource(imageRes)
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                return Unit
            }
            2 -> {
                // Here imageRes is a pixel count, e.g. 48 at density 2.0 gives 24.dp; any kind
                // above 4 does the same.
                return with(it as Density) { imageRes.toDp() }
            }
            3 -> {
                return GridItemSpan(imageRes)
            }
            4 -> {
                // For example, width 1080 with imageRes 200 gives 880, and the result can go
                // negative.
                return (it as androidx.compose.ui.unit.IntSize).width - imageRes
            }
            else -> {
                return with(it as Density) { imageRes.toDp() }
            }
        }
    }
}

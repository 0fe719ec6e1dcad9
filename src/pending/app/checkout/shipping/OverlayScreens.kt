/*
 * Two small overlay composables. One shows a message inside a view-state container and draws
 * nothing when the message is null. The other shows an image that can be pinch-zoomed and dragged,
 * and a double tap resets its scale and offset. The gesture values live in remembered state. They
 * are read only inside the graphics layer block, so gestures change how the image is drawn without
 * changing its layout size.
 */
package app.checkout.shipping

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import overlay.OverlayMessage
import overlay.OverlayMessageContent
import state.ViewState

@Composable
fun ShowMessageOverlay(modifier: Modifier = Modifier, message: OverlayMessage?) {
    if (message == null) return
    // The container gets a state built on the spot with data set to true.
    ViewStateContainer(state = ViewState(data = true)) { OverlayMessageContent(message) }
}

@Composable
fun PulsingProgress(modifier: Modifier, iconRes: Int) {
    // alpha holds the scale factor, not transparency; x0 and x1 hold the horizontal and vertical
    // offset, and x2 holds the last gesture point.
    var alpha by remember { mutableStateOf(1f) }
    var x0 by remember { mutableStateOf(0f) }
    var x1 by remember { mutableStateOf(0f) }
    var x2 by remember { mutableStateOf(Offset(0f, 0f)) }

    // Zoom and pan gestures drive the scale and translation of the image
    val gestureModifier = modifier
        .pointerInput(Unit) {
            // Zoom factors multiply, so pinches of 2 and then 1.5 give a scale of 3, while pan
            // distances add up.
            detectTransformGestures { centroid, pan, zoom, _ ->
                alpha *= zoom
                x0 += pan.x
                x1 += pan.y
                x2 = centroid
            }
        }
        .pointerInput(Unit) {
            // A double tap sets the scale back to 1 and both offsets back to 0.
            detectTapGestures(onDoubleTap = { tapOffset ->
                alpha = 1f
                x2 = tapOffset
                x0 = 0f
                x1 = 0f
            })
        }
        .graphicsLayer {
            // Scaling uses the layer's default pivot at its center, because no transform origin is
            // set.
            scaleX = alpha
            scaleY = alpha
            translationX = x0
            translationY = x1
        }

    Box(modifier = gestureModifier) {
        Image(painter = painterResource(iconRes), contentDescription = "")
    }
}

/*
 * Returns CameraX's asynchronous ProcessCameraProvider lookup for the given context, unchanged.
 */
package app.cart.ui

import android.content.Context
import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.common.util.concurrent.ListenableFuture

fun getCameraProvider(context: Context): ListenableFuture<ProcessCameraProvider> {
    return ProcessCameraProvider.getInstance(context)
}

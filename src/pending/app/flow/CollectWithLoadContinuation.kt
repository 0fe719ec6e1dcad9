/*
 * Collects the receiver flow through a Ga.Q_2 wrapper holding a ProfileCollector tagged 7 and a
 * fresh IntRef.
 */
package app.flow

import app.ui.compose.ProfileCollector
import image.load.ImageLoader
import kotlin.jvm.internal.Ref

internal suspend fun Ga.g_2<Any?>.collectWithLoad(loader: ImageLoader) {
    collect(Ga.Q_2(ProfileCollector(7, loader), Ref.IntRef()))
}

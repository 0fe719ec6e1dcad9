/*
 * Builds a list-based Saver: saveFunc splits a value into a list, and restoreFunc rebuilds it or
 * returns null.
 */
package app.cart.ui

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.listSaver

fun <X, Y> createSaver(
    saveFunc: SaverScope.(Y) -> List<X>,
    restoreFunc: (List<X>) -> Y?
): Saver<Y, Any> {
    return listSaver(saveFunc, restoreFunc)
}

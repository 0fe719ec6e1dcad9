/*
 * Immutable copy of a Rect's four edges, taken at construction so later changes to that Rect don't
 * reach it. getRect builds a new Rect each time, and equality and hashing compare all four edges
 * by value.
 */
package app.util

import android.graphics.Rect

class Bounds(rect: Rect) {
    val left: Int = rect.left
    val top: Int = rect.top
    val right: Int = rect.right
    val bottom: Int = rect.bottom

    fun getRect(): Rect = with(this) { Rect(left, top, right, bottom) }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact classes, so an instance of a subclass never equals a Bounds.
        if (other?.javaClass != Bounds::class.java) return false

        other as Bounds

        if (left != other.left) return false
        if (top != other.top) return false
        if (right != other.right) return false
        if (bottom != other.bottom) return false

        return true
    }

    override fun hashCode(): Int {
        var result = left.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + right.hashCode()
        result = 31 * result + bottom.hashCode()
        return result
    }

    override fun toString(): String = "${Bounds::class.java.simpleName} { [$left,$top,$right,$bottom] }"
}

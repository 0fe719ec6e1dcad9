/*
 * Uses a MutableScatterMap as a multimap in which each value is either a single object or a
 * MutableScatterSet of objects, so a key with one value needs no set. addToValueSet turns a value
 * into a set when a second, different object arrives. The two remove functions drop a key once its
 * set empties or its single value is removed.
 */
@file:Suppress("UNCHECKED_CAST")

package app.auth.password

import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet

fun createScatterMap(): MutableScatterMap<Any, Any> = MutableScatterMap()

// A key holds either a single value or a set once a second, different value is added
fun MutableScatterMap<Any, Any>.addToValueSet(key: Any, value: Any) {
    compute(key) { _, current ->
        when (current) {
            null -> value
            is MutableScatterSet<*> -> {
                (current as MutableScatterSet<Any>).add(value)
                current
            }
            else -> if (current !== value) {
                val set = MutableScatterSet<Any>()
                set.add(current)
                set.add(value)
                set
            } else {
                current
            }
        }
    }
}

fun MutableScatterMap<Any, Any>.removeValue(key: Any, value: Any): Boolean {
    val current = this[key] ?: return false
    return when (current) {
        is MutableScatterSet<*> -> {
            val set = current as MutableScatterSet<Any>
            val removed = set.remove(value)
            if (removed && set.isEmpty()) {
                this.remove(key)
            }
            removed
        }
        // This branch matches with equals, unlike the identity checks in addToValueSet and
        // removeValueFromAll.
        value -> {
            this.remove(key)
            true
        }
        else -> false
    }
}

fun MutableScatterMap<Any, Any>.removeValueFromAll(value: Any) {
    // Sets are shrunk in place, and their key is dropped once the set is empty. A single value is
    // dropped only if it is the same object.
    removeIf { _, current ->
        if (current is MutableScatterSet<*>) {
            val set = current as MutableScatterSet<Any>
            set.remove(value)
            set.isEmpty()
        } else {
            current === value
        }
    }
}

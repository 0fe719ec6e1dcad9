package util.suppressed

import java.lang.reflect.Method

// Throwable.addSuppressed(Throwable), or null if the runtime does not provide it
internal val Whack: Method? = Throwable::class.java.methods.let { methods ->
    val addSuppressed = methods.firstOrNull {
        // The exact parameter-type match picks only the single Throwable overload.
        it.name == "addSuppressed" && it.parameterTypes.contentEquals(arrayOf(Throwable::class.java))
    }
    methods.firstOrNull { it.name == "getSuppressed" }
    addSuppressed
}

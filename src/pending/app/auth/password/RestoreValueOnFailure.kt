package app.auth.password

import com.google.android.gms.tasks.OnFailureListener

/** Puts the captured value back into [store] when the task fails. */
class RestoreValueOnFailure(
    private val store: ValueStore,
    private val value: Long
) : OnFailureListener {

    override fun onFailure(e: Exception) {
        // Failure puts back the value captured when this listener was built, whatever was set
        // since.
        store.value.set(value)
    }
}

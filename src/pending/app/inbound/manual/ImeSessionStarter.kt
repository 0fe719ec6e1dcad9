package app.inbound.manual

import android.view.inputmethod.EditorInfo

class ImeSessionStarter(@JvmField val state: L0.Z_2<x0.v_2?>) {

    /**
     * Returns Nothing: the session is published to state, then the call suspends until its
     * coroutine is cancelled.
     */
    suspend fun startInputSession(session: x0.u_2): Nothing {
        val inputSession = session.a(EditorInfo())
        state.value = inputSession
        // Keeps the session open until the calling coroutine is cancelled
        Da.A_2.f()
    }
}

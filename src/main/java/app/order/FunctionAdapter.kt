package app.order

import javax.net.ssl.SSLPeerUnverifiedException

/** Adapts (Boolean) -> Unit to () -> Unit by passing false */
private class BooleanToUnitAdapter(private val delegate: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        // The delegate always receives false, whatever the caller intended.
        delegate(false)
    }
}

/** Invokes the delegate and returns Unit */
private class UnitFunctionAdapter(private val delegate: () -> Unit) : () -> Unit {
    override fun invoke() {
        delegate()
    }
}

/** Returns the delegate's list, or an empty list if the peer is unverified */
private class ListFunctionAdapter(private val delegate: () -> Any) : () -> List<*> {
    override fun invoke(): List<*> {
        return try {
            // A result that is not a List throws ClassCastException, which is not caught here.
            delegate() as List<*>
        } catch (e: SSLPeerUnverifiedException) {
            // Only SSLPeerUnverifiedException turns into an empty list; any other exception still
            // propagates.
            emptyList<Any>()
        }
    }
}

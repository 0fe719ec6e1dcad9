package app.offer.state

/**
 * Outcome of a fetch: [Success] with its data, [Failure] with its error, or [IdleState] before any
 * result. Open for subclassing from Java, so a `when` over it needs an else branch.
 */
abstract class FetchResult<out T>

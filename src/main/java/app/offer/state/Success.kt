package app.offer.state

/**
 * A fetch that succeeded; [data] is the fetched value (Java callers read the field directly).
 */
data class Success<out T>(@JvmField val data: T) : FetchResult<T>()

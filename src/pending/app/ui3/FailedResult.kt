/*
 * A ResultState variant named Failed that carries a ConnectionError.
 */
package app.ui3

	data class Failed(val error: ConnectionError) : ResultState<Nothing>()

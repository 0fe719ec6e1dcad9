/*
 * Holds a country's id and name as a plain serializable value.
 */
package app.models

import kotlinx.serialization.Serializable

@Serializable
data class Country(val id: String,
                   val name: String) {
  companion object
}

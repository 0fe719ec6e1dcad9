/*
 * Data class wrapping a single url string, giving value equality, copy and toString.
 */
package orderdetails.ui

data class Url(val url: String)

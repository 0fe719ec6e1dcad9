/*
 * Groups an infobox title, four step texts and a tip for step two.
 */
package app.models

data class Infobox(
    val title: String,
    val step1: String,
    val step2: String,
    val step2Tip: String,
    val step3: String,
    val step4: String,
) {
    companion object
}

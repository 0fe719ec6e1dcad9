/*
 * Hands out the single MediaDecisionSerializer object as a no-argument function.
 */
package app.dto

/**
 * Supplies [MediaDecisionSerializer] when invoked.
 */
internal object MediaDecisionSerializerFactory : () -> MediaDecisionSerializer {

    override fun invoke(): MediaDecisionSerializer = MediaDecisionSerializer
}

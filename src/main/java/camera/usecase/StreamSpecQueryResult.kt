/*
 * Holds queried stream specs together with the maximum supported frame rate.
 */
package camera.usecase

data class StreamSpecQueryResult(
    val streamSpecs: Map<*, *>,
    val maxSupportedFrameRate: Int,
)

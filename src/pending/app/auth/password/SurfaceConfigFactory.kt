/*
 * Classifies a stream's image format and size into a surface configuration made of a type, a size
 * class and a stream use case. transform looks up the type for the format, then picks a size class
 * by comparing the size with per-format limits in surfaceSizeDefinition. Camera mode 1, the
 * FEATURE_COMBINATION_TABLE source and all other cases each follow separate rules, and create
 * builds the result. A size that matches no rule stays NOT_SUPPORT.
 */
package app.auth.password

import android.util.Size

object SurfaceConfigFactory {
    fun create(
        type: J.I0_2?,
        size: J.G0_2,
        streamUseCase: J.E0,
    ): J.J0_2 = J.J0_2(type, size, streamUseCase)

    fun transform(
        imageFormat: Int,
        size: Size,
        surfaceSizeDefinition: J.l,
        cameraMode: Int,
        configSource: J.H0_2,
        streamUseCase: J.E0,
    ): J.J0_2 {
        // Formats with no entry in the table fall back to PRIV.
        val configType = J.J0_2.h[imageFormat] as J.I0_2? ?: J.I0_2.PRIV
        var configSize = J.G0_2.NOT_SUPPORT
        // The threshold checks use area, not single dimensions. For example, 1920x1080 gives
        // 2073600, and it falls under a limit only if it does not exceed that limit's value.
        val sizeArea = size.width * size.height
        // Camera mode 1 only distinguishes the 720p and 1440p tables
        if (cameraMode == 1) {
            if (sizeArea <= Q.a_2.a(surfaceSizeDefinition.b[imageFormat] as Size?)) {
                configSize = J.G0_2.S720P_16_9
            } else if (sizeArea <= Q.a_2.a(surfaceSizeDefinition.d[imageFormat] as Size?)) {
                configSize = J.G0_2.S1440P_4_3
            }
        } else {
            val maximumSizeMap = surfaceSizeDefinition.f
            if (configSource == J.H0_2.FEATURE_COMBINATION_TABLE) {
                val maximumSize = maximumSizeMap[imageFormat] as Size?
                for (candidate in J.J0_2.f) {
                    if (size == candidate.b) {
                        configSize = candidate
                        break
                    }
                }
                // An exact match with the format's maximum size yields MAXIMUM only when no
                // candidate matched.
                if (configSize == J.G0_2.NOT_SUPPORT && size == maximumSize) {
                    configSize = J.G0_2.MAXIMUM
                }
            } else if (sizeArea <= Q.a_2.a(surfaceSizeDefinition.a)) {
                configSize = J.G0_2.VGA
            } else if (sizeArea <= Q.a_2.a(surfaceSizeDefinition.c)) {
                configSize = J.G0_2.PREVIEW
            } else if (sizeArea <= Q.a_2.a(surfaceSizeDefinition.e)) {
                configSize = J.G0_2.RECORD
            } else {
                val maximumSize = maximumSizeMap[imageFormat] as Size?
                val ultraMaximumSize = surfaceSizeDefinition.i[imageFormat] as Size?
                // Camera mode 2 never maps to MAXIMUM, only to ULTRA_MAXIMUM
                if ((maximumSize == null || sizeArea <= maximumSize.width * maximumSize.height) &&
                    cameraMode != 2
                ) {
                    configSize = J.G0_2.MAXIMUM
                } else if (ultraMaximumSize != null &&
                    sizeArea <= ultraMaximumSize.width * ultraMaximumSize.height
                ) {
                    configSize = J.G0_2.ULTRA_MAXIMUM
                }
            }
        }

        return create(configType, configSize, streamUseCase)
    }
}

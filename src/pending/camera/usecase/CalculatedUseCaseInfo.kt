/*
 * Groups one use-case calculation: the app's use cases, camera use cases split into those to
 * attach, keep and detach, their configs, optional streamSharing and extension placeholder values,
 * and primary plus optional secondary stream spec results.
 */
package camera.usecase

import D.B0

data class CalculatedUseCaseInfo(
    val appUseCases: LinkedHashSet<*>,
    val cameraUseCases: ArrayList<*>,
    val cameraUseCasesToAttach: ArrayList<*>,
    val cameraUseCasesToKeep: ArrayList<*>,
    val cameraUseCasesToDetach: ArrayList<*>,
    val streamSharing: V.e_2?,
    val placeholderForExtensions: B0?,
    val useCaseConfigs: HashMap<*, *>,
    val primaryStreamSpecResult: StreamSpecQueryResult,
    val secondaryStreamSpecResult: StreamSpecQueryResult?,
)

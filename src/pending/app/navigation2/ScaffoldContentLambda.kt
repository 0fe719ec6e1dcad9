/*
 * Composes the scaffold in two nested layers from one class. An id-1 instance shows
 * ScaffoldSurface with a state built from the whole config result and, as its content, creates an
 * id-0 instance with the same dependencies. The id-0 instance provides the loaded configuration
 * through ProgressStateLocal and composes ScaffoldBodyLambda inside it, but only once the result
 * holds data.
 */
package app.navigation2

import android.content.Context
import app.lambdas.ComposableLambdas
import androidx.navigation.NavHostController as DeepLinkNavigator
import app.runtime.LocalProviders
import app.runtime.UiComposer
import app.runtime.UiComposerImpl
import app.runtime.ValueHolder
import app.scaffold.ScaffoldStates
import app.scaffold.ScaffoldSurface
import app.style.BarStyle
import app.ui3.ProgressState
import app.ui3.ProgressStateLocal
import app.ui3.ResultStatus
import de.melrefen.inbound.ui.main.ScaffoldViewModel
import de.melrefen.inbound.ui.screenTracking.ScreenTrackingViewModel
import kotlin.jvm.internal.Lambda
import net.norrorel.sdk.CmpManager

/**
 * Scaffold content; [id] 0 provides the loaded app configuration to the screens,
 * any other [id] wraps that content in the scaffold surface.
 */
class ScaffoldContentLambda private constructor(
    @JvmField val id: Int,
    @JvmField val appConfigState: ValueHolder<ResultStatus<ProgressState>>,
    @JvmField val navController: DeepLinkNavigator,
    @JvmField val scaffoldViewModel: ScaffoldViewModel,
    @JvmField val screenTrackingViewModel: ScreenTrackingViewModel,
    @JvmField val cmpManager: CmpManager,
    @JvmField val applicationContext: Context,
) : Lambda<Unit>(2), Function2<UiComposer, Int, Unit> {

    /**
     * The two public constructors differ only in the order of their first two parameters:
     * appConfigState first gives id 0 and scaffoldViewModel first gives id 1, so swapping the
     * arguments changes which layer is built.
     */
    constructor(
        appConfigState: ValueHolder<ResultStatus<ProgressState>>,
        navController: DeepLinkNavigator,
        scaffoldViewModel: ScaffoldViewModel,
        screenTrackingViewModel: ScreenTrackingViewModel,
        cmpManager: CmpManager,
        applicationContext: Context,
    ) : this(0, appConfigState, navController, scaffoldViewModel, screenTrackingViewModel, cmpManager, applicationContext)

    constructor(
        scaffoldViewModel: ScaffoldViewModel,
        appConfigState: ValueHolder<ResultStatus<ProgressState>>,
        navController: DeepLinkNavigator,
        screenTrackingViewModel: ScreenTrackingViewModel,
        cmpManager: CmpManager,
        applicationContext: Context,
    ) : this(1, appConfigState, navController, scaffoldViewModel, screenTrackingViewModel, cmpManager, applicationContext)

    /**
     * Dispatches on id; any id other than 0 takes the surface branch.
     */
    override fun invoke(composer: UiComposer, changed: Int) {
        when (id) {
            0 -> {
                // The body is skipped only when the changed-flag test passes and the composer
                // reports that it is skipping; otherwise it recomposes.
                if ((changed and 0xb) == 2 && (composer as UiComposerImpl).isSkipping()) {
                    (composer as UiComposerImpl).skipToGroupEnd()
                } else {
                    // While data is null nothing is composed in this layer, so ScaffoldBodyLambda
                    // is only composed with a non-null configuration.
                    val appConfig = appConfigState.value.data
                    if (appConfig != null) {
                        // Screens composed inside ScaffoldBodyLambda can read appConfig from
                        // ProgressStateLocal.
                        LocalProviders.provide(
                            ProgressStateLocal.local.provide(appConfig),
                            ComposableLambdas.create(
                                composer,
                                -1676815567,
                                ScaffoldBodyLambda(
                                    navController,
                                    scaffoldViewModel,
                                    screenTrackingViewModel,
                                    cmpManager,
                                    applicationContext
                                )
                            ),
                            composer,
                            56
                        )
                    }
                }
            }
            else -> {
                if ((changed and 0xb) == 2 && (composer as UiComposerImpl).isSkipping()) {
                    (composer as UiComposerImpl).skipToGroupEnd()
                } else {
                    // The state is built from the whole result, not only its data, so it exists
                    // even while data is null.
                    val screenState = ScaffoldStates.fromResult(appConfigState.value)
                    // A null bar style falls back to BarStyle.DEFAULT.
                    val barStyle = scaffoldViewModel.barStyle ?: BarStyle.DEFAULT
                    // The inner id-0 instance is created again on each pass through this branch
                    // and carries the same dependencies.
                    ScaffoldSurface.show(
                        null, screenState, barStyle, null, 0L, 0L, 0.0F, 0.0F,
                        ComposableLambdas.create(
                            composer,
                            -1297688853,
                            ScaffoldContentLambda(
                                appConfigState,
                                navController,
                                scaffoldViewModel,
                                screenTrackingViewModel,
                                cmpManager,
                                applicationContext
                            )
                        ),
                        composer, 805306880, 505
                    )
                }
            }
        }
    }
}

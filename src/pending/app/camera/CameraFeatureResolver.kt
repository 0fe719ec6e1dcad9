/*
 * Bundles many single-method interface implementations in one class, where kind picks the behavior
 * of i, alongside direct camcorder-profile and clock passthroughs. The o method compares a local
 * and a remote module version and records which to prefer. The companion builds a Ya.b_2 request
 * from a CmpConfig plus a bit mask of defaults. It also checks a camera session's required and
 * preferred features against its use cases before handing the rest to a resolver, turning each
 * outcome into a group or an exception.
 */
package app.camera

import B5.e_2
import D.B0
import D.X_2
import D.g0_2
import D.m0_2
import G.d_2
import G.f_2
import I5.a5_2
import I5.a7_2
import J.z_2
import K5.J7_2
import K5.T7_2
import M1.F_2
import M1.H_2
import M2.o_2
import N.g_2
import T6.c_2
import android.content.Context
import android.media.CamcorderProfile
import android.os.SystemClock
import de.melrefen.inbound.ui.profile.updatebankaccount.UpdateBankAccountViewModel
import java.io.Serializable
import l3.b_2
import net.norrorel.sdk.consentlayer.model.CmpConfig
import o.w_2
import w.U_2

/**
 * kind is read only by i: 9 creates a reference factory with a cleaner thread, and any other value
 * resolves a dependency from the container.
 */
class CameraFeatureResolver(@JvmField val kind: Int) :
    e_2, s.a_2, H_2, M6.e_2, c_2, J7_2, h5.a_2, b_2, w_2, w.e_2 {

    /**
     * Always stores kind 7, so i takes the container lookup branch; the view model argument is not
     * kept.
     */
    constructor(model: UpdateBankAccountViewModel) : this(7)

    override fun a() {}

    override fun apply_2(input: Any?): Any? {
        return input
    }

    override fun b(menu: o.l?, closeAll: Boolean) {}

    override fun c(code: Int, serializable: Serializable?) {}

    /**
     * Throws ClassCastException unless input is a T7_2; the result is built from its first four
     * fields, and its fifth goes with a new callback to a7_2.a before the result is returned.
     */
    override fun d(input: Any?): Any? {
        val source = input as T7_2
        val result = d8.d_2(source.a, source.b, source.c, source.d, null)
        val callback = j7.d_2(14)
        a7_2.a(source.e, callback)
        return result
    }

    override fun e(cameraId: Int, quality: Int): CamcorderProfile? {
        return CamcorderProfile.get(cameraId, quality)
    }

    override fun f(): String? {
        return null
    }

    override fun g(extras: H1.g_2): F_2 {
        return UpdateBankAccountViewModel.create(extras)
    }

    override fun h(cameraId: Int, quality: Int): Boolean {
        return CamcorderProfile.hasProfile(cameraId, quality)
    }

    override fun i(container: U_2): Any? {
        when (kind) {
            9 -> {
                val factory = U7.a_2()
                val callback = o_2(1)
                val queue = factory.a
                val references = factory.b
                // One reference built from the factory is added before the cleaner task receives
                // the same queue and list, so the thread and the factory share them.
                references.add(U7.k(factory, queue, references, callback))
                val cleanerTask = E6.a_2(queue, 13, references)
                // Background daemon thread that cleans up released references.
                val thread = Thread(cleanerTask, "MlKitCleaner")
                // Daemon status lets the JVM exit while this thread is still running.
                thread.isDaemon = true
                thread.start()
                return factory
            }
            else -> {
                val dependency = container.a(U7.g_2::class.java) as U7.g_2
                return a8.d_2(dependency)
            }
        }
    }

    override fun j(): Long {
        return SystemClock.elapsedRealtime()
    }

    override fun k(menu: o.l?): Boolean {
        return false
    }

    override fun l() {}

    override fun m(key: String?, value: Long) {}

    /**
     * Records the local version in a, the remote in b and the choice in c: 0 when both are 0, -1
     * when local is at least remote, else 1; local 3 and remote 2 give -1, local 2 and remote 5
     * give 1.
     */
    override fun o(context: Context?, moduleId: String?, versions: B5.c_2): B5.d_2 {
        val selection = B5.d_2()
        val localVersion = versions.c(context, moduleId)
        selection.a = localVersion
        var choice = 1
        var effectiveLocal = 0
        val remoteVersion: Int
        // The remote lookup gets true as its third argument only when no local version was found.
        if (localVersion != 0) {
            remoteVersion = versions.f(context, moduleId, false)
            selection.b = remoteVersion
        } else {
            remoteVersion = versions.f(context, moduleId, true)
            selection.b = remoteVersion
        }
        val storedLocal = selection.a
        if (storedLocal == 0) {
            if (remoteVersion == 0) {
                choice = 0
                selection.c = choice
                return selection
            }
        } else {
            effectiveLocal = storedLocal
        }
        // With no local version effectiveLocal stays 0, so local 0 and remote 4 give 1, while a
        // negative remote gives -1.
        if (effectiveLocal >= remoteVersion) {
            choice = -1
        }
        selection.c = choice
        return selection
    }

    companion object {
        // Applies the defaults selected by the bits of [mask] before building the request from [config].
        @JvmStatic
        fun buildFromConfig(
            config: CmpConfig,
            mode: Ya.c_2?,
            text: String?,
            firstFlag: Boolean,
            firstList: List<*>?,
            secondList: List<*>?,
            secondFlag: Boolean,
            mask: Int,
        ): Ya.b_2 {
            // Bits 8, 0x10, 0x20 and 0x100 replace the caller's value with false or an empty list;
            // bits 0x40, 0x200 and 0x400 yield flags that are true only while the bit is clear.
            // For example mask 0x48 makes firstFlagValue and flag64 false and leaves the rest as
            // passed or true.
            val firstFlagValue = if ((mask and 8) != 0) false else firstFlag
            val emptyEntries = emptyList<Any?>()
            val firstListValue = if ((mask and 0x10) != 0) emptyEntries else firstList
            val secondListValue = if ((mask and 0x20) != 0) emptyEntries else secondList
            val flag64 = (mask and 0x40) == 0
            val secondFlagValue = if ((mask and 0x100) != 0) false else secondFlag
            val flag512 = (mask and 0x200) == 0
            val flag1024 = (mask and 0x400) == 0
            val id = config.id
            val domain = config.domain
            val appName = config.appName
            val language = config.language
            val gaid = config.gaid
            val designId = config.designId
            val jumpToSettingsPage = config.jumpToSettingsPage
            val debugMode = config.isDebugMode
            val packageName = config.packageName
            // Arguments are positional and not in config field order, with gaid before language
            // and appName after it, so reordering them changes which value lands where.
            return Ya.b_2(
                mode, id, domain, gaid, language, appName, designId, jumpToSettingsPage, debugMode, packageName,
                firstFlagValue, text, firstListValue, secondListValue, secondFlagValue, flag64, flag512, flag1024
            )
        }

        @JvmStatic
        fun resolveFeatureGroup(sessionConfig: g0_2, cameraInfo: z_2): F.c_2? {
            val resolver = G7.c_2(cameraInfo)
            a5_2.a(
                "ResolvedFeatureGroup",
                "resolveFeatureGroup: sessionConfig = $sessionConfig, lensFacing = ${cameraInfo.h()}"
            )
            val required = sessionConfig.f as Set<*>
            val preferred = sessionConfig.c as List<*>
            // Returns null, with no resolution and no error, when the session asks for no features
            // at all.
            if (required.isEmpty() && preferred.isEmpty()) {
                return null
            }
            if (required.isEmpty() && preferred.isEmpty()) {
                throw IllegalArgumentException("Must have at least one required or preferred feature")
            }
            val useCases = sessionConfig.d as List<*>
            val hasImageCapture = useCases.any { (it as B0) is X_2 }
            val hasPreviewOrVideo = useCases.any {
                val useCase = it as B0
                useCase is m0_2 || g_2.C(useCase)
            }
            // Checks run in order and the first failure wins: a use case whose type maps to
            // UNDEFINED, then a required feature lacking its use case, and only then the resolver.
            val result: Any? = run {
                for (entry in useCases) {
                    val useCase = entry as B0
                    if (U7.b_2.b(useCase) == F.d_2.UNDEFINED) {
                        return@run H.c_2(useCase)
                    }
                }
                for (entry in required) {
                    val feature = entry as E.a_2
                    // Non-d_2 features of type G.a_2, G.c_2 or f_2 need a preview or video use
                    // case, other non-d_2 features pass, and d_2 features need image capture.
                    if (feature !is d_2) {
                        if (!(feature is G.a_2 || feature is G.c_2 || feature is f_2) || hasPreviewOrVideo) {
                            continue
                        }
                        return@run H.d_2("${F.d_2.PREVIEW} or ${F.d_2.VIDEO_CAPTURE}", feature)
                    }
                    if (!hasImageCapture) {
                        return@run H.d_2(F.d_2.IMAGE_CAPTURE.toString(), feature)
                    }
                }
                // Image format features are only kept when an image capture use case is present.
                val supported = ArrayList<Any?>()
                for (entry in preferred) {
                    if (if ((entry as E.a_2) is d_2) hasImageCapture else true) {
                        supported.add(entry)
                    }
                }
                // Receives the filtered preferred list, not the original, and its return value
                // becomes result.
                resolver.R(sessionConfig, supported, 0, emptyList<Any?>())
            }
            // H.a_2 yields the resolved group; H.b_2, H.c_2 and H.d_2 become
            // IllegalArgumentException, the last naming the missing use case type and the feature
            // needing it; anything else throws C1.e_2.
            if (result is H.a_2) {
                val group = result.a
                a5_2.a("ResolvedFeatureGroup", "resolvedFeatureGroup = $group")
                return group
            }
            if (result is H.b_2) {
                throw IllegalArgumentException("Feature group is not supported")
            }
            if (result is H.c_2) {
                throw IllegalArgumentException("${result.a} is not supported")
            }
            if (result is H.d_2) {
                throw IllegalArgumentException("${result.a} must be added for ${result.b}")
            }
            throw C1.e_2(0)
        }
    }
}

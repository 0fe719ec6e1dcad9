/*
 * onCreate first stores the application context in the companion and then builds the Dagger
 * MainComponent, so both exist only once the Application has been created. App.context is
 * lateinit, so reading it before that throws. The companion fields are static state for the whole
 * process, and any caller can replace them. The explicit accessor functions carry @JvmName because
 * their natural JVM names clash with the getters and setters the properties already generate.
 */
package de.melrefen

import android.app.Application
import android.content.Context

import com.airbnb.lottie.LottieComposition

import de.melrefen.data.remote.dto.cart.BonusCode
import de.melrefen.di.DaggerMainComponent
import de.melrefen.di.MainComponent

/**
 * The Application named in the manifest: keeps the application context, the Dagger graph of the
 * screens, the tutorial animations and the values that pushes and deep links leave for later
 * screens (bonus codes, campaign URL, debug flag).
 */
class App : Application() {

    var mainComponent: MainComponent? = null

    /**
     * This stays null until some caller assigns the loaded animations.
     */
    var compositions: List<LottieComposition>? = null

    override fun onCreate() {
        super.onCreate()
        context = applicationContext
        mainComponent = DaggerMainComponent.builder().build()
    }

    /** The Kotlin callers that name the getter. */
    @JvmName("mainComponent")
    fun getMainComponent(): MainComponent? = mainComponent

    companion object {
        @JvmStatic
        lateinit var context: Context

        @JvmStatic
        var bonusCodes: ArrayList<BonusCode> = ArrayList()

        @JvmStatic
        var useThisBonusCode: BonusCode? = null

        @JvmStatic
        var campaignURL: String = ""

        @JvmStatic
        var accenageDebug: String = ""

        /* The Kotlin callers that name the accessors (App.getContext(), App.setBonusCodes(list), ...). */
        @JvmName("context")
        fun getContext(): Context = context

        @JvmName("replaceBonusCodes")
        fun setBonusCodes(codes: ArrayList<BonusCode>) {
            // Keeps a reference to the caller's list rather than a copy, so later changes to that
            // list show in bonusCodes.
            bonusCodes = codes
        }

        @JvmName("replaceCampaignURL")
        fun setCampaignURL(url: String) {
            campaignURL = url
        }

        @JvmName("replaceAccenageDebug")
        fun setAccenageDebug(debug: String) {
            accenageDebug = debug
        }
    }
}

/*
 * Holds two untyped arguments and, on invoke, casts them to the parameter types of one of thirty
 * static calls chosen by kind and returns that call's result. Kinds 0 through 28 each have their
 * own branch, and any other value, negative ones included, reaches the final d_2.a call. Nothing
 * is checked at construction, so a wrong kind or argument type only shows up when invoke runs.
 */
package app.eldania

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import com.braze.Braze
import com.braze.BrazeUser
import com.braze.enums.Channel
import com.braze.images.DefaultBrazeImageLoader
import com.braze.jetpackcompose.contentcards.ContentCardsListKt
import com.braze.managers.o0_2
import com.braze.managers.s0_2
import com.braze.managers.y_2
import com.braze.models.Banner
import com.braze.models.FeatureFlag
import com.braze.models.cards.Card
import com.braze.models.inappmessage.IInAppMessageZippedAssetHtml
import com.braze.push.BrazePushReceiver
import com.braze.ui.actions.UriAction
import com.braze.ui.actions.brazeactions.BrazeActionParser
import com.braze.ui.actions.brazeactions.steps.StepData
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer
import com.braze.ui.support.ViewUtils

import kotlin.jvm.internal.t_2
import kotlin.jvm.internal.x_2

import org.json.JSONArray
import org.json.JSONObject

/**
 * Deferred call whose target is selected by [kind]; [first] and [second] are the captured arguments.
 */
class StaticCallTask : ta.a_2 {
    /**
     * Only invoke reads it. Several branches pass second before first, for example kinds 7, 10,
     * 14, 16 and 18.
     */
    @JvmField val kind: Int
    @JvmField val first: Any?
    @JvmField val second: Any?

    constructor(first: Any?, kind: Int, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Sets the same fields as the other constructor with the parameters reordered. It narrows
     * second to String? only, so first can still be of any type until invoke casts it.
     */
    constructor(second: String?, first: Any?, kind: Int) {
        this.kind = kind
        this.second = second
        this.first = first
    }

    /**
     * Each `as X?` cast lets null through to the callee. A non-null value of the wrong type throws
     * ClassCastException here, at call time.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> com.braze.triggers.managers.a_2.a(
            first as com.braze.triggers.actions.a_2?,
            second as String?,
        )
        // first goes through uncheckedCast, which checks nothing, so any type mismatch surfaces
        // inside the callee instead of here.
        1 -> com.braze.triggers.managers.b_2.a(
            second as String?,
            first.uncheckedCast(),
        )
        2 -> com.braze.triggers.managers.f_2.a(
            first as com.braze.triggers.events.b_2?,
            second as x_2?,
        )
        3 -> UriAction.g(
            first as Uri?,
            second as Bundle?,
        )
        4 -> BrazeActionParser.j(
            first as Channel?,
            second as Uri?,
        )
        5 -> ViewUtils.f(
            first as View?,
            second as ViewGroup?,
        )
        6 -> Braze.k0(
            first as Braze?,
            second as Context?,
        )
        7 -> BrazeUser.B(
            second as String?,
            first as JSONArray?,
        )
        8 -> com.braze.communication.dust.h_2.a(
            first as x_2?,
            second as x_2?,
        )
        9 -> ContentCardsListKt.s(
            first as Card?,
            second as t_2?,
        )
        10 -> BrazePushReceiver.Companion.y(
            second as String?,
            first as Intent?,
        )
        11 -> StepData.e(
            first as ya.d_2?,
            second as StepData?,
        )
        12 -> BackgroundInAppMessagePreparer.a(
            first as IInAppMessageZippedAssetHtml?,
            second as String?,
        )
        // Only the HashSet type of second is checked. Its element type and the type of first are
        // not checked.
        13 -> com.braze.events.b_2.a(
            first.uncheckedCast(),
            (second as HashSet<*>?).uncheckedCast(),
        )
        14 -> DefaultBrazeImageLoader.b(
            second as String?,
            first as DefaultBrazeImageLoader?,
        )
        15 -> DefaultBrazeImageLoader.d(
            first.uncheckedCast(),
            second as Uri?,
        )
        // Kinds 16 and 17 call the same name on g_2 and are told apart only by their argument
        // types. The same holds for 18 and 19, for 25 and 26, and for 27, 28 and the else branch.
        16 -> com.braze.managers.g_2.a(
            second as String?,
            first as View?,
        )
        17 -> com.braze.managers.g_2.a(
            first as com.braze.managers.d_2?,
            second as String?,
        )
        18 -> com.braze.managers.h_2.a(
            second as String?,
            first as Banner?,
        )
        19 -> com.braze.managers.h_2.a(
            first as com.braze.managers.h_2?,
            second.uncheckedCast(),
        )
        20 -> com.braze.managers.i_2.a(
            first as com.braze.managers.i_2?,
            second as String?,
        )
        21 -> s0_2.a(
            first as com.braze.events.internal.t_2?,
            second as o0_2?,
        )
        22 -> y_2.a(
            second as String?,
            first as y_2?,
        )
        23 -> FeatureFlag.a(
            second as String?,
            first as FeatureFlag?,
        )
        // first is passed on with no cast at all.
        24 -> com.braze.models.g_2.a(
            first,
            second as JSONArray?,
        )
        25 -> com.braze.models.outgoing.event.a_2.b(
            second as String?,
            first as com.braze.enums.h_2?,
        )
        26 -> com.braze.models.outgoing.event.a_2.b(
            second as String?,
            first as Array<String>?,
        )
        27 -> com.braze.requests.d_2.a(
            first as com.braze.requests.d_2?,
            second as JSONObject?,
        )
        // Kinds 27 and 28 and the else branch all pass first as d_2, each with a different type
        // for second. Any kind above 28 therefore expects a m_2 response object as second.
        28 -> com.braze.requests.d_2.a(
            first as com.braze.requests.d_2?,
            second as JSONArray?,
        )
        else -> com.braze.requests.d_2.a(
            first as com.braze.requests.d_2?,
            second as com.braze.models.response.m_2?,
        )
    }
}

// Casts to the generic parameter type expected at the call site.
@Suppress("UNCHECKED_CAST")
private fun <T> Any?.uncheckedCast(): T = this as T

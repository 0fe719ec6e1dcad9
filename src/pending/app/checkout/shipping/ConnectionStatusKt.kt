/*
 * Builds the app's status screens with Compose. These are a forced-update screen, a column of
 * optional icon, texts and button, two preset variants of that column, a clickable surface, a
 * status surface, a screen chosen from a request failure, and an animated switch between loading,
 * error and ready. Most functions follow the same protocol: open a restart group with a fixed key
 * and fold each argument's change state from `changed` into a dirty mask. They skip the body when
 * the composer is skipping and every slot reads unchanged; otherwise they resolve defaults between
 * `startDefaults` and `endDefaults`, emit children, and register a lambda that re-invokes them
 * with the same arguments. `RequestFailureContent` maps a failure reason onto `StatusContent`,
 * `RetryErrorContent`, `NoConnectionContent`, an auth screen or plain text, and
 * `LoadStatusContent` hands its chosen target to `SummaryAnimatedContent`.
 */
package app.checkout.shipping

import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.auth.password.AuthScreen
import app.auth.password.IconPainterHolder
import app.auth.password.StringResources
import app.callbacks.IndexedCallback
import app.cards.SummaryAnimatedContent
import app.cart.ui.HiltViewModelFactories
import app.cart.ui.ViewModelHelper
import app.compose.ComposableLambda
import app.compose.ComposableLambdas
import app.content.ButtonContentLambda
import app.content.StatusContentLambda
import androidx.compose.runtime.Composer
import app.dispatch.ComposerCompanion
import androidx.compose.runtime.ComposerImpl
import app.dispatch.ComposerUtils
import androidx.compose.runtime.MutableState
import app.extras.CreationExtrasEmpty
import app.font.FontWeight
import app.graphics.Shapes
import app.graphics.SurfaceShape
import app.groups.ComposeGroups
import app.inbound.manual.ComposableLambdaSwitch
import app.inbound.lambdas.ErrorContentLambda
import app.inbound.manual.ScanComposableLambda
import androidx.compose.foundation.layout.Arrangement
import app.layout.BoxMeasurePolicy
import app.navigation.ColorPalette
import app.navigation.ColorSchemeLocal
import app.navigation.ContentColorKey
import app.navigation.SurfaceContainer
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import app.node.ComposeCompanion
import app.owner.ViewModelStoreOwners
import app.startup.ForceUpdate
import app.status.LoadStatusContentLambda
import app.text.TextStyle
import app.theme.Dimens
import app.ui.compose4.MultiLambda
import androidx.compose.ui.Alignment
import app.ui2.ComposedModifierKt
import androidx.compose.ui.Modifier
import app.ui2.ModifierCompanion
import app.ui3.ConnectivityEffect
import app.ui3.ContentTarget
import app.ui3.ErrorTarget
import app.ui3.FileInfoScreenInner
import app.ui3.InternalRequestError
import app.ui3.InvalidRequestError
import app.ui3.LoadStatus
import app.ui3.NetworkCallbackProducer
import app.ui3.ObjectNotFoundError
import app.ui3.RequestErrors
import app.ui3.RequestFailure
import app.ui3.ResultStatus
import app.ui.lambdas.ScreenContentLambda
import app.ui3.StatusDefaults
import app.ui3.StatusSurfaceLambda
import app.ui3.StatusTransitions
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.R5_2
import de.melrefen.inbound.ui.auth.AuthViewModel
import kotlinx.coroutines.flow.callbackFlow

/**
 * Shows an icon, a bold heading, the update message, a primary button and, only when
 * `forceUpdate.isForced` is false, a secondary button that calls `onRetryClick`. Unlike the other
 * composables here it computes no dirty mask and never calls `isSkipping`, so its whole body runs
 * on every recomposition of its scope.
 */
fun ForceUpdateScreen(
    forceUpdate: ForceUpdate,
    onRetryClick: (() -> Unit)?,
    composer: Composer,
    changed: Int
) {
    val c = composer as ComposerImpl
    c.startRestartGroup(-2042487688)

    // The Android Context is read from a composition local and is used only to build the primary
    // button's action.
    val context = c.consume(AndroidCompositionLocals_androidKt.b) as Context

    // `messages` is looked up by the current locale; a missing entry gives null and triggers the
    // resource fallback below.
    val param1 = forceUpdate.messages.get(forceUpdate.locale) as String?
    c.startReplaceableGroup(-1786759890)
    // The lookup runs inside its own replaceable group, so the slot table keeps the same shape
    // whether or not the resource string is read.
    val param2 = if (param1 == null) StringResources.string(c, 2131886381) else param1
    c.end(false)

    // Column holding the icon, the texts and the buttons
    val base = ModifierCompanion.instance
    val fill = d_2.c
    val boxPolicy = BoxMeasurePolicy.columnMeasurePolicy(Arrangement.top, Alignment.start, c, 6)
    val compositionId = c.compoundKeyHash
    val localMap = c.currentCompositionLocalMap()
    val rawModifier = ComposedModifierKt.materialize(c, fill)

    // Node emission: `startReusableNode` opens the node group, a new node is created only while
    // inserting, and otherwise the existing node is reused before its measure policy, locals, key
    // hash and modifier are updated.
    val constructor = ComposeCompanion.nodeFactory
    c.startReusableNode()
    if (c.inserting) {
        c.createNode(constructor)
    } else {
        c.useNode()
    }
    ComposerUtils.updateNode(c, boxPolicy, ComposeCompanion.setMeasurePolicy)
    ComposerUtils.updateNode(c, localMap, ComposeCompanion.setLocalMap)
    val setter = ComposeCompanion.setCompositeKeyHash
    // The key-hash branch runs only on first insertion or when the remembered value no longer
    // equals `compoundKeyHash`.
    if (c.inserting || c.rememberedValue() != compositionId) {
        R5_2.r(compositionId, c, compositionId, setter)
    }
    ComposerUtils.updateNode(c, rawModifier, ComposeCompanion.setModifier)

    // Same drawable id as the `iconId` that `NoConnectionContent` passes, centred horizontally.
    val painter = IconPainterHolder.painter(2131231178, 0, c)
    StatusImage(
        painter,
        null,
        HorizontalAlignElement(Alignment.centerHorizontally),
        null,
        null,
        0.0f,
        null,
        c,
        56,
        120
    )

    // This heading uses the same string id that `NoConnectionContent` passes as `messageId`, and
    // the fallback at the top matches its `titleId`.
    val noInternetText = StringResources.string(c, 2131886382)
    val labelModifier = a_2.o(
        a_2.q(base, 0.0f, Dimens.spacingLarge, 0.0f, 0.0f, 13),
        Dimens.spacingMedium,
        0.0f,
        2
    )
    val contentColorKey = ContentColorKey.local
    // The value read from `ContentColorKey.local` is cast to `Typography`; its `titleStyle` is
    // copied with only the font weight changed to bold.
    val labelColor = (c.consume(contentColorKey) as Typography).titleStyle
    Text.render(
        noInternetText,
        labelModifier,
        0L,
        0L,
        null,
        0L,
        null,
        null,
        0L,
        0,
        false,
        0,
        0,
        null,
        TextStyle.copy(labelColor, 0L, 0L, FontWeight.bold, null, 0L, 0L, null, null, 16777211),
        c,
        48,
        0,
        65532
    )

    // Message text, falling back to a resource string
    val bodyColor = (c.consume(contentColorKey) as Typography).bodyStyle
    Text.render(
        param2,
        a_2.q(
            a_2.o(base, Dimens.spacingMedium, 0.0f, 2),
            0.0f,
            Dimens.spacingSmall,
            0.0f,
            0.0f,
            13
        ),
        0L,
        0L,
        null,
        0L,
        null,
        null,
        0L,
        0,
        false,
        0,
        0,
        null,
        bodyColor,
        c,
        48,
        0,
        65532
    )

    // The primary button is always shown and its action is built from the Context, not from
    // `onRetryClick`.
    LabelledButton(
        ScanComposableLambda(context, 3),
        a_2.q(
            a_2.o(base, Dimens.spacingMedium, 0.0f, 2),
            0.0f,
            Dimens.spacingLarge,
            0.0f,
            0.0f,
            13
        ),
        false,
        false,
        false,
        false,
        StringResources.string(c, 2131887374),
        null,
        null,
        false,
        0L,
        null,
        c,
        48,
        0,
        4028
    )

    // Secondary button, only when the update is not forced
    c.startReplaceableGroup(-1786758562)
    // A forced update hides the secondary button, so the user is left with only the primary
    // action.
    var hasRetry = !forceUpdate.isForced
    if (hasRetry) {
        val tryAgainText = StringResources.string(c, 2131886233)
        // `changed shr 3 and 0xe` moves the caller's bits for `onRetryClick` (slot 1, mask `0x70`)
        // into slot 0 of this call, and `0x30` marks the modifier slot static.
        SecondaryLabelledButton(
            onRetryClick,
            a_2.q(
                a_2.o(d_2.a, Dimens.spacingMedium, 0.0f, 2),
                0.0f,
                Dimens.spacingLarge,
                0.0f,
                0.0f,
                13
            ),
            tryAgainText,
            null,
            false,
            null,
            c,
            (changed shr 3 and 0xe) or 0x30,
            120
        )
    }
    // A null result means there is no restart scope to update, so no lambda is registered.
    val endRestart = ComposeGroups.endGroups(c, false, true)
    if (endRestart == null) return
    // The lambda keeps `forceUpdate`, `onRetryClick` and `changed` so the scope can re-run this
    // screen with the same inputs.
    endRestart.block = ComposableLambdaSwitch(forceUpdate, onRetryClick, changed, 17)
}

/**
 * Draws a full-size column with up to four elements, each left out when its id is 0: icon
 * `iconId`, the `messageId` text in bold title style, the `titleId` text in body style, and a
 * button labelled `buttonId` that calls `onClick`. Bits of `changed2` mark defaulted arguments: 1
 * sets the modifier to `ModifierCompanion.instance`, 2 sets `messageId` to 0, `0x10` sets
 * `buttonId` to 0, and `0x20` sets `onClick` to `StatusDefaults.noOpClick`.
 */
fun StatusContent(
    modifier: Modifier?,
    messageId: Int,
    titleId: Int,
    iconId: Int,
    buttonId: Int,
    onClick: (() -> Unit)?,
    composer: Composer,
    changed: Int,
    changed2: Int
) {
    val c = composer as ComposerImpl
    c.startRestartGroup(-1747350177)

    var param0 = changed
    val param1 = changed2 and 1
    var param2 = modifier
    var message = messageId
    var button = buttonId
    var click = onClick

    // Each argument owns three bits of the mask. A defaulted modifier is marked 6 (static); an
    // uncertain slot is compared against the stored value and records 4 when different or 2 when
    // the same.
    if (param1 != 0) {
        param0 = changed or 6
    } else if (changed and 0xe == 0) {
        param0 = changed or if (c.changed(modifier)) 4 else 2
    }

    if (changed and 0x70 == 0) {
        // A defaulted `messageId` is never reported as changed, so it always records 16 (same)
        // rather than 32.
        val guard = changed2 and 2 == 0 && c.changedInt(messageId)
        param0 = param0 or if (guard) 32 else 16
    }

    if (changed and 0x380 == 0) {
        param0 = param0 or if (c.changedInt(titleId)) 256 else 128
    }

    if (changed and 0x1c00 == 0) {
        param0 = param0 or if (c.changedInt(iconId)) 2048 else 1024
    }

    // `buttonId` follows the same rule as `messageId`: when bit `0x10` of `changed2` is set, its
    // slot records 8192, never 16384.
    if (0xe000 and changed == 0) {
        val guard5 = changed2 and 0x10 == 0 && c.changedInt(buttonId)
        param0 = param0 or if (guard5) 16384 else 8192
    }

    // Slot 5 holds `onClick`; a defaulted click is marked `0x30000` (static) without comparing
    // instances.
    val param3 = changed2 and 0x20
    if (param3 != 0) {
        param0 = param0 or 0x30000
    } else if (0x70000 and changed == 0) {
        param0 = param0 or if (c.changedInstance(onClick)) 131072 else 65536
    }

    // The masked value equals 74898 only when all six slots read same or static and the force bit
    // is clear; only then, and only when the composer is skipping, is the body skipped.
    if (0x5b6db and param0 == 74898 && c.isSkipping()) {
        c.skipToGroupEnd()
    } else {
        c.startDefaults()
        val base: Modifier = ModifierCompanion.instance

        // With bit 0 of `changed` set and the stored defaults still valid, the defaults group is
        // skipped and the incoming values are kept; only the change bits of defaulted slots are
        // cleared.
        if (changed and 1 != 0 && !c.isDefaultsInvalid()) {
            c.skipToGroupEnd()
            if (changed2 and 2 != 0) param0 = param0 and 0x70.inv()
            if (changed2 and 0x10 != 0) param0 = param0 and 0xe000.inv()
        } else {
            if (param1 != 0) param2 = base
            if (changed2 and 2 != 0) {
                param0 = param0 and 0x70.inv()
                message = 0
            }
            if (changed2 and 0x10 != 0) {
                param0 = param0 and 0xe000.inv()
                button = 0
            }
            if (param3 != 0) click = StatusDefaults.noOpClick
        }

        c.endDefaults()

        // `param2` is non-null here only if the caller passed a modifier or set bit 1 of
        // `changed2`; a null modifier without that bit throws at `!!`.
        val fillMaxSize = param2!!.then(d_2.c)
        val boxPolicy = BoxMeasurePolicy.columnMeasurePolicy(Arrangement.top, Alignment.start, c, 6)
        val compositionId = c.compoundKeyHash
        val localMap = c.currentCompositionLocalMap()
        val rawModifier = ComposedModifierKt.materialize(c, fillMaxSize)

        val constructor = ComposeCompanion.nodeFactory
        c.startReusableNode()
        if (c.inserting) {
            c.createNode(constructor)
        } else {
            c.useNode()
        }
        ComposerUtils.updateNode(c, boxPolicy, ComposeCompanion.setMeasurePolicy)
        ComposerUtils.updateNode(c, localMap, ComposeCompanion.setLocalMap)
        val setter = ComposeCompanion.setCompositeKeyHash
        if (c.inserting || c.rememberedValue() != compositionId) {
            R5_2.r(compositionId, c, compositionId, setter)
        }
        ComposerUtils.updateNode(c, rawModifier, ComposeCompanion.setModifier)

        val hasIcon = iconId != 0
        c.startReplaceableGroup(653563175)
        if (hasIcon) {
            // `param0 shr 9 and 0xe` moves the `iconId` slot (mask `0x1c00`) into slot 0 of the
            // painter call.
            val painter = IconPainterHolder.painter(iconId, param0 shr 9 and 0xe, c)
            StatusImage(
                painter,
                null,
                HorizontalAlignElement(Alignment.centerHorizontally),
                null,
                null,
                0.0f,
                null,
                c,
                56,
                120
            )
        }
        c.end(false)

        // `message` has already been replaced by 0 when it was defaulted, so a defaulted
        // `messageId` always hides this text.
        val hasMessage = message != 0
        c.startReplaceableGroup(653563439)
        if (hasMessage) {
            val messageText = StringResources.string(c, message)
            val labelModifier = a_2.o(
                a_2.q(base, 0.0f, Dimens.spacingLarge, 0.0f, 0.0f, 13),
                Dimens.spacingMedium,
                0.0f,
                2
            )
            val contentColorKey = ContentColorKey.local
            // The `messageId` string is drawn with the bold copy of `titleStyle`, while `titleId`
            // below is drawn with `bodyStyle`.
            val messageColor = (c.consume(contentColorKey) as Typography).titleStyle
            Text.render(
                messageText,
                labelModifier,
                0L,
                0L,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                TextStyle.copy(messageColor, 0L, 0L, FontWeight.bold, null, 0L, 0L, null, null, 16777211),
                c,
                48,
                0,
                65532
            )
        }
        c.end(false)

        val hasTitle = titleId != 0
        c.startReplaceableGroup(653563891)
        if (hasTitle) {
            val titleText = StringResources.string(c, titleId)
            Text.render(
                titleText,
                a_2.q(
                    a_2.o(base, Dimens.spacingMedium, 0.0f, 2),
                    0.0f,
                    Dimens.spacingSmall,
                    0.0f,
                    0.0f,
                    13
                ),
                0L,
                0L,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                (c.consume(ContentColorKey.local) as Typography).bodyStyle,
                c,
                48,
                0,
                65532
            )
        }
        c.end(false)

        val hasButton = button != 0
        c.startReplaceableGroup(-1923266126)
        if (hasButton) {
            LabelledButton(
                click,
                a_2.q(
                    a_2.o(base, Dimens.spacingMedium, 0.0f, 2),
                    0.0f,
                    Dimens.spacingLarge,
                    0.0f,
                    0.0f,
                    13
                ),
                false,
                false,
                false,
                false,
                StringResources.string(c, button),
                null,
                null,
                false,
                0L,
                null,
                c,
                (param0 shr 15 and 0xe) or 0x30,
                0,
                4028
            )
        }
        c.end(false)
        // Closes the node group opened by `startReusableNode`, after the four replaceable groups
        // for the optional children.
        c.end(true)
    }

    val end = c.endRestartGroup() ?: return
    // The restart lambda receives the resolved values (`param2`, `message`, `button`, `click`)
    // together with the original masks.
    end.block = ScreenContentLambda(param2, message, titleId, iconId, button, click, changed, changed2)
}

/**
 * Preset `StatusContent` with fixed string, title, icon and button ids, whose button calls
 * `onRetry`. `StatusContent` receives `ModifierCompanion.instance`, and that value is also what
 * the restart lambda keeps.
 */
fun NoConnectionContent(modifier: ModifierCompanion?, onRetry: ScanComposableLambda?, composer: Composer, changed: Int) {
    val c = composer as ComposerImpl
    c.startRestartGroup(42526420)

    var modifier1 = modifier
    // Slot 0 is always marked 6 (static) and only `onRetry` is compared. Example: with `changed` 0
    // and the same instance, the mask is 6 or 16 = 22, and 22 and `0x5b` = 18, so the body can be
    // skipped; a new instance gives 38, which masks to 2, and the body runs.
    val param0 = changed or 6 or if (c.changedInstance(onRetry)) 32 else 16

    if (param0 and 0x5b == 18 && c.isSkipping()) {
        c.skipToGroupEnd()
    } else {
        val base = ModifierCompanion.instance
        // `param0 shl 12 and 0x70000` moves the `onRetry` bits from slot 1 (`0x70`) to slot 5,
        // where `StatusContent` keeps `onClick`; the 6 marks its modifier static, and `changed2` 0
        // means no argument is defaulted.
        StatusContent(
            base,
            2131886382,
            2131886381,
            2131231178,
            2131887374,
            onRetry,
            c,
            6 or (param0 shl 12 and 0x70000),
            0
        )
        modifier1 = base
    }

    val end = c.endRestartGroup() ?: return
    end.block = MultiLambda(modifier1, onRetry, changed, 21)
}

/**
 * Same preset pattern as `NoConnectionContent` with a different set of ids; its button label id
 * matches the one used for server errors in `RequestFailureContent`.
 */
fun RetryErrorContent(modifier: ModifierCompanion?, onRetryClick: () -> Unit, composer: Composer, changed: Int) {
    val c = composer as ComposerImpl
    c.startRestartGroup(1310513246)

    var modifier1 = modifier
    val param0 = changed or 6 or if (c.changedInstance(onRetryClick)) 32 else 16

    if (param0 and 0x5b == 18 && c.isSkipping()) {
        c.skipToGroupEnd()
    } else {
        val base = ModifierCompanion.instance
        StatusContent(
            base,
            2131886380,
            2131886379,
            2131231082,
            2131887341,
            onRetryClick,
            c,
            6 or (param0 shl 12 and 0x70000),
            0
        )
        modifier1 = base
    }

    val end = c.endRestartGroup() ?: return
    end.block = MultiLambda(modifier1, onRetryClick, changed, 22)
}

/**
 * Wraps `SurfaceContainer.clickableSurface`, passing `status` and `content` only to the body
 * lambda. On the path that evaluates defaults, `modifier` becomes `ModifierCompanion.instance` and
 * `tonalElevation` becomes 0f whatever the caller passed; only the path that keeps stored defaults
 * uses the incoming modifier.
 */
fun ActionButton(
    onClick: () -> Unit,
    modifier: ModifierCompanion?,
    status: ResultStatus?,
    enabled: Boolean,
    shape: SurfaceShape?,
    color: Long,
    contentColor: Long,
    tonalElevation: Float,
    shadowElevation: Float,
    content: ComposableLambda?,
    composer: Composer,
    changed: Int
) {
    val c = composer as ComposerImpl
    c.startRestartGroup(1705436026)

    // Slots run `onClick` 0, `modifier` 1, `status` 2, `enabled` 3, `shape` 4, `color` 5,
    // `contentColor` 6, `tonalElevation` 7, `shadowElevation` 8 and `content` 9; the `modifier`
    // slot is fixed at `0x30` without comparison.
    var param0 = (if (changed and 0xe == 0) (if (c.changedInstance(onClick)) 4 else 2) or changed else changed) or 0x30
    if (changed and 0x380 == 0) {
        param0 = param0 or if (c.changed(status)) 256 else 128
    }
    if (changed and 0x1c00 == 0) {
        param0 = param0 or if (c.changedBoolean(enabled)) 2048 else 1024
    }
    if (changed and 0xe000 == 0) {
        param0 = param0 or if (c.changed(shape)) 16384 else 8192
    }
    if (changed and 0x70000 == 0) {
        param0 = param0 or if (c.changedLong(color)) 131072 else 65536
    }
    // `0xc00000` fixes the `tonalElevation` slot as static instead of comparing it.
    val param1 = (if (changed and 0x380000 == 0) param0 or (if (c.changedLong(contentColor)) 1048576 else 524288) else param0) or 0xc00000
    // `0x30000000` fixes the `content` slot as static, so `content` is never compared by instance.
    val param2 = (if (changed and 0xe000000 == 0) param1 or (if (c.changedFloat(shadowElevation)) 67108864 else 33554432) else param1) or 0x30000000

    val modifier1: ModifierCompanion?
    var elevation = tonalElevation
    // 306783378 is the pattern in which all ten slots read same and the force bit is clear.
    if (0x5b6db6db and param2 == 306783378 && c.isSkipping()) {
        c.skipToGroupEnd()
        modifier1 = modifier
    } else {
        c.startDefaults()
        if (changed and 1 != 0 && !c.isDefaultsInvalid()) {
            c.skipToGroupEnd()
            modifier1 = modifier
        } else {
            modifier1 = ModifierCompanion.instance
            elevation = 0f
        }
        c.endDefaults()

        val dirty = param2
        val body = ComposableLambdas.composableLambda(c, -1449917873, ButtonContentLambda(status, content, dirty, 6, 6))
        val shifted = dirty shr 3
        // The mask keeps slots 0 and 1 as they are (`0x7e`) and drops `status`; each later slot
        // moves down one position, for example `enabled` from `0x1c00` to `0x380` and `content`
        // from `0x70000000` to `0xe000000`.
        SurfaceContainer.clickableSurface(
            onClick,
            modifier1,
            enabled,
            shape,
            color,
            contentColor,
            elevation,
            shadowElevation,
            null,
            null,
            body,
            c,
            (dirty and 0x7e) or (shifted and 0x380) or (shifted and 0x1c00) or (shifted and 0xe000) or
                (shifted and 0x70000) or (shifted and 0x380000) or (0x1c00000 and shifted) or (shifted and 0xe000000),
            512
        )
    }

    val endRestart = c.endRestartGroup() ?: return
    endRestart.block = FileInfoScreenInner(
        onClick,
        modifier1,
        status,
        enabled,
        shape,
        color,
        contentColor,
        elevation,
        shadowElevation,
        content,
        changed
    )
}

/**
 * Wraps `SurfaceContainer.surface` with a body built from `status`, `content`, the dirty mask and
 * the resolved `forceUpdate`. Bits of `changed2` mark defaults: 1 gives
 * `ModifierCompanion.instance`, 4 gives `ForceUpdate.NONE`, 8 gives `Shapes.rectangle`, and `0x10`
 * gives the palette's surface colour. Whenever defaults are evaluated, `contentColor` is derived
 * from the resolved colour and both elevations become 0f.
 */
fun StatusSurface(
    modifier: Modifier?,
    status: LoadStatus,
    forceUpdate: ForceUpdate?,
    shape: SurfaceShape?,
    color: Long,
    contentColor: Long,
    tonalElevation: Float,
    shadowElevation: Float,
    content: ComposableLambda?,
    composer: Composer,
    changed: Int,
    changed2: Int
) {
    val c = composer as ComposerImpl
    c.startRestartGroup(-357852326)

    val defaultModifier = changed2 and 1
    var modifier1 = modifier
    var param0: Int
    if (defaultModifier != 0) {
        param0 = changed or 6
    } else if (changed and 0xe == 0) {
        param0 = (if (c.changed(modifier)) 4 else 2) or changed
    } else {
        param0 = changed
    }
    if (changed and 0x70 == 0) {
        param0 = param0 or if (c.changed(status)) 32 else 16
    }
    val defaultForceUpdate = changed2 and 4
    if (defaultForceUpdate != 0) {
        // `forceUpdate` is never compared; a defaulted value simply records `0x80` in its slot.
        param0 = param0 or 0x80
    }
    val defaultShape = changed2 and 8
    var shape1 = shape
    if (defaultShape != 0) {
        param0 = param0 or 0xc00
    } else if (changed and 0x1c00 == 0) {
        param0 = param0 or if (c.changed(shape)) 2048 else 1024
    }
    if (changed and 0xe000 == 0) {
        // A defaulted `color` always records 8192, because the comparison is short-circuited by
        // bit `0x10` of `changed2`.
        param0 = param0 or if (changed2 and 0x10 == 0 && c.changedLong(color)) 16384 else 8192
    }
    var param1 = (if (changed and 0x70000 == 0) param0 or 0x10000 else param0) or 0x6d80000
    if (0x70000000 and changed == 0) {
        param1 = param1 or if (c.changedInstance(content)) 536870912 else 268435456
    }

    val forceUpdate1: ForceUpdate?
    var color1 = color
    var contentColor1 = contentColor
    var tonal = tonalElevation
    var shadow = shadowElevation
    // Skipping is considered only when `forceUpdate` was defaulted; a caller-supplied
    // `forceUpdate` is never compared, so it always runs the body.
    if (defaultForceUpdate == 4 && (0x5b6db6db and param1) == 306783378 && c.isSkipping()) {
        c.skipToGroupEnd()
        forceUpdate1 = forceUpdate
    } else {
        c.startDefaults()
        val dirty: Int
        if (changed and 1 != 0 && !c.isDefaultsInvalid()) {
            c.skipToGroupEnd()
            if (defaultForceUpdate != 0) {
                param1 = param1 and 0x380.inv()
            }
            // On the stored-defaults path, the `color` bits are cleared when it was defaulted and
            // the `contentColor` bits are always cleared.
            dirty = (if (changed2 and 0x10 != 0) param1 and 0xe000.inv() else param1) and 0x70000.inv()
            forceUpdate1 = forceUpdate
        } else {
            if (defaultModifier != 0) {
                modifier1 = ModifierCompanion.instance
            }
            if (defaultForceUpdate != 0) {
                forceUpdate1 = ForceUpdate.NONE
                param1 = param1 and 0x380.inv()
            } else {
                forceUpdate1 = forceUpdate
            }
            shape1 = if (defaultShape != 0) Shapes.rectangle else shape1
            if (changed2 and 0x10 != 0) {
                color1 = (c.consume(ColorSchemeLocal.local) as ColorPalette).surface
                param1 = param1 and 0xe000.inv()
            }
            // This replaces the `contentColor` argument on every defaults evaluation, even when
            // the caller supplied one.
            contentColor1 = ColorSchemeLocal.contentColorFor(color1, c)
            dirty = param1 and 0x70000.inv()
            shadow = 0f
            tonal = 0f
        }
        c.endDefaults()

        val body = ComposableLambdas.composableLambda(c, 1331187103, StatusContentLambda(status, content, dirty, forceUpdate1))
        // With `dirty shr 6`, the modifier bits stay in slot 0 and `status` and `forceUpdate` are
        // dropped. `shape`'s `0x1c00` becomes `0x70` and `color`'s `0xe000` becomes `0x380`;
        // `0xc00000` is set as a fixed value.
        val shifted = dirty shr 6
        SurfaceContainer.surface(
            modifier1,
            shape1,
            color1,
            contentColor1,
            tonal,
            shadow,
            null,
            body,
            c,
            (dirty and 0xe) or 0xc00000 or (shifted and 0x70) or (shifted and 0x380) or (shifted and 0xe000) or
                (shifted and 0x70000) or (shifted and 0x380000),
            0
        )
    }

    val end = c.endRestartGroup() ?: return
    end.block = StatusSurfaceLambda(
        modifier1,
        status,
        forceUpdate1,
        shape1,
        color1,
        contentColor1,
        tonal,
        shadow,
        content,
        changed,
        changed2
    )
}

/**
 * Chooses what to show from `failure.reason` by testing it, in order, against server error,
 * retryable, `InternalRequestError`, offline, unauthorized, `InvalidRequestError`, terms not
 * accepted, object not found and unavailable. Any other reason yields an empty group. A
 * connectivity effect is kept running alongside whichever branch is chosen.
 */
fun RequestFailureContent(failure: RequestFailure, composer: Composer, changed: Int) {
    val c = composer as ComposerImpl
    c.startRestartGroup(-1698673157)

    // Only `failure` is tracked; when it reads unchanged and the composer is skipping, the whole
    // body, including the effect setup, is skipped.
    if (((if (changed and 0xe == 0) changed or (if (c.changed(failure)) 4 else 2) else changed) and 0xb) == 2 &&
        c.isSkipping()
    ) {
        c.skipToGroupEnd()
    } else {
        val context = c.consume(AndroidCompositionLocals_androidKt.b) as Context
        // `getSystemService` can return null, in which case no flow is built and `connectivity`
        // stays null.
        val systemService = context.getSystemService(ConnectivityManager::class.java)
        val connectivityFlow = if (systemService != null) {
            callbackFlow(NetworkCallbackProducer(systemService, null))
        } else {
            null
        }

        // The replaceable group keeps the slot layout the same whether or not `collectAsState`
        // runs.
        c.startReplaceableGroup(-1168786460)
        val connectivity = if (connectivityFlow == null) {
            null
        } else {
            ComposerUtils.collectAsState(connectivityFlow, null, null, c, 56, 2)
        }
        c.end(false)

        // The mutable state is created once, seeded with the first value of `connectivity`, and
        // reused on later recompositions.
        var remembered = c.rememberedValue()
        val empty = ComposerCompanion.empty
        if (remembered == empty) {
            remembered = ComposerUtils.mutableStateOf(connectivity)
            c.updateRememberedValue(remembered)
        }
        val previous = remembered as MutableState
        val onRetry = failure.onRetry
        val currentRetry = ComposerUtils.rememberUpdatedState(onRetry, c)
        // Non-short-circuit so every state is compared
        val invalid = c.changed(connectivity) or c.changed(previous) or c.changed(currentRetry)
        var effect = c.rememberedValue()
        // A new `ConnectivityEffect` is built only when one of its three inputs changed or nothing
        // was stored yet; the effect is then launched with `Unit` as its key.
        if (invalid || effect == empty) {
            effect = ConnectivityEffect(connectivity, previous, currentRetry, null)
            c.updateRememberedValue(effect)
        }
        ComposerUtils.launchedEffect(c, Unit, effect as Function2<*, *, *>)

        val serverError = RequestErrors.serverError
        val reason = failure.reason
        // Each branch has its own replaceable group key, so switching to a different reason
        // replaces the emitted subtree instead of reusing the previous branch's slots.
        if (reason == serverError) {
            c.startReplaceableGroup(-1168785952)
            // `changed2` 1 defaults only the modifier, which turns the null into
            // `ModifierCompanion.instance`; all four ids are given.
            StatusContent(null, 2131886378, 2131886377, 2131231114, 2131887341, failure.onRetry, c, 0, 1)
            c.end(false)
        } else if (reason == RequestErrors.retryable) {
            c.startReplaceableGroup(-1168785638)
            // `onRetry` is `failure.onRetry`, wrapped by `RetryErrorContent` as its button action.
            RetryErrorContent(null, onRetry, c, 0)
            c.end(false)
        } else if (reason is InternalRequestError) {
            c.startReplaceableGroup(-1168785540)
            Text.render(
                R5_2.o(StringBuilder("InternalError("), reason.detail, ")"),
                null,
                0L,
                0L,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                c,
                0,
                0,
                131070
            )
            c.end(false)
        } else if (reason == RequestErrors.offline) {
            c.startReplaceableGroup(-1168785416)
            // The offline branch's retry button uses an action built from the Context, not
            // `failure.onRetry`.
            NoConnectionContent(null, ScanComposableLambda(context, 4), c, 0)
            c.end(false)
        } else if (reason == RequestErrors.unauthorized) {
            c.startReplaceableGroup(-1168785309)
            c.startReplaceableGroup(1890788296)
            // With no `ViewModelStoreOwner` in the composition, this branch throws
            // `IllegalStateException` instead of rendering.
            val owner = ViewModelStoreOwners.current(c)
            if (owner == null) {
                throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            }
            val factory = HiltViewModelFactories.createFactory(owner, c)
            c.startReplaceableGroup(1729797275)
            // Creation extras come from the owner when it is a `j_2`; otherwise the empty extras
            // instance is used.
            val extras = if (owner is androidx.lifecycle.j_2) {
                owner.getDefaultViewModelCreationExtras()
            } else {
                CreationExtrasEmpty.instance
            }
            val viewModel = ViewModelHelper.viewModel(AuthViewModel::class.java, owner, factory, extras, c)
            c.end(false)
            c.end(false)
            val model = viewModel as AuthViewModel
            val failureChanged = c.changed(failure)
            var callback = c.rememberedValue()
            // The callback is remembered and rebuilt only when `failure` changes, so `AuthScreen`
            // keeps the same instance across recompositions.
            if (failureChanged || callback == empty) {
                callback = IndexedCallback(10, failure)
                c.updateRememberedValue(callback)
            }
            AuthScreen.content(model, callback as () -> Unit, StatusDefaults.authCallback, null, c, 392, 8)
            c.end(false)
        } else if (reason is InvalidRequestError) {
            c.startReplaceableGroup(-1168785110)
            Text.render(
                R5_2.o(StringBuilder("InvalidRequest("), reason.detail, ")"),
                null,
                0L,
                0L,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                c,
                0,
                0,
                131070
            )
            c.end(false)
        } else if (reason == RequestErrors.termsNotAccepted) {
            c.startReplaceableGroup(-1168784978)
            Text.render(
                "TermsNotAccepted",
                null,
                0L,
                0L,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                c,
                6,
                0,
                131070
            )
            c.end(false)
        } else if (reason == ObjectNotFoundError.instance) {
            c.startReplaceableGroup(-1168784876)
            Text.render(
                "ObjectNotFound",
                null,
                0L,
                0L,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                c,
                6,
                0,
                131070
            )
            c.end(false)
        } else if (reason == RequestErrors.unavailable) {
            c.startReplaceableGroup(-1168784787)
            // `changed2` 51 is 1 + 2 + `0x10` + `0x20`: modifier defaulted, message 0, button 0
            // and `noOpClick`, so only the icon and the `titleId` text are drawn.
            StatusContent(null, 0, 2131886375, 2131231056, 0, null, c, 0, 51)
            c.end(false)
        } else {
            // An unknown reason still opens and closes a group, so nothing is emitted but the
            // group structure stays balanced.
            c.startReplaceableGroup(-1168784659)
            c.end(false)
        }
    }

    val end = c.endRestartGroup() ?: return
    end.block = ErrorContentLambda(failure, changed, 6)
}

/**
 * Chooses an animation target and hands it, with `StatusTransitions.fade` and a
 * `SummaryAnimatedContent` lambda holding `forceUpdate`, `onRetry`, the dirty mask and `content`,
 * to the animated-content call. Bits of `changed2` mark defaults: 2 gives `ForceUpdate.NONE` and 4
 * gives `StatusDefaults.noOpRetry`.
 */
fun LoadStatusContent(
    status: LoadStatus,
    forceUpdate: ForceUpdate?,
    onRetry: (() -> Unit)?,
    content: ComposableLambda?,
    composer: Composer,
    changed: Int,
    changed2: Int
) {
    val c = composer as ComposerImpl
    c.startRestartGroup(-241163498)

    var param0 = if (changed and 0xe == 0) (if (c.changed(status)) 4 else 2) or changed else changed
    val defaultForceUpdate = changed2 and 2
    if (defaultForceUpdate != 0) {
        // `forceUpdate` is never compared; a defaulted value records `0x10` in slot 1.
        param0 = param0 or 0x10
    }
    val defaultOnRetry = changed2 and 4
    var onRetry1 = onRetry
    if (defaultOnRetry != 0) {
        // A defaulted `onRetry` is marked static (`0x180`), so no instance comparison is made.
        param0 = param0 or 0x180
    } else if (changed and 0x380 == 0) {
        param0 = param0 or if (c.changedInstance(onRetry)) 256 else 128
    }
    if (changed and 0x1c00 == 0) {
        param0 = param0 or if (c.changedInstance(content)) 2048 else 1024
    }

    val forceUpdate1: ForceUpdate?
    if (defaultForceUpdate == 2 && (param0 and 0x16db) == 1170 && c.isSkipping()) {
        c.skipToGroupEnd()
        forceUpdate1 = forceUpdate
    } else {
        c.startDefaults()
        if (changed and 1 != 0 && !c.isDefaultsInvalid()) {
            c.skipToGroupEnd()
            if (defaultForceUpdate != 0) {
                param0 = param0 and 0x70.inv()
            }
            forceUpdate1 = forceUpdate
        } else {
            if (defaultForceUpdate != 0) {
                forceUpdate1 = ForceUpdate.NONE
                param0 = param0 and 0x70.inv()
            } else {
                forceUpdate1 = forceUpdate
            }
            if (defaultOnRetry != 0) {
                onRetry1 = StatusDefaults.noOpRetry
            }
        }
        c.endDefaults()

        // `isLoaded` is checked before `failure`, so a status that is not loaded shows the loading
        // target even when it already carries a failure.
        val failure = status.failure()
        // Not loaded yet, failed, or ready
        androidx.compose.animation.a_2.b(
            if (!status.isLoaded()) ContentTarget.loading else if (failure != null) ErrorTarget(failure) else ContentTarget.ready,
            d_2.c,
            StatusTransitions.fade,
            null,
            null,
            null,
            ComposableLambdas.composableLambda(c, -637147670, SummaryAnimatedContent(forceUpdate1, onRetry1, param0, content, 1)),
            c,
            1573296,
            56
        )
    }

    val end = c.endRestartGroup() ?: return
    // The restart lambda stores the resolved `forceUpdate` and `onRetry`, so a restart reuses the
    // defaults chosen here.
    end.block = LoadStatusContentLambda(status, forceUpdate1, onRetry1, content, changed, changed2)
}

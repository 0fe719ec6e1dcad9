/*
 * Implements one two-argument function object whose kind, fixed at construction, selects what
 * invoke does with the captured receiver. Many kinds compose screen content, and each of those
 * follows one recipe: open a layout node with startReusableNode, create or reuse it depending on
 * inserting, set measure policy, composition locals, key hash and modifier in that order, emit the
 * children, and close the node with end(true). Several other kinds hand the receiver straight to a
 * content view with fresh changed flags. The rest are callbacks: snapshot change handlers that
 * queue, invalidate or forward changed sets, a flow context check, bottom-sheet anchor
 * calculation, rectangle inclusion, a push-permission sync on resume, a saver that flattens a map
 * and a modifier fold step. The only state is kind and receiver, and each call casts its arguments
 * afresh.
 */
package app.ui.screens2

import addressui.AddressNoticeAction
import addressui.AddressSaveAction
import android.graphics.RectF
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import animation.FloatAnimation
import autofill.ContentType
import channels.SendChannel
import collections.ScatterSetWrapper
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.R5_2
import common.AnnotatedStrings
import common.Buttons
import common.FormValidation
import common.InputFields
import common.RecordView
import common.Scrolling
import components.EntryDetailsView
import components.InfoBanner
import components.PainterResources
import app.auth.password.StringResources
import components.SummaryView
import components.ValidationHints
import composable.ComposableLambdas
import content.ContentModel
import coroutines.CancellableContinuation
import coroutines.Job
import coroutines.JobKey
import de.melrefen.inbound.ui.auth.passwordreset.PasswordForgottenViewModel
import de.melrefen.inbound.ui.auth.setpassword.SetNewPasswordViewModel
import de.melrefen.inbound.ui.profile.addressedit.AddressEditViewModel
import de.melrefen.inbound.ui.profile.resetemail.ResetEmailViewModel
import de.melrefen.inbound.ui.profile.resetpassword.ResetPasswordViewModel
import de.melrefen.inbound.ui.settings.SettingsViewModel
import de.melrefen.inbound.ui.voucher.VoucherSelectionViewModel
import entries.EntryDetails
import entries.EntryItem
import entries.EntrySummary
import flow.SafeCollector
import forgotpasswordui.ForgotPasswordAction
import foundation.InteractionSource
import foundation.MapAnchors
import graphics.GraphicsHelpers
import items.StoredEntry
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import keyboard.KeyboardOptions
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import layout.Arrangements
import layout.Boxes
import layout.ColumnPolicies
import layout.ColumnWeights
import layout.RowPolicies
import layout.RowScopeInstance
import layout.RowWeights
import layout.Spacers
import lists.IndexedStore
import androidx.compose.material3.ColorScheme
import material.ColorSchemes
import material.Icons
import material.Ripples
import material.Shapes
import material.SheetAnchorScope
import material.SheetState
import material.SheetValue
import material.SlotContent
import material.Texts
import material.TrailingIconLambda
import androidx.compose.material3.Typography
import material.TypographyLocals
import modifier.Alignments
import modifier.ComposedModifier
import modifier.EmptyModifier
import androidx.compose.ui.Modifier
import modifier.ModifierElement
import modifier.ModifierMaterializer
import node.UiNodeSetters
import observer.StateObserver
import records.Record
import resetemailui.ResetEmailAction
import resetpasswordui.ResetPasswordAction
import androidx.compose.runtime.Composer
import runtime.ComposerConstants
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import runtime.Recomposer
import runtime.RecomposerState
import runtime.RuntimeErrors
import runtime.RuntimeHelpers
import saveable.SaverScope
import saving.SaveLambda
import scoping.ScopeCoroutine
import selection.InclusionStrategy
import setpasswordui.SetPasswordAction
import settings.SettingItem
import settings.SettingType
import app.ui.SettingsUiState
import settings.ToggleSettingItem
import snapshots.Snapshot
import snapshots.StateObjectImpl
import status.StatusModel
import summary.SummaryModel
import text.TextStyle
import textinput.DeferredAction
import textinput.PasswordMasking
import textinput.VisualTransformationDefaults
import theme.Colors
import app.theme.Dimens
import tokens.NavigationTokens
import tokens.TypographyTokens
import transition.EnterExitState
import transition.TransitionHolder
import unit.Constraints
import unit.IntSize
import voucherui.VoucherAction
import widgets.Clipping
import widgets.ContentView
import widgets.EntryItemView
import widgets.EntrySummaryView
import widgets.StatusView
import widgets.TextUnits

/**
 * Two-argument function object whose behaviour is chosen by kind; receiver is the single captured
 * value, cast to a different type in each branch. Each branch assumes the receiver and both
 * arguments have the exact types its casts name, and a mismatch throws ClassCastException.
 */
public class InboundScreenLambda(
    @JvmField val kind: Int,
    @JvmField val receiver: Any?
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Secondary form that ignores marker; only receiver and kind are kept.
     */
    constructor(receiver: Any?, marker: Int, kind: Int) : this(kind, receiver)

    /**
     * Kind 16: composes a scrolling column with current, new and confirm password fields followed
     * by a submit button. p1 is the composer and p2 the changed flags. The three fields and the
     * button all read the same ResetPasswordViewModel, and each field's flag is the negation of
     * uiState().request.loading. Returns Unit whether the group is composed or skipped.
     */
    private fun renderResetPasswordForm(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // Changed bits equal to 2 mean the parameters are unchanged, so a skipping composer can
        // reuse the previous output.
        if (((p2 as Number).toInt() and 0xb) == 2 && (composer as ComposerImpl).isSkipping()) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            val composerImpl = composer as ComposerImpl
            // A single remembered visibility flag is shared by all three password fields, so the
            // trailing icon on any one of them toggles masking for every field.
            var remembered = composerImpl.rememberedValue()
            // ComposerConstants.EMPTY marks a slot with nothing remembered yet, which happens on
            // first composition; the new state is stored at once, so every later pass reads back
            // the same MutableState instead of resetting visibility to false.
            if (remembered === ComposerConstants.EMPTY) {
                remembered = RuntimeHelpers.mutableStateOf(false)
                composerImpl.updateRememberedValue(remembered)
            }
            val passwordVisible = remembered as MutableState
            val modifier = EmptyModifier.INSTANCE
            // The scroll state is obtained through the composer before the column node is started,
            // so it is remembered outside that node.
            val scrolled = Scrolling.vertical(modifier, Scrolling.rememberState(composerImpl))
            // The same spacing value feeds both the column's modifier and the submit button's
            // modifier further down, so changing it shifts both.
            val spacing = Dimens.spacingLarge
            val padded = androidx.compose.foundation.layout.a_2.o(scrolled, spacing, 0.0f, 2)
            // Children stack from the top and align to the start edge; the policy is only built
            // here and reaches the node through the setMeasurePolicy setter once the node exists.
            val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composerImpl, 0)
            // Key hash, local map and materialized modifier are gathered before startReusableNode;
            // the setters below then copy them onto the node that call opens.
            val keyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentLocalMap()
            val materialized = ModifierMaterializer.materializeModifier(composerImpl, padded)
            val nodeFactory = UiNodeSetters.nodeFactory
            // Create the column node on first composition or reuse the existing one; the setters
            // below then update only the properties that changed.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            // Every node in this class receives its measure policy, local map, key hash and
            // modifier in this same order, and the other column screens repeat this block argument
            // for argument.
            RuntimeHelpers.update(composerImpl, columnPolicy, UiNodeSetters.setMeasurePolicy)
            RuntimeHelpers.update(composerImpl, localMap, UiNodeSetters.setLocalMap)
            val setKeyHash = UiNodeSetters.setKeyHash
            // The key hash is written only on insert or when it differs from the stored value.
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                R5_2.r(keyHash, composerImpl, keyHash, setKeyHash)
            }
            RuntimeHelpers.update(composerImpl, materialized, UiNodeSetters.setModifier)
            // The receiver must be a ResetPasswordViewModel when kind is 16; any other type fails
            // this cast with ClassCastException.
            val viewModel = receiver as ResetPasswordViewModel
            val currentPassword = viewModel.currentPassword
            val fillWidth = androidx.compose.foundation.layout.d_2.a
            // uiState() is called once per field and again for the button, so each read reflects
            // the state at that point of composition; a loading request gives false here.
            val currentEnabled = !viewModel.uiState().request.loading
            val currentLabel = StringResources.get(composerImpl, 2131887240)
            // This field declares the Password content type, while the two below declare
            // NewPassword, so autofill can tell the existing password from the one being chosen.
            val currentTypes = listOf(ContentType.Password)
            val visible = passwordVisible.getValue() as Boolean
            val noTransformation = VisualTransformationDefaults.none
            // Masking is applied while the flag is false; visible text uses the no-op
            // transformation.
            InputFields.textField(currentPassword, fillWidth, currentEnabled, currentLabel, currentTypes,
                if (visible) noTransformation else PasswordMasking(), KeyboardOptions(6, 115), null,
                ComposableLambdas.remember(composerImpl, 1217815723, TrailingIconLambda(passwordVisible, 7)),
                true, false, composerImpl, 805331000, 6, 2336)
            // The new and confirm fields repeat the current-password recipe: each recomputes its
            // transformation from passwordVisible and builds its own KeyboardOptions with the same
            // arguments.
            val newEnabled = !viewModel.uiState().request.loading
            val newLabel = StringResources.get(composerImpl, 2131887238)
            val newPasswordType = ContentType.NewPassword
            val newTypes = listOf(newPasswordType)
            val newTransformation = if (passwordVisible.getValue() as Boolean) noTransformation else PasswordMasking()
            val newKeyboard = KeyboardOptions(6, 115)
            // Each trailing icon lambda is remembered under its own key, so the three icons occupy
            // separate slots while all of them are given the same passwordVisible state.
            val newTrailingIcon = ComposableLambdas.remember(composerImpl, -35201388, TrailingIconLambda(passwordVisible, 9))
            InputFields.textField(viewModel.newPassword, fillWidth, newEnabled, newLabel, newTypes, newTransformation,
                newKeyboard, null, newTrailingIcon, true, true, composerImpl, 805331000, 54, 288)
            val confirmEnabled = !viewModel.uiState().request.loading
            val confirmLabel = StringResources.get(composerImpl, 2131887239)
            val confirmTypes = listOf(newPasswordType)
            val confirmTransformation = if (!(passwordVisible.getValue() as Boolean)) PasswordMasking() else noTransformation
            val confirmKeyboard = KeyboardOptions(6, 115)
            val confirmTrailingIcon = ComposableLambdas.remember(composerImpl, -152838157, TrailingIconLambda(passwordVisible, 11))
            InputFields.textField(viewModel.confirmPassword, fillWidth, confirmEnabled, confirmLabel, confirmTypes,
                confirmTransformation, confirmKeyboard, null, confirmTrailingIcon, true, false, composerImpl, 805331000, 6, 2336)
            // A weighted spacer pushes the submit button to the bottom of the scrolling column.
            Spacers.spacer(composerImpl, ColumnWeights.weight(modifier, 1.0f))
            // Uppercasing with Locale.ROOT keeps the result independent of the device language;
            // under a Turkish locale, for example, a lowercase i would otherwise become a dotted
            // capital.
            val buttonText = StringResources.get(composerImpl, 2131887234).uppercase(Locale.ROOT)
            val buttonPadding = androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, spacing, 0.0f, 0.0f, 13)
            val formValid = FormValidation.isValid(viewModel.fields)
            // loading is read once more here, apart from the per-field reads, and passed to the
            // button alongside formValid.
            val loading = viewModel.uiState().request.loading
            // The button is enabled only when every field validates, and it shows progress while a
            // request is loading.
            Buttons.primary(ResetPasswordAction(viewModel, 0), buttonPadding, false, formValid, loading, false, buttonText,
                null, null, false, 0L, null, composerImpl, 48, 0, 4004)
            // Closes the column node opened by startReusableNode; every start needs a matching
            // end, or the slot table becomes misaligned.
            composerImpl.end(true)
        }
        return Unit
    }

    /**
     * Kind 17: composes a padded scrolling column with a new-password field, validation hints
     * under it, a confirm field and a submit button, all bound to the captured
     * SetNewPasswordViewModel. It reuses the shared-visibility pattern of renderResetPasswordForm,
     * so one remembered flag is toggled by either field's trailing icon. Unlike that form it has
     * no weighted spacer, so the button follows the confirm field directly.
     */
    private fun renderSetNewPasswordForm(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // Short-circuit evaluation means isSkipping is asked only when the masked changed bits
        // equal 2; when both hold, nothing below runs and no view model value is read.
        if (((p2 as Number).toInt() and 0xb) == 2 && (composer as ComposerImpl).isSkipping()) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            val modifier = EmptyModifier.INSTANCE
            val scrolled = Scrolling.vertical(modifier, Scrolling.rememberState(composer))
            val spacing = Dimens.spacingLarge
            val padded = androidx.compose.foundation.layout.a_2.m(scrolled, spacing)
            val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
            // The cast to ComposerImpl comes after the scroll state and measure policy are
            // obtained from the plain Composer; both names refer to the same object.
            val composerImpl = composer as ComposerImpl
            val keyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentLocalMap()
            val materialized = ModifierMaterializer.materializeModifier(composer, padded)
            val nodeFactory = UiNodeSetters.nodeFactory
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            RuntimeHelpers.update(composer, columnPolicy, UiNodeSetters.setMeasurePolicy)
            RuntimeHelpers.update(composer, localMap, UiNodeSetters.setLocalMap)
            val setKeyHash = UiNodeSetters.setKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                R5_2.r(keyHash, composerImpl, keyHash, setKeyHash)
            }
            // From here until end(true), every emitted child, including the remembered flag below,
            // belongs to this column node.
            RuntimeHelpers.update(composer, materialized, UiNodeSetters.setModifier)
            // Here the remembered flag is created after the column node is emitted, so its slot
            // position differs from the reset form's; moving it would change what is restored.
            var remembered = composerImpl.rememberedValue()
            // As in the reset form, EMPTY means no flag has been stored yet; on later passes the
            // stored MutableState is returned, so the visibility choice is kept across
            // recompositions.
            if (remembered === ComposerConstants.EMPTY) {
                remembered = RuntimeHelpers.mutableStateOf(false)
                composerImpl.updateRememberedValue(remembered)
            }
            val passwordVisible = remembered as MutableState
            // Kind 17 must carry a SetNewPasswordViewModel; the fields, the text handed to the
            // hints and the button action all come from it.
            val viewModel = receiver as SetNewPasswordViewModel
            val newPassword = viewModel.newPassword
            val fillWidth = androidx.compose.foundation.layout.d_2.a
            val newEnabled = !viewModel.uiState().request.loading
            val newLabel = StringResources.get(composer, 2131887238)
            val newPasswordType = ContentType.NewPassword
            val newTypes = listOf(newPasswordType)
            val visible = passwordVisible.getValue() as Boolean
            val noTransformation = VisualTransformationDefaults.none
            InputFields.textField(newPassword, fillWidth, newEnabled, newLabel, newTypes,
                if (visible) noTransformation else PasswordMasking(), KeyboardOptions(6, 115), null,
                ComposableLambdas.remember(composer, 225400183, TrailingIconLambda(passwordVisible, 13)),
                true, false, composer, 805331000, 6, 2336)
            // Validation hints are recomputed from the current new-password text on each
            // composition.
            ValidationHints.content(0, composer, null, viewModel.newPassword.text())
            // Only the confirm field gets a modifier built from spacing in addition to fillWidth;
            // the new-password field above takes fillWidth alone.
            val confirmModifier = androidx.compose.foundation.layout.a_2.o(modifier, 0.0f, spacing, 1).then(fillWidth)
            val confirmEnabled = !viewModel.uiState().request.loading
            val confirmLabel = StringResources.get(composer, 2131887239)
            val confirmTypes = listOf(newPasswordType)
            // The condition is written negated, but it picks the same transformation as the
            // new-password field: masking while passwordVisible is false.
            val confirmTransformation = if (!(passwordVisible.getValue() as Boolean)) PasswordMasking() else noTransformation
            val confirmKeyboard = KeyboardOptions(6, 115)
            val confirmTrailingIcon = ComposableLambdas.remember(composer, -1203334290, TrailingIconLambda(passwordVisible, 15))
            InputFields.textField(viewModel.confirmPassword, confirmModifier, confirmEnabled, confirmLabel, confirmTypes,
                confirmTransformation, confirmKeyboard, null, confirmTrailingIcon, true, false, composer, 805331000, 6, 2336)
            // No weighted spacer precedes this button, unlike renderResetPasswordForm, so it sits
            // directly under the confirm field instead of being pushed down.
            val buttonText = StringResources.get(composer, 2131887234).uppercase(Locale.ROOT)
            val buttonPadding = androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, spacing, 0.0f, 0.0f, 13)
            // The same FormValidation check over viewModel.fields and the same loading flag as in
            // the reset form drive this button.
            val formValid = FormValidation.isValid(viewModel.fields)
            val loading = viewModel.uiState().request.loading
            Buttons.primary(SetPasswordAction(viewModel, 0), buttonPadding, false, formValid, loading, false, buttonText,
                null, null, false, 0L, null, composer, 48, 0, 4004)
            // Only the column node was opened in this form, so a single end(true) closes
            // everything started above.
            composerImpl.end(true)
        }
        return Unit
    }

    /**
     * Kind 23: forwards to ContentView.content for the captured ContentModel, with changed flags
     * from RuntimeHelpers.updateChangedFlags(1).
     */
    private fun renderContent(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        val changed = RuntimeHelpers.updateChangedFlags(1)
        ContentView.content(receiver as ContentModel, composer, changed)
        return Unit
    }

    /**
     * Appends a change set to the observer's pending queue with a lock-free compare-and-set retry.
     * The pending value goes from null to a single set, then to a list of sets, and grows as a
     * list after that.
     */
    private fun updateSubscriptionSet(p1: Any?, p2: Any?): Any? {
        // The changed set is stored by reference and is not copied, so pendingChanges holds the
        // caller's own set objects.
        val changed = p1 as Set<*>
        val snapshot = p2 as Snapshot
        while (true) {
            val observer = receiver as StateObserver
            @Suppress("UNCHECKED_CAST")
            val pending = observer.pendingChanges as AtomicReference<Any?>
            // old is read once per outer pass, and newValue is built from that one read; this is
            // what lets compareAndSet notice that another thread appended in between.
            val old = pending.get()
            val newValue: Collection<*>
            // For example, notifications A, B and C arriving in turn leave pending as A, then [A,
            // B], then [A, B, C].
            if (old == null) {
                newValue = changed
            } else if (old is Set<*>) {
                // A second notification turns the lone set into a two-element list, and the older
                // set stays first.
                newValue = listOf(old, changed)
            } else {
                if (old !is List<*>) {
                    // Any pending value other than null, a set, or a list is treated as corruption
                    // and fails.
                    RuntimeErrors.fail("Unexpected notification")
                }
                // plus builds a fresh list and leaves old untouched, so compareAndSet still
                // compares against the exact object read above, and anyone else holding old never
                // sees it change.
                newValue = (old as Collection<Any?>) + listOf(changed)
            }
            // Retry the CAS only while the pending value is unchanged; once another thread swaps
            // it, the outer loop rebuilds newValue from the fresh value.
            do {
                if (pending.compareAndSet(old, newValue)) {
                    // Dispatch to the executor only when draining reports that work was queued, so
                    // a burst of notifications does not schedule duplicate drains.
                    if (StateObserver.drainChanges(observer)) {
                        // The deferred action captures the observer and is handed to
                        // onChangedExecutor as its only argument.
                        val action = DeferredAction(15, observer)
                        @Suppress("UNCHECKED_CAST")
                        (observer.onChangedExecutor as (Any?) -> Any?).invoke(action)
                    }
                    // Reaching this return means exactly one compareAndSet succeeded, so each call
                    // queues its change set once.
                    return Unit
                }
            } while (pending.get() === old)
        }
    }

    /**
     * Kind 25: composes a padded column with a title, a description and a full-width button whose
     * action wraps the captured VoucherSelectionViewModel. This screen has no scroll modifier and
     * remembers no state, so the branch only reads resources, typography and the view model.
     */
    private fun renderVoucherSelection(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 0xb) == 2 && (composer as ComposerImpl).isSkipping()) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            val modifier = EmptyModifier.INSTANCE
            // Large and small spacing are both combined into the column's modifier, and small
            // spacing is used again below for the description's modifier.
            val spacing = Dimens.spacingLarge
            val horizontal = androidx.compose.foundation.layout.a_2.o(modifier, spacing, 0.0f, 2)
            val smallSpacing = Dimens.spacingSmall
            val padded = androidx.compose.foundation.layout.a_2.q(horizontal, 0.0f, spacing, 0.0f, smallSpacing, 5)
            val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
            val composerImpl = composer as ComposerImpl
            val keyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentLocalMap()
            val materialized = ModifierMaterializer.materializeModifier(composer, padded)
            val nodeFactory = UiNodeSetters.nodeFactory
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            RuntimeHelpers.update(composer, columnPolicy, UiNodeSetters.setMeasurePolicy)
            RuntimeHelpers.update(composer, localMap, UiNodeSetters.setLocalMap)
            val setKeyHash = UiNodeSetters.setKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                R5_2.r(keyHash, composerImpl, keyHash, setKeyHash)
            }
            RuntimeHelpers.update(composer, materialized, UiNodeSetters.setModifier)
            val title = StringResources.get(composer, 2131886593)
            // Typography is read from TypographyLocals.LOCAL through consume, and the title's
            // style is a copy of its headline style built with a 19 sp text unit.
            val typographyLocal = TypographyLocals.LOCAL
            Texts.text(title, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                TextStyle.copy(((composer as ComposerImpl).consume(typographyLocal) as Typography).headline, 0L,
                    TextUnits.sp(19), null, null, 0L, 0L, null, null, 16777213), composer,
                0, 0, 65534)
            val descriptionPadding = androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, smallSpacing, 0.0f, 0.0f, 13)
            // The description passes null where the title passed its copied style, and it takes
            // descriptionPadding as its modifier.
            Texts.text(StringResources.get(composer, 2131886374), descriptionPadding, 0L, 0L, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, composer, 48, 0, 131068)
            val fillWidth = androidx.compose.foundation.layout.d_2.a
            val buttonText = StringResources.get(composer, 2131886359)
            // The button's modifier is fillWidth with no extra spacing, and its action wraps the
            // same view model this screen was built with.
            Buttons.primary(VoucherAction(receiver as VoucherSelectionViewModel, 1), fillWidth, true, false, false, false,
                buttonText, null, null, false, 0L, null, composer, 432, 0, 4024)
            // Closes the column, which is the only node this branch opens.
            composerImpl.end(true)
        }
        return Unit
    }

    /**
     * Kind 26: one step of a fold over modifier elements. It takes the chain built so far and the
     * next element and returns the longer chain. Folding a chain of plain elements from
     * EmptyModifier rebuilds it element by element, while composed elements are replaced by what
     * their factory produces.
     */
    private fun applyModifier(p1: Any?, p2: Any?): Any? {
        val accumulated = p1 as Modifier
        var element: Modifier = p2 as ModifierElement
        // Only a ComposedModifier is expanded: its factory runs with EmptyModifier, the receiver
        // composer and changed flags of 0, and the modifier it returns is materialized with the
        // same composer before it is chained.
        if (element is ComposedModifier) {
            val factory = element.factory
            val modifier = EmptyModifier.INSTANCE
            val changed = 0
            // Kind 26 must be built with the Composer in whose composition these factories run;
            // the receiver is cast afresh for each composed element.
            val composer = receiver as Composer
            @Suppress("UNCHECKED_CAST")
            element = ModifierMaterializer.materialize(composer,
                (factory as (Any?, Any?, Any?) -> Any?).invoke(modifier, composer, changed) as Modifier)
        }
        // Composed modifiers are materialized with the receiver composer before chaining; plain
        // elements are appended unchanged.
        return accumulated.then(element)
    }

    /**
     * Kind 27: writes entry into the captured IndexedStore at index. p1 may be any Number, and
     * toInt truncates toward zero, so 3.9 stores at index 3.
     */
    private fun updateItem(p1: Any?, p2: Any?): Any? {
        val index = (p1 as Number).toInt()
        val entry = p2 as StoredEntry
        (receiver as IndexedStore).put(index, entry)
        return Unit
    }

    /**
     * Kind 28: reports whether an exit transition has finished. For example, PostExit as both
     * current and target while not seeking yields true, the same pair during a seek yields false,
     * and any pair where either state is not PostExit yields false.
     */
    private fun isExitComplete(p1: Any?, p2: Any?): Any? {
        val current = p1 as EnterExitState
        val target = p2 as EnterExitState
        val postExit = EnterExitState.PostExit
        // Exit counts as complete only when both current and target states are PostExit and no
        // seek is in progress.
        return current == postExit && target == postExit && !(receiver as TransitionHolder).transition.isSeeking
    }

    /**
     * Dispatches on kind, which is fixed at construction, casting p1, p2 and receiver as each
     * branch needs. Kinds 0, 3, 4, 6, 22, 26 and 28 return a result; every other kind returns
     * Unit, and kind 10 may throw instead.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // Kind 0: searches sequence from startIndex for any character in the captured
            // CharArray. For example, with receiver [',', ';'], sequence "a;b,c" and startIndex 2,
            // the first match is ',' at 3, so the result is (3, 1).
            0 -> {
                val sequence = p1 as CharSequence
                val startIndex = (p2 as Number).toInt()
                val index = TextSearch.indexOfAny(sequence, receiver as CharArray, startIndex, false)
                var result: Any? = null
                if (index >= 0) {
                    // Returns the match position and a match length of 1, since a single character
                    // matched; null means no character from the array occurs at or after
                    // startIndex.
                    result = Pair(index, 1)
                }
                return result
            }
            // Kind 1: takes p1 as the new animated value; any Number works, so an Int 3 is written
            // as 3.0f.
            1 -> {
                // Only the first value is applied; the second argument is read and discarded.
                val value = (p1 as Number).toFloat()
                (p2 as Number).toFloat()
                (receiver as FloatAnimation).animatedValue.setFloatValue(value)
                return Unit
            }
            // Kind 2: composes the address edit form for the captured AddressEditViewModel as a
            // scrolling column with first and last name, a street and house-number row, an
            // optional addition field, a postal-code and city row, an optional info banner, a
            // weighted spacer, a notice row with icon and text, and the save button. It opens
            // eight nodes and two replace groups, and each one is closed in reverse order of
            // opening.
            2 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val modifier = EmptyModifier.INSTANCE
                    val scrolled = Scrolling.vertical(androidx.compose.foundation.layout.d_2.c, Scrolling.rememberState(composer))
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val composerImpl = composer as ComposerImpl
                    val columnKeyHash = composerImpl.compoundKeyHash
                    val columnLocals = composerImpl.currentLocalMap()
                    val columnModifier = ModifierMaterializer.materializeModifier(composer, scrolled)
                    // One node factory serves every node in this branch; the four setters fetched
                    // below are likewise kept in locals and reused for all eight nodes.
                    val nodeFactory = UiNodeSetters.nodeFactory
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
                    RuntimeHelpers.update(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = UiNodeSetters.setLocalMap
                    RuntimeHelpers.update(composer, columnLocals, setLocalMap)
                    val setKeyHash = UiNodeSetters.setKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                        R5_2.r(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    val setModifier = UiNodeSetters.setModifier
                    RuntimeHelpers.update(composer, columnModifier, setModifier)
                    // Kind 2 must carry an AddressEditViewModel; every field and the save action
                    // read from it.
                    val viewModel = receiver as AddressEditViewModel
                    val firstName = viewModel.firstName
                    val spacing = Dimens.spacingLarge
                    val firstNamePadding = androidx.compose.foundation.layout.a_2.q(modifier, spacing, spacing, spacing, 0.0f, 8)
                    val fillWidth = androidx.compose.foundation.layout.d_2.a
                    // Each field declares an autofill content type for its role; the house number
                    // and the addition share AddressAuxiliaryDetails.
                    InputFields.textField(firstName, firstNamePadding.then(fillWidth), false,
                        StringResources.get(composer, 2131887206), listOf(ContentType.PersonFirstName), null,
                        KeyboardOptions(6, 119), null, null, false, false, composer, 12607496, 0, 3940)
                    // The last-name field repeats the first-name recipe with its own label and
                    // content type, and both chain fillWidth onto the same spacing arguments.
                    val lastNameModifier = androidx.compose.foundation.layout.a_2.q(modifier, spacing, spacing, spacing, 0.0f, 8).then(fillWidth)
                    val lastNameLabel = StringResources.get(composer, 2131887222)
                    val lastNameTypes = listOf(ContentType.PersonLastName)
                    val lastNameKeyboard = KeyboardOptions(6, 119)
                    InputFields.textField(viewModel.lastName, lastNameModifier, false, lastNameLabel, lastNameTypes, null,
                        lastNameKeyboard, null, null, false, false, composer, 12607496, 0, 3940)
                    val startArrangement = Arrangements.start
                    val topAlignment = Alignments.top
                    // The street row lays out two weighted boxes from the start edge; the boxes
                    // exist so the weights can be applied, and each holds one full-width field.
                    val streetRowPolicy = RowPolicies.rowMeasurePolicy(startArrangement, topAlignment, composer, 0)
                    val streetRowKeyHash = composerImpl.compoundKeyHash
                    val streetRowLocals = composerImpl.currentLocalMap()
                    val streetRowModifier = ModifierMaterializer.materializeModifier(composer, modifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    RuntimeHelpers.update(composer, streetRowPolicy, setMeasurePolicy)
                    RuntimeHelpers.update(composer, streetRowLocals, setLocalMap)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != streetRowKeyHash) {
                        R5_2.r(streetRowKeyHash, composerImpl, streetRowKeyHash, setKeyHash)
                    }
                    RuntimeHelpers.update(composer, streetRowModifier, setModifier)
                    // RowScopeInstance supplies the scope that RowWeights.weight needs; the
                    // weights go on the box modifiers, not on the text fields inside them.
                    val rowScope = RowScopeInstance.INSTANCE
                    // Street and house number split the row 0.75 to 0.25.
                    val streetWeight = RowWeights.weight(rowScope, modifier, 0.75f)
                    val topStart = Alignments.topStart
                    val streetBoxPolicy = Boxes.measurePolicy(topStart, false)
                    val streetBoxKeyHash = composerImpl.compoundKeyHash
                    val streetBoxLocals = composerImpl.currentLocalMap()
                    val streetBoxModifier = ModifierMaterializer.materializeModifier(composer, streetWeight)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    RuntimeHelpers.update(composer, streetBoxPolicy, setMeasurePolicy)
                    RuntimeHelpers.update(composer, streetBoxLocals, setLocalMap)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != streetBoxKeyHash) {
                        R5_2.r(streetBoxKeyHash, composerImpl, streetBoxKeyHash, setKeyHash)
                    }
                    RuntimeHelpers.update(composer, streetBoxModifier, setModifier)
                    val smallSpacing = Dimens.spacingSmall
                    val streetModifier = androidx.compose.foundation.layout.a_2.q(modifier, spacing, spacing, smallSpacing, 0.0f, 8).then(fillWidth)
                    val streetLabel = StringResources.get(composer, 2131887192)
                    val streetTypes = listOf(ContentType.AddressStreet)
                    val streetKeyboard = KeyboardOptions(6, 119)
                    InputFields.textField(viewModel.street, streetModifier, false, streetLabel, streetTypes, null,
                        streetKeyboard, null, null, false, false, composer, 12607496, 0, 3940)
                    // Each end(true) closes one node: this one closes the street box. The two ends
                    // after the house number close its box and then the row.
                    composerImpl.end(true)
                    // With a 400-pixel row and no unweighted children, the 0.75 and 0.25 weights
                    // give the street box 300 pixels and the house-number box 100.
                    val houseNumberWeight = RowWeights.weight(rowScope, modifier, 0.25f)
                    val houseNumberBoxPolicy = Boxes.measurePolicy(topStart, false)
                    val houseNumberBoxKeyHash = composerImpl.compoundKeyHash
                    val houseNumberBoxLocals = composerImpl.currentLocalMap()
                    val houseNumberBoxModifier = ModifierMaterializer.materializeModifier(composer, houseNumberWeight)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    RuntimeHelpers.update(composer, houseNumberBoxPolicy, setMeasurePolicy)
                    RuntimeHelpers.update(composer, houseNumberBoxLocals, setLocalMap)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != houseNumberBoxKeyHash) {
                        R5_2.r(houseNumberBoxKeyHash, composerImpl, houseNumberBoxKeyHash, setKeyHash)
                    }
                    RuntimeHelpers.update(composer, houseNumberBoxModifier, setModifier)
                    val houseNumberModifier = androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, spacing, spacing, 0.0f, 9).then(fillWidth)
                    val houseNumberLabel = StringResources.get(composer, 2131887190)
                    // The auxiliary type is kept in a local because the optional addition field
                    // below declares the same content type.
                    val auxiliaryType = ContentType.AddressAuxiliaryDetails
                    val houseNumberTypes = listOf(auxiliaryType)
                    val houseNumberKeyboard = KeyboardOptions(6, 119)
                    InputFields.textField(viewModel.houseNumber, houseNumberModifier, false, houseNumberLabel,
                        houseNumberTypes, null, houseNumberKeyboard, null, null, false, false, composer, 12607496, 0, 3940)
                    composerImpl.end(true)
                    composerImpl.end(true)
                    // A replace group keeps slot positions stable when the optional addition field
                    // appears or disappears.
                    composerImpl.startReplaceGroup(66547045)
                    // Whether the field is shown comes from uiState().showAddition, while the save
                    // check below asks addressConfig.showsAddition(); the two values are read from
                    // different places.
                    if (viewModel.uiState().showAddition) {
                        val additionModifier = androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.a_2.q(modifier,
                            0.0f, spacing, 0.0f, 0.0f, 13), spacing, 0.0f, 2).then(fillWidth)
                        val additionLabel = StringResources.get(composer, 2131887184)
                        val additionTypes = listOf(auxiliaryType)
                        val additionKeyboard = KeyboardOptions(6, 119)
                        InputFields.textField(viewModel.addressAddition, additionModifier, false, additionLabel,
                            additionTypes, null, additionKeyboard, null, null, false, false, composer, 12607544, 0,
                            3940)
                    }
                    // end(false) closes the replace group, not a node; every node in this branch
                    // is closed with end(true).
                    composerImpl.end(false)
                    // The city row spreads its children with spaceBetween over the full width,
                    // while the street row starts from the bare modifier with start arrangement.
                    val cityRowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.spaceBetween, topAlignment, composer, 6)
                    val cityRowKeyHash = composerImpl.compoundKeyHash
                    val cityRowLocals = composerImpl.currentLocalMap()
                    val cityRowModifier = ModifierMaterializer.materializeModifier(composer, fillWidth)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    RuntimeHelpers.update(composer, cityRowPolicy, setMeasurePolicy)
                    RuntimeHelpers.update(composer, cityRowLocals, setLocalMap)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != cityRowKeyHash) {
                        R5_2.r(cityRowKeyHash, composerImpl, cityRowKeyHash, setKeyHash)
                    }
                    RuntimeHelpers.update(composer, cityRowModifier, setModifier)
                    // Postal code and city split the row 0.4 to 0.6.
                    val postalCodeWeight = RowWeights.weight(rowScope, modifier, 0.4f)
                    val postalCodeBoxPolicy = Boxes.measurePolicy(topStart, false)
                    val postalCodeBoxKeyHash = composerImpl.compoundKeyHash
                    val postalCodeBoxLocals = composerImpl.currentLocalMap()
                    val postalCodeBoxModifier = ModifierMaterializer.materializeModifier(composer, postalCodeWeight)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    RuntimeHelpers.update(composer, postalCodeBoxPolicy, setMeasurePolicy)
                    RuntimeHelpers.update(composer, postalCodeBoxLocals, setLocalMap)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != postalCodeBoxKeyHash) {
                        R5_2.r(postalCodeBoxKeyHash, composerImpl, postalCodeBoxKeyHash, setKeyHash)
                    }
                    RuntimeHelpers.update(composer, postalCodeBoxModifier, setModifier)
                    // The postal-code field uses the street field's spacing arguments, and the
                    // city field below uses the house-number field's, argument for argument.
                    val postalCodeModifier = androidx.compose.foundation.layout.a_2.q(modifier, spacing, spacing, smallSpacing, 0.0f, 8).then(fillWidth)
                    val postalCodeLabel = StringResources.get(composer, 2131887191)
                    val postalCodeTypes = listOf(ContentType.PostalCode)
                    val postalCodeKeyboard = KeyboardOptions(6, 119)
                    InputFields.textField(viewModel.postalCode, postalCodeModifier, false, postalCodeLabel, postalCodeTypes,
                        null, postalCodeKeyboard, null, null, false, false, composer, 12607496, 0, 3940)
                    composerImpl.end(true)
                    // With a 500-pixel row, the 0.4 and 0.6 weights give the postal-code box 200
                    // pixels and the city box 300.
                    val cityWeight = RowWeights.weight(rowScope, modifier, 0.6f)
                    val cityBoxPolicy = Boxes.measurePolicy(topStart, false)
                    val cityBoxKeyHash = composerImpl.compoundKeyHash
                    val cityBoxLocals = composerImpl.currentLocalMap()
                    val cityBoxModifier = ModifierMaterializer.materializeModifier(composer, cityWeight)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    RuntimeHelpers.update(composer, cityBoxPolicy, setMeasurePolicy)
                    RuntimeHelpers.update(composer, cityBoxLocals, setLocalMap)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != cityBoxKeyHash) {
                        R5_2.r(cityBoxKeyHash, composerImpl, cityBoxKeyHash, setKeyHash)
                    }
                    RuntimeHelpers.update(composer, cityBoxModifier, setModifier)
                    InputFields.textField(viewModel.city, androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, spacing, spacing, 0.0f, 9).then(fillWidth), false,
                        StringResources.get(composer, 2131887185), listOf(ContentType.AddressLocality), null,
                        KeyboardOptions(6, 119), null, null, false, false, composer, 12607496, 0, 3940)
                    composerImpl.end(true)
                    // The first of these two ends closes the city box and the second closes the
                    // city row, mirroring the street row's closing pair.
                    composerImpl.end(true)
                    // A second replace group with its own key does for the info banner what the
                    // first does for the addition field, so the nodes after it keep their slots
                    // whether or not the banner shows.
                    composerImpl.startReplaceGroup(66549287)
                    // The banner shows unless hideNotice is set; its title and text are read from
                    // fresh uiState() calls, and its action wraps the view model.
                    if (!viewModel.uiState().hideNotice) {
                        InfoBanner.content(null, viewModel.uiState().noticeTitle, viewModel.uiState().noticeText,
                            AddressNoticeAction(viewModel, 0), false, composer, 4608, 35)
                    }
                    composerImpl.end(false)
                    Spacers.spacer(composer, ColumnWeights.weight(modifier, 1.0f))
                    // The notice row's modifier chain starts from fillWidth, adds
                    // Colors.noticeBackground with a rectangle shape, and then builds on that
                    // result with spacing.
                    val noticeBackground = androidx.compose.foundation.a_2.b(fillWidth, Colors.noticeBackground, GraphicsHelpers.rectangleShape)
                    val tinySpacing = Dimens.spacingTiny
                    val noticePadding = androidx.compose.foundation.layout.a_2.m(noticeBackground, spacing)
                    val noticeRowPolicy = RowPolicies.rowMeasurePolicy(startArrangement, topAlignment, composer, 0)
                    val noticeRowKeyHash = composerImpl.compoundKeyHash
                    val noticeRowLocals = composerImpl.currentLocalMap()
                    val noticeRowModifier = ModifierMaterializer.materializeModifier(composer, noticePadding)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    RuntimeHelpers.update(composer, noticeRowPolicy, setMeasurePolicy)
                    RuntimeHelpers.update(composer, noticeRowLocals, setLocalMap)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != noticeRowKeyHash) {
                        R5_2.r(noticeRowKeyHash, composerImpl, noticeRowKeyHash, setKeyHash)
                    }
                    RuntimeHelpers.update(composer, noticeRowModifier, setModifier)
                    // The icon's tint is the primary colour of the ColorScheme consumed from
                    // ColorSchemes.local, so it follows the active theme.
                    Icons.icon(PainterResources.get(2131231065, 0, composer), null, null,
                        (composerImpl.consume(ColorSchemes.local) as ColorScheme).primary, composer, 56, 4)
                    val noticeTextPadding = androidx.compose.foundation.layout.a_2.q(modifier, smallSpacing, 0.0f, 0.0f, 0.0f, 14)
                    // The notice text is an annotated string loaded from a resource, styled with
                    // the theme's body typography, with a modifier built from smallSpacing.
                    Texts.annotatedText(AnnotatedStrings.fromResource(2131886107, 0L, composer, 2), noticeTextPadding, 0L, 0L,
                        0L, null, 0L, 0, false, 0, 0, null, null,
                        (composerImpl.consume(TypographyLocals.LOCAL) as Typography).body, composer, 48, 0, 131068)
                    // Closes the notice row; the save button that follows is a direct child of the
                    // column.
                    composerImpl.end(true)
                    val saveText = StringResources.get(composer, 2131886108)
                    val savePadding = androidx.compose.foundation.layout.a_2.m(modifier, spacing)
                    // The addition field counts toward validity only when the address
                    // configuration shows it.
                    val additionValid = if (viewModel.addressConfig.showsAddition()) viewModel.addressAddition.isValid() else true
                    // The && chain stops at the first invalid field: if street is invalid, then
                    // city, postal code and house number are not checked and formValid is false.
                    val formValid = viewModel.lastName.isValid() && viewModel.firstName.isValid() && viewModel.street.isValid() &&
                        viewModel.city.isValid() && viewModel.postalCode.isValid() && viewModel.houseNumber.isValid() && additionValid
                    // formValid goes where the password screens pass their own validity, and false
                    // goes where they pass the loading flag.
                    Buttons.primary(AddressSaveAction(viewModel, 0), savePadding, false, formValid, false, false, saveText,
                        null, null, false, 0L, null, composer, 48, 0, 4020)
                    // Closes the outer column; every nested node and both replace groups were
                    // closed before this point.
                    composerImpl.end(true)
                }
                return Unit
            }
            // Kind 3: decides whether one RectF counts as included in another under the captured
            // InclusionStrategy.
            3 -> {
                val first = p1 as RectF
                val second = p2 as RectF
                val firstRect = GraphicsHelpers.toRect(first)
                val secondRect = GraphicsHelpers.toRect(second)
                // For example, a first rectangle from (0,0) to (10,10) has its centre at (5,5);
                // against a second from (4,4) to (20,20) it is included for kind 10 because they
                // overlap, and for every other kind because the centre lies inside.
                val included: Boolean
                when ((receiver as InclusionStrategy).kind) {
                    // Kind 10 includes a rectangle on any overlap; every other kind requires the
                    // first rectangle's centre to lie inside the second.
                    10 -> included = firstRect.overlaps(secondRect)
                    else -> included = secondRect.contains(firstRect.center())
                }
                return included
            }
            // Kind 4: one step of a fold over the emitting coroutine context, comparing each
            // element with the element of the same key in the collector's context. For example, a
            // context holding a matching Job and one other matching element folds 0 to 1 to 2.
            4 -> {
                val count = (p1 as Number).toInt()
                val element = p2 as CoroutineContext.Element
                val key = element.key
                // Element-by-element check that the emitting context matches the collecting
                // context; count accumulates the number of matching elements.
                val collectElement = (receiver as SafeCollector).collectContext.get(key)
                // The Job gets an ancestry check instead of the identity check used for other
                // keys, so emissions from scope coroutines nested inside the collecting job still
                // pass.
                if (key === JobKey.INSTANCE) {
                    val collectJob = collectElement as Job?
                    // Walk up past scope coroutines to find the job that actually emits.
                    var emissionParent: Job? = null
                    var job: Job? = element as Job
                    while (job != null) {
                        // For example, if element is a ScopeCoroutine whose parent is collectJob,
                        // one step up reaches collectJob and the loop stops with emissionParent
                        // equal to it; a job that is not a ScopeCoroutine stops the walk at once.
                        if (job === collectJob || job !is ScopeCoroutine) {
                            emissionParent = job
                            break
                        }
                        job = job.getParent()
                    }
                    // Emitting from any job other than the collector's breaks the
                    // sequential-emission rule and is rejected immediately.
                    if (emissionParent !== collectJob) {
                        val message = ("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                            + emissionParent + ", expected child of " + collectJob
                            + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                            .toString()
                        throw IllegalStateException(message)
                    }
                    // When collectJob is absent, the job key adds nothing to the count.
                    return if (collectJob != null) count + 1 else count
                }
                // Int.MIN_VALUE marks a mismatch, so any later additions cannot bring the total
                // back up to the expected element count.
                return if (element !== collectElement) Int.MIN_VALUE else count + 1
            }
            // Kind 5: runs the captured SlotContent with flags from updateChangedFlags(1), passing
            // only the composer through.
            5 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changed = RuntimeHelpers.updateChangedFlags(1)
                (receiver as SlotContent).content(composer, changed)
                return Unit
            }
            6 -> {
                // Computes the bottom-sheet drag anchors from the measured sheet size and the
                // maximum height of the layout constraints. Offsets are measured from the top, so
                // a larger value means the sheet sits lower.
                val sheetSize = (p1 as IntSize).packedValue
                // Only the maximum height is taken from the packed constraints; the container's
                // width plays no part in the anchors.
                val fullHeight = Constraints.maxHeight((p2 as Constraints).value).toFloat()
                val sheetState = receiver as SheetState
                // The scope holds fullHeight, the packed size and the state; the anchors below
                // read fullHeight and sheetSize back from it.
                val anchorScope = SheetAnchorScope(fullHeight, sheetSize, sheetState)
                // A LinkedHashMap keeps anchors in insertion order: Hidden first, then
                // PartiallyExpanded and Expanded when present.
                val anchors = LinkedHashMap<SheetValue, Float>()
                val hidden = SheetValue.Hidden
                val hiddenOffset = anchorScope.fullHeight
                // Hidden always exists and lies at the full height, entirely below the visible
                // area.
                anchors.put(hidden, hiddenOffset)
                // The low 32 bits of the packed size hold the sheet height.
                val sheetHeight = (anchorScope.sheetSize and 0xffffffffL).toInt()
                val sheetHeightFloat = sheetHeight.toFloat()
                val partiallyExpanded = SheetValue.PartiallyExpanded
                // Partial expansion is offered only when the sheet is taller than half the
                // container; for example, with a height of 1000 and a sheet of 600, the anchor is
                // at 500.
                if (sheetHeightFloat > hiddenOffset / 2) {
                    anchors.put(partiallyExpanded, hiddenOffset / 2.0f)
                }
                val expanded = SheetValue.Expanded
                // A zero-height sheet gets no Expanded anchor. Otherwise the offset is clamped at
                // 0, so with a height of 1000 and a sheet of 1200 the sheet sits at 0.
                if (sheetHeight != 0) {
                    anchors.put(expanded, Math.max(0.0f, hiddenOffset - sheetHeightFloat))
                }
                // For example, with a height of 1000 and a sheet of 300, the anchors are Hidden at
                // 1000 and Expanded at 700; PartiallyExpanded is left out because 300 does not
                // exceed 500.
                val draggableAnchors = MapAnchors(anchors)
                // Keep the current value where it is still anchored. An expanded or partially
                // expanded state prefers PartiallyExpanded, then Expanded, and falls back to
                // Hidden when neither anchor exists.
                val target = when (sheetState.anchoredState.currentValueState.getValue() as SheetValue) {
                    SheetValue.Hidden -> hidden
                    // For example, a sheet that is now Expanded, with anchors Hidden,
                    // PartiallyExpanded and Expanded, gets PartiallyExpanded as its target because
                    // that anchor is checked first.
                    SheetValue.PartiallyExpanded, SheetValue.Expanded -> {
                        if (anchors.containsKey(partiallyExpanded)) {
                            partiallyExpanded
                        } else if (anchors.containsKey(expanded)) {
                            expanded
                        } else {
                            hidden
                        }
                    }
                }
                // Returns the new anchors paired with the chosen target value.
                return Pair(draggableAnchors, target)
            }
            // Kind 7: composes an empty Box that carries an indicator ripple. Its modifier starts
            // from a chain built with the "indicatorRipple" string, is clipped to a shape from
            // Shapes, and is then combined with the captured InteractionSource and a ripple. The
            // skip test masks the changed value with 3 instead of 0xb.
            7 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val rippleLayer = androidx.compose.ui.layout.a_2.c(EmptyModifier.INSTANCE, "indicatorRipple")
                    val indicatorSize = NavigationTokens.indicatorSize
                    val clipped = Clipping.clip(rippleLayer, Shapes.shape(composer, 5))
                    val ripple = Ripples.ripple(false, 0.0f, 0L, composer, 0, 7)
                    Boxes.box(androidx.compose.foundation.c_2.a(clipped, receiver as InteractionSource, ripple), composer, 0)
                }
                return Unit
            }
            // Kind 8: provides a copy of the label-text typography to the captured composable
            // lambda, which is composed with that style in place; it skips under the same mask-3
            // rule as kind 7.
            8 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    @Suppress("UNCHECKED_CAST")
                    Texts.provideStyle(TextStyle.copy(TypographyLocals.fromToken(composer, TypographyTokens.labelText), 0L, 0L,
                        null, null, 0L, 0L, null, null, 16744447),
                        receiver as (Any?, Any?) -> Any?, composer, 0)
                }
                return Unit
            }
            9 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                // The changed flags differ by branch (1, 7 or 9); they tell the child composable
                // which parameters to treat as changed.
                val changed = RuntimeHelpers.updateChangedFlags(9)
                EntryDetailsView.content(receiver as EntryDetails, composer, changed)
                return Unit
            }
            10 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                // For example, changed 6 gives 6 and 3 = 2, so shouldRun is false; changed 5 gives
                // 1, so shouldRun is true.
                val shouldRun = (changed and 3) != 2
                val composerImpl = composer as ComposerImpl
                // The content here never returns normally: when it should run it throws; otherwise
                // the group is skipped.
                if (composerImpl.shouldExecute(changed and 1, shouldRun)) {
                    // This slot's content never completes normally.
                    throw NullPointerException()
                }
                composerImpl.skipToGroupEnd()
                return Unit
            }
            // Kind 11: snapshot apply observer for the captured Recomposer. It copies the changed
            // objects that pass the read-scope filter into snapshotInvalidations under stateLock,
            // then wakes a waiting work loop if there is one.
            11 -> {
                val changed = p1 as Set<*>
                val snapshot = p2 as Snapshot
                val recomposer = receiver as Recomposer
                var continuation: Any? = null
                // The state check, the additions to snapshotInvalidations and deriveStateLocked
                // all run under stateLock, so they form one step for any other code that holds
                // that lock.
                synchronized(recomposer.stateLock) {
                    // Invalidations are recorded only when the recomposer state is Idle or later
                    // in the enum order; earlier states drop the notification.
                    if ((recomposer.state.getValue() as RecomposerState).compareTo(RecomposerState.Idle) >= 0) {
                        val invalidations = recomposer.snapshotInvalidations
                        if (changed is ScatterSetWrapper) {
                            // Walk the occupied slots of the backing scatter set.
                            val set = changed.set
                            // elements and metadata run in parallel: slot k's element is
                            // elements[k], and its status byte is byte k mod 8 of metadata[k / 8],
                            // counted from the low end.
                            val elements = set.elements
                            val metadata = set.metadata
                            // The metadata array carries one extra trailing word, so the last
                            // group index is size minus 2; a negative value means there are no
                            // groups to scan.
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var i = 0
                                while (true) {
                                    var slot = metadata[i]
                                    // The expression is nonzero in each byte whose slot is
                                    // occupied; when it equals the all-high-bits constant every
                                    // slot in this 8-slot group is empty or deleted, so the group
                                    // is skipped.
                                    if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                        // The last group may be partial: when i equals lastIndex
                                        // the shifted term is 1, giving 7 slots; for every earlier
                                        // group it is 0, giving 8. For example, with lastIndex 3,
                                        // group 3 scans 7 slots and groups 0 to 2 scan 8.
                                        val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                                        for (j in 0 until slotCount) {
                                            // A metadata byte below 128 marks a full slot; empty
                                            // and deleted markers have the high bit set.
                                            if ((slot and 0xffL) < 128L) {
                                                // Each metadata long covers 8 slots, so slot j of
                                                // group i lives at element index i*8+j; group 2,
                                                // slot 5 reads elements[21].
                                                val element = elements[(i shl 3) + j]
                                                // Plain objects always invalidate; a state object
                                                // does so only if it was read in scope 1.
                                                if (element !is StateObjectImpl || element.isReadIn(1)) {
                                                    invalidations.add(element)
                                                }
                                            }
                                            // Move the next slot's metadata byte into the low 8
                                            // bits.
                                            slot = slot shr 8
                                        }
                                        // A group with fewer than 8 slots can only be the last, so
                                        // scanning ends there.
                                        if (slotCount != 8) {
                                            break
                                        }
                                    }
                                    // A group skipped as all empty still reaches this check, so i
                                    // advances through every group up to lastIndex.
                                    if (i == lastIndex) {
                                        break
                                    }
                                    i++
                                }
                            }
                        } else {
                            // The plain-set path applies the same filter as the scatter walk, in
                            // the set's own iteration order.
                            for (element in changed) {
                                if (element is StateObjectImpl && !element.isReadIn(1)) {
                                    continue
                                }
                                invalidations.add(element)
                            }
                        }
                        // The continuation is derived under the lock but resumed after it is
                        // released, so resuming never runs while stateLock is held.
                        continuation = recomposer.deriveStateLocked()
                    }
                }
                // Null means no waiting work loop needs to be woken.
                if (continuation != null) {
                    (continuation as CancellableContinuation).resumeWith(Unit)
                }
                return Unit
            }
            // Kind 12: forwards a change set to the captured SendChannel when at least one changed
            // object qualifies, using the same slot walk as kind 11 but read scope 4 instead of 1.
            // trySend does not suspend, so this observer never waits on the channel.
            12 -> {
                val changed = p1 as Set<*>
                val snapshot = p2 as Snapshot
                if (changed is ScatterSetWrapper) {
                    // Walk the occupied slots of the backing scatter set.
                    val set = changed.set
                    val elements = set.elements
                    val metadata = set.metadata
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            // Same occupied-slot scan as the recomposer branch: skip a group whose
                            // bytes are all empty or deleted.
                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                // The final group scans 7 slots and every other group 8, matching
                                // the recomposer branch.
                                val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until slotCount) {
                                    if ((slot and 0xffL) < 128L) {
                                        val element = elements[(i shl 3) + j]
                                        // The first element that counts sends the whole change set
                                        // once and returns, so at most one send happens per
                                        // notification.
                                        if (element !is StateObjectImpl || element.isReadIn(4)) {
                                            (receiver as SendChannel).trySend(changed)
                                            return Unit
                                        }
                                    }
                                    slot = slot shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                    // Reaching here means the walk found no qualifying element, so nothing was
                    // sent.
                    return Unit
                }
                // The plain-set path gives the same result as the scatter-set walk: send only if
                // some element is not a state object or was read in this scope.
                val iterable = changed as Iterable<*>
                // An empty collection returns early without creating an iterator.
                if (iterable is Collection<*> && iterable.isEmpty()) {
                    return Unit
                }
                val iterator = iterable.iterator()
                // For example, a set holding a state object not read in scope 4 followed by the
                // string "x" skips the state object, stops at "x", and sends the set.
                while (true) {
                    if (iterator.hasNext()) {
                        val element = iterator.next()
                        // State objects not read in scope 4 are ignored; any other element stops
                        // the loop and leads to a send.
                        if (element is StateObjectImpl && !element.isReadIn(4)) {
                            continue
                        }
                        break
                    }
                    // Iteration ran out without a qualifying element, so nothing is sent.
                    return Unit
                }
                (receiver as SendChannel).trySend(changed)
                return Unit
            }
            // Kind 13: composes the forgot-password screen for the captured
            // PasswordForgottenViewModel as a padded scrolling column with body text, an email
            // field and an uppercased button given the email's validity and the request's loading
            // flag.
            13 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val modifier = EmptyModifier.INSTANCE
                    val scrolled = Scrolling.vertical(modifier, Scrolling.rememberState(composer))
                    val spacing = Dimens.spacingLarge
                    val padded = androidx.compose.foundation.layout.a_2.m(scrolled, spacing)
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val composerImpl = composer as ComposerImpl
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentLocalMap()
                    val materialized = ModifierMaterializer.materializeModifier(composer, padded)
                    val nodeFactory = UiNodeSetters.nodeFactory
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    RuntimeHelpers.update(composer, columnPolicy, UiNodeSetters.setMeasurePolicy)
                    RuntimeHelpers.update(composer, localMap, UiNodeSetters.setLocalMap)
                    val setKeyHash = UiNodeSetters.setKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        R5_2.r(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    RuntimeHelpers.update(composer, materialized, UiNodeSetters.setModifier)
                    // The title is drawn with the theme's body style on a modifier that combines
                    // spacing with fillWidth.
                    val title = StringResources.get(composer, 2131887237)
                    val horizontalPadding = androidx.compose.foundation.layout.a_2.o(modifier, spacing, 0.0f, 2)
                    val fillWidth = androidx.compose.foundation.layout.d_2.a
                    val titleModifier = horizontalPadding.then(fillWidth)
                    val typographyLocal = TypographyLocals.LOCAL
                    Texts.text(title, titleModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        ((composer as ComposerImpl).consume(typographyLocal) as Typography).body, composer, 48, 0, 65532)
                    val viewModel = receiver as PasswordForgottenViewModel
                    // The email field declares both Username and EmailAddress content types, so
                    // autofill can offer a saved account name for it.
                    InputFields.textField(viewModel.email, androidx.compose.foundation.layout.a_2.m(modifier, spacing).then(fillWidth), false,
                        StringResources.get(composer, 2131887235), listOf(ContentType.Username, ContentType.EmailAddress),
                        null, KeyboardOptions(6, 119), null, null, false, false, composer, 12607544, 0, 3940)
                    val buttonText = StringResources.get(composer, 2131887236).uppercase(Locale.ROOT)
                    val emailValid = viewModel.email.isValid()
                    val request = viewModel.uiState().request
                    // The button passes null where the other screens pass a spacing modifier, and
                    // it takes the email's validity in place of a whole-form check.
                    Buttons.primary(ForgotPasswordAction(viewModel, 0), null, false, emailValid, request.loading, false,
                        buttonText, null, null, false, 0L, null, composer, 0, 0, 4006)
                    composerImpl.end(true)
                }
                return Unit
            }
            // Kind 14: composes the reset-email screen for the captured ResetEmailViewModel with
            // an email field, a hint in the bodySmall style, a weighted spacer, and an uppercased
            // button given the email's validity and the request's loading flag.
            14 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val modifier = EmptyModifier.INSTANCE
                    val scrolled = Scrolling.vertical(modifier, Scrolling.rememberState(composer))
                    val spacing = Dimens.spacingLarge
                    val padded = androidx.compose.foundation.layout.a_2.m(scrolled, spacing)
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
                    val composerImpl = composer as ComposerImpl
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentLocalMap()
                    val materialized = ModifierMaterializer.materializeModifier(composer, padded)
                    val nodeFactory = UiNodeSetters.nodeFactory
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    RuntimeHelpers.update(composer, columnPolicy, UiNodeSetters.setMeasurePolicy)
                    RuntimeHelpers.update(composer, localMap, UiNodeSetters.setLocalMap)
                    val setKeyHash = UiNodeSetters.setKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        R5_2.r(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    RuntimeHelpers.update(composer, materialized, UiNodeSetters.setModifier)
                    val viewModel = receiver as ResetEmailViewModel
                    val email = viewModel.email
                    val fillWidth = androidx.compose.foundation.layout.d_2.a
                    InputFields.textField(email, fillWidth, false, StringResources.get(composer, 2131887235),
                        listOf(ContentType.Username, ContentType.EmailAddress), null, KeyboardOptions(6, 119),
                        null, null, false, false, composer, 12607544, 0, 3940)
                    val hint = StringResources.get(composer, 2131887231)
                    // Only the hint gets a modifier built from spacing plus fillWidth; the email
                    // field above uses fillWidth alone.
                    val hintModifier = androidx.compose.foundation.layout.a_2.o(modifier, 0.0f, spacing, 1).then(fillWidth)
                    val typographyLocal = TypographyLocals.LOCAL
                    Texts.text(hint, hintModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        ((composer as ComposerImpl).consume(typographyLocal) as Typography).bodySmall, composer, 48, 0, 65532)
                    Spacers.spacer(composer, ColumnWeights.weight(modifier, 1.0f))
                    val buttonText = StringResources.get(composer, 2131887230).uppercase(Locale.ROOT)
                    val buttonPadding = androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, spacing, 0.0f, 0.0f, 13)
                    val emailValid = viewModel.email.isValid()
                    val request = viewModel.uiState().request
                    Buttons.primary(ResetEmailAction(viewModel, 0), buttonPadding, false, emailValid, request.loading, false,
                        buttonText, null, null, false, 0L, null, composer, 48, 0, 4004)
                    composerImpl.end(true)
                }
                return Unit
            }
            // Kind 15: renders the captured SummaryModel through SummaryView with flags from
            // updateChangedFlags(1).
            15 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changed = RuntimeHelpers.updateChangedFlags(1)
                SummaryView.content(receiver as SummaryModel, composer, changed)
                return Unit
            }
            // Kinds 16 and 17 delegate to the password form helpers above, and kinds 23 to 28
            // below likewise delegate to private methods.
            16 -> return renderResetPasswordForm(p1, p2)
            17 -> return renderSetNewPasswordForm(p1, p2)
            // Kind 18: renders the captured EntryItem through EntryItemView with flags from
            // updateChangedFlags(1).
            18 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changed = RuntimeHelpers.updateChangedFlags(1)
                EntryItemView.content(receiver as EntryItem, composer, changed)
                return Unit
            }
            // Kind 19: renders the captured StatusModel, passing flags from updateChangedFlags(7)
            // instead of 1.
            19 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changed = RuntimeHelpers.updateChangedFlags(7)
                StatusView.content(receiver as StatusModel, composer, changed)
                return Unit
            }
            // Kind 20: renders the captured EntrySummary through EntrySummaryView with flags from
            // updateChangedFlags(1).
            20 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changed = RuntimeHelpers.updateChangedFlags(1)
                EntrySummaryView.content(receiver as EntrySummary, composer, changed)
                return Unit
            }
            // Kind 21: lifecycle event callback that, on each ON_RESUME, brings the push setting
            // in line with whether the app may post notifications; other events do nothing.
            21 -> {
                val owner = p1 as LifecycleOwner
                val event = p2 as Lifecycle.Event
                if (event == Lifecycle.Event.ON_RESUME) {
                    val viewModel = receiver as SettingsViewModel
                    // Finds the first item of type PUSH; each item up to the match is cast to
                    // SettingItem, and if none matches, the loop ends with item set to null.
                    val iterator = ((viewModel.state.getValue() as SettingsUiState).items as Iterable<*>).iterator()
                    val pushType = SettingType.PUSH
                    var item: Any?
                    do {
                        if (!iterator.hasNext()) {
                            item = null
                            break
                        }
                        item = iterator.next()
                    } while ((item as SettingItem).type != pushType)
                    val pushItem = item as SettingItem?
                    var granted = false
                    // SDK_INT is the API level of the running device, so the branch below is
                    // chosen at run time.
                    val sdkVersion = Build.VERSION.SDK_INT
                    val permissions = viewModel.permissions
                    // From API level 33, notification posting needs a runtime permission, and 0
                    // means granted; older versions treat it as always granted.
                    if (sdkVersion >= 33) {
                        if (permissions.context.checkCallingOrSelfPermission("android.permission.POST_NOTIFICATIONS") == 0) {
                            granted = true
                        }
                    } else {
                        granted = true
                    }
                    var toggle: ToggleSettingItem? = null
                    // A push item that is not a ToggleSettingItem is treated like a missing one,
                    // so updateSetting still runs.
                    if (pushItem is ToggleSettingItem) {
                        toggle = pushItem
                    }
                    // Sync runs on each resume, so a permission changed in system settings is
                    // picked up; the update is written only when it differs or no toggle exists.
                    if (toggle == null || toggle.enabled != granted) {
                        // For example, a toggle showing enabled after the permission was revoked
                        // gives granted false, which differs, so updateSetting(PUSH, false) is
                        // called; a toggle that already matches is left alone.
                        viewModel.updateSetting(pushType, granted)
                    }
                }
                return Unit
            }
            // Kind 22: save step that runs the captured SaveLambda on p2 with the SaverScope and
            // flattens the map it returns; an empty map yields an empty list.
            22 -> {
                val scope = p1 as SaverScope
                // The list follows the map's own entry order, and each key is immediately followed
                // by its value.
                val list = ArrayList<Any?>()
                // Flattens the saved map into an alternating key, value list; for example, {a=1,
                // b=2} becomes [a, 1, b, 2].
                for (entry in ((receiver as SaveLambda).invoke(scope, p2) as Map<*, *>).entries) {
                    list.add(entry.key)
                    list.add(entry.value)
                }
                return list
            }
            23 -> return renderContent(p1, p2)
            24 -> return updateSubscriptionSet(p1, p2)
            25 -> return renderVoucherSelection(p1, p2)
            26 -> return applyModifier(p1, p2)
            27 -> return updateItem(p1, p2)
            28 -> return isExitComplete(p1, p2)
            else -> {
                // Any kind not matched above, including negative values and values above 28,
                // renders the captured Record with flags from updateChangedFlags(1).
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changed = RuntimeHelpers.updateChangedFlags(1)
                RecordView.content(receiver as Record, composer, changed)
                return Unit
            }
        }
    }
}

/*
 * Composes a screen from a stepper whose callback uses the second navigation action, screen
 * tracking for the cart type, an effect bound to the view model, and a scaffold whose content gets
 * both UI state statuses, the view model and the first navigation action.
 */
package app.checkout.shipping;

import app.cart.CartType;
import app.cart.ui.ScreenTrackingComposables;
import app.checkout.effects.ReminderEffect;
import app.checkout3.CartScreenDescriptor;
import androidx.compose.runtime.Composer;
import app.compose.runtime.ComposerCompanion;
import androidx.compose.runtime.ComposerImpl;
import app.compose.runtime.ComposerUtils;
import app.compose.runtime.ScopeUpdateScope;
import app.compose.runtime.internal.ComposableLambda2;
import kotlin.jvm.functions.Function0;
import app.inbound.manual.ContentLambda;
import kotlin.Unit;
import app.navigation.SurfaceContainer;
import app.navigation.callbacks.NavigationCallback;
import app.navigation2.NavigationAction;
import app.ui.preferences.ReminderScreenContent;
import app.ui3.ResultStatus;
import de.melrefen.inbound.ui.checkout.reminder.ReminderViewModel;

public abstract class ReminderScreenKt {
    public static final void ReminderScreen(ReminderViewModel viewModel, CartType cartType, NavigationAction navigationAction, NavigationAction navigationAction2, Composer composer, int changedFlags) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.beginGroup(1215290470);
        boolean changed = composerImpl.changed(navigationAction2);
        Object nextSlot = composerImpl.nextSlot();
        // The NavigationCallback is kept in a slot and rebuilt only when navigationAction2 changes
        // or on the first pass.
        if (changed || nextSlot == ComposerCompanion.Empty) {
            nextSlot = new NavigationCallback(2, navigationAction2);
            composerImpl.updateSlot(nextSlot);
        }
        StepperKt.Stepper(0, 1, composerImpl, (Function0) nextSlot, false);
        ScreenTrackingComposables.trackScreen(new CartScreenDescriptor(cartType), null, composerImpl, 0, 2);
        // getUiState is read twice, once for each half of the pair.
        ResultStatus resultStatus = viewModel.getUiState().first;
        ResultStatus resultStatus2 = viewModel.getUiState().second;
        // The effect is keyed on Unit.INSTANCE, a constant, so its key never changes between
        // passes.
        ComposerUtils.runEffect(composerImpl, Unit.INSTANCE, new ReminderEffect(viewModel, null));
        SurfaceContainer.Scaffold(null, null, 0L, 0L, 0.0f, 0.0f, null, ComposableLambda2.composableOf(composerImpl, 2133978689, new ReminderScreenContent(cartType, resultStatus, resultStatus2, viewModel, navigationAction)), composerImpl, 12582912, 127);
        ScopeUpdateScope endGroup = composerImpl.endGroup();
        // A null scope means the group cannot restart; otherwise ContentLambda keeps all arguments
        // and the flags for a rerun.
        if (endGroup == null) {
            return;
        }
        endGroup.block = new ContentLambda(viewModel, cartType, navigationAction, navigationAction2, changedFlags, 13);
    }
}

/*
 * Builds and remembers permission request state for a list of permission strings. One
 * SinglePermissionState is kept per string, each with its own remembered result callback, launcher
 * and disposable effect, and the list is wrapped in a remembered PermissionGroupState with a
 * second launcher for the group. The returned group state is the one stored in the composition, so
 * calls with an unchanged list return the same object.
 */
package app.cart.ui;

import android.app.Activity;
import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.checkout.shipping.LauncherFactory;
import app.inbound.manual.DispatchingLambda;
import app.ui.screens.IndexedLambda;

import collections.CollectionSizes;
import compose.runtime.CompositionHandle;
import compose.runtime.CompositionRecorder;
import compose.runtime.EmptyValue;
import compose.runtime.RuntimeEffects;
import compose.runtime.Sentinels;
import functions.UnaryFunction;
import launcher.ActivityLauncher;
import permissions.PermissionEffectLambda;
import permissions.PermissionGroupState;
import permissions.PermissionResultHandler;
import permissions.SinglePermissionState;

import java.util.ArrayList;
import java.util.List;

public abstract class PermissionRequestState {

    public static final PermissionGroupState rememberPermissionRequests(ArrayList varList, CompositionHandle composer) {
        CompositionRecorder recorder = (CompositionRecorder)composer;
        // Starts and ends stay balanced: each end closes the latest open group, and the last two
        // ends before returning close the two outermost groups.
        recorder.startReplaceGroup(-57132327);
        PermissionResultHandler registry = PermissionResultHandler.DEFAULT;
        recorder.startReplaceGroup(-2044770427);
        recorder.startReplaceGroup(992349447);
        Context context = (Context)recorder.consume(AndroidCompositionLocals_androidKt.b);
        Activity activity = ActionSet.findActivity(context);
        recorder.startReplaceGroup(-1458104306);
        // The list is rebuilt only when the argument changed or nothing is stored; every element
        // must be a String, since each becomes a SinglePermissionState with the current context
        // and activity.
        boolean listChanged = recorder.changed(varList);
        Object stateObj = recorder.rememberedValue();
        EmptyValue empty = Sentinels.EMPTY;
        if (listChanged || stateObj == empty) {
            ArrayList<SinglePermissionState> list = new ArrayList<>(CollectionSizes.sizeOrDefault(varList, 10));
            stateObj = list;
            for (String permission : (ArrayList<String>) varList) {
                list.add(new SinglePermissionState(permission, context, activity));
            }
            recorder.updateRememberedValue(stateObj);
        }
        List stateList = (List)stateObj;
        recorder.end(false);
        for (SinglePermissionState permissionState : (List<SinglePermissionState>) stateList) {
            // The movable group is keyed by the permission string, giving each entry its own slots
            // for its callback and launcher.
            recorder.startMovableGroup(-1458104076, permissionState.permission);
            androidx.fragment.app.W_2 contract = new androidx.fragment.app.W_2(2);
            recorder.startReplaceGroup(-1458103836);
            boolean stateChanged = recorder.changed(permissionState);
            Object s = recorder.rememberedValue();
            // Recreated only when this state object changed, so the launcher's callback stays the
            // same object across recompositions otherwise.
            if (stateChanged || s == empty) {
                s = new DispatchingLambda(17, permissionState);
                recorder.updateRememberedValue(s);
            }
            UnaryFunction function1 = (UnaryFunction)s;
            recorder.end(false);
            ActivityLauncher launcher = LauncherFactory.rememberLauncher(contract, function1, recorder);
            RuntimeEffects.disposableEffect(launcher, new PermissionEffectLambda(permissionState, launcher, 0), recorder);
            recorder.end(false);
        }
        recorder.end(false);
        ActionSet.bindLifecycle(stateList, recorder, 8);
        recorder.startReplaceGroup(-1585748799);
        boolean ux2 = recorder.changed(varList);
        Object stateData = recorder.rememberedValue();
        // Keyed on varList like the state list, and rebuilt when it changes or nothing is stored
        // yet.
        if (ux2 || stateData == empty) {
            stateData = new PermissionGroupState(stateList);
            recorder.updateRememberedValue(stateData);
        }
        PermissionGroupState groupState = (PermissionGroupState)stateData;
        recorder.end(false);
        androidx.fragment.app.W_2 contract2 = new androidx.fragment.app.W_2(1);
        recorder.startReplaceGroup(-1585748493);
        // Recreated when either the group state or the registry instance changes; the effect below
        // is keyed on both the group state and its launcher.
        boolean ux3 = recorder.changed(groupState) | recorder.changedInstance(registry);
        Object s2 = recorder.rememberedValue();
        if (ux3 || s2 == empty) {
            s2 = new IndexedLambda(groupState, 27, registry);
            recorder.updateRememberedValue(s2);
        }
        UnaryFunction function2 = (UnaryFunction)s2;
        recorder.end(false);
        ActivityLauncher launcher = LauncherFactory.rememberLauncher(contract2, function2, recorder);
        RuntimeEffects.disposableEffectWithKeys(groupState, launcher, new IndexedLambda(groupState, 26, launcher), recorder);
        recorder.end(false);
        recorder.end(false);
        return groupState;
    }
}

/*
 * Shows each dialog entry of a DialogNavigator back stack in its own Dialog window, limited to
 * entries whose lifecycle is at least started. showDialogHost collects the back stack, seeds a
 * visible list from it and passes that list to showDialogEntries. Its lifecycle observers add
 * entries on start and remove them on stop. While composed, each dialog sits in a shared dispose
 * list and reports its transition complete when it leaves composition. A launched effect completes
 * any in-progress transition whose entry is neither on the back stack nor still composed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.checkout.shipping

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.LocalOwnersProvider

@Composable
fun showDialogHost(
    dialogNavigator: DialogNavigator,
) {
    val saveableStateHolder = rememberSaveableStateHolder()
    val entries by dialogNavigator.state.backStack.collectAsState()
    val inPreview = LocalInspectionMode.current
    // Only entries that are at least started are shown, unless rendered in inspection mode.
    val dialogEntries = remember(entries) {
        mutableStateListOf<NavBackStackEntry>().apply {
            addAll(entries.filter {
                // The >= comparison also admits RESUMED entries, because lifecycle states are
                // ordered.
                inPreview || it.lifecycle.currentState >= Lifecycle.State.STARTED
            })
        }
    }

    showDialogEntries(
        dialogEntries = dialogEntries,
        entry = entries,
    )

    val transitionsInProgress by dialogNavigator.state.transitionsInProgress.collectAsState()
    val dialogsToDispose = remember { mutableStateListOf<NavBackStackEntry>() }
    for (backStackEntry in dialogEntries) {
        // Every shown entry must carry a DialogNavigator.Destination; any other destination type
        // throws ClassCastException here.
        val destination = backStackEntry.destination as DialogNavigator.Destination
        Dialog(
            onDismissRequest = { dialogNavigator.dismiss(backStackEntry) },
            properties = destination.dialogProperties,
        ) {
            // Keyed on the entry, so the entry is in dialogsToDispose exactly while its dialog
            // content is composed.
            DisposableEffect(backStackEntry) {
                dialogsToDispose.add(backStackEntry)
                onDispose {
                    dialogNavigator.onTransitionComplete(backStackEntry)
                    dialogsToDispose.remove(backStackEntry)
                }
            }
            // Provides the entry's lifecycle, view model and saved-state owners, storing its
            // saveable state in the shared holder so it survives recomposition.
            backStackEntry.LocalOwnersProvider(saveableStateHolder) {
                destination.content(backStackEntry)
            }
        }
    }
    // An entry popped from the stack whose dialog is still composed is skipped here and left for
    // that dialog's onDispose to complete.
    LaunchedEffect(transitionsInProgress, dialogsToDispose) {
        transitionsInProgress.forEach { entry ->
            if (!dialogNavigator.state.backStack.value.contains(entry) &&
                !dialogsToDispose.contains(entry)
            ) {
                dialogNavigator.state.markTransitionComplete(entry)
            }
        }
    }
}

@Composable
fun showDialogEntries(
    dialogEntries: SnapshotStateList<NavBackStackEntry>,
    entry: Collection<NavBackStackEntry>,
) {
    val inPreview = LocalInspectionMode.current
    // One observer per back-stack entry, re-registered if the entry's lifecycle object changes.
    entry.forEach { backStackEntry ->
        DisposableEffect(backStackEntry.lifecycle) {
            val observer = LifecycleEventObserver { _, event ->
                if (inPreview && !dialogEntries.contains(backStackEntry)) {
                    dialogEntries.add(backStackEntry)
                }
                // The contains check prevents duplicates when the entry is already in the list
                // from the initial filter.
                if (event == Lifecycle.Event.ON_START && !dialogEntries.contains(backStackEntry)) {
                    dialogEntries.add(backStackEntry)
                }
                if (event == Lifecycle.Event.ON_STOP) {
                    dialogEntries.remove(backStackEntry)
                }
            }
            // A newly added observer receives catch-up events up to the lifecycle's current state,
            // so an already started entry gets ON_START right away.
            backStackEntry.lifecycle.addObserver(observer)
            onDispose {
                backStackEntry.lifecycle.removeObserver(observer)
            }
        }
    }
}

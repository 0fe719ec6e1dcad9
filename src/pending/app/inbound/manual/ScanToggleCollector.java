/*
 * Coroutine body that mirrors a Boolean flag into the scan view model's ScanUiState. create
 * unboxes the flag into enabled. invokeSuspend then copies the current state with that flag and a
 * matching result status and writes the copy back.
 */
package app.inbound.manual;

import kotlin.ResultKt;

import app.ui3.ResultStatus;

import de.melrefen.inbound.ui.media.scan.ScanViewModel;

public final class ScanToggleCollector extends ma.j_2 implements ta.e_2 {
    public boolean enabled;
    public final ScanViewModel viewModel;

    public ScanToggleCollector(ScanViewModel scanViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = scanViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        ScanToggleCollector scanToggleCollector = new ScanToggleCollector(this.viewModel, continuation);
        // Unboxing means a null Boolean throws NullPointerException here, before any state
        // changes.
        scanToggleCollector.enabled = ((Boolean) obj).booleanValue();
        return scanToggleCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScanToggleCollector) create((Boolean) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        boolean enabled = this.enabled;
        // Example: true stores enabled plus a ResultStatus wrapping GalleryPickAction.INSTANCE,
        // while false stores disabled with a null status.
        this.viewModel.setUiState(ScanUiState.copyScanUiState$default(this.viewModel.getUiState(), enabled, enabled ? new ResultStatus(GalleryPickAction.INSTANCE, false, null, 6) : null, false, 26));
        return kotlin.Unit.INSTANCE;
    }
}

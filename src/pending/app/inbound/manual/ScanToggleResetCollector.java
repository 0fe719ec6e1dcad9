/*
 * Coroutine body that copies a Boolean flag into the scan view model's ScanUiState. create unboxes
 * the flag into enabled, and invokeSuspend writes back a copy of the current state carrying that
 * flag and a matching status.
 */
package app.inbound.manual;

import kotlin.ResultKt;

import app.ui3.ResultStatus;

import de.melrefen.inbound.ui.media.scan.ScanViewModel;

public final class ScanToggleResetCollector extends ma.j_2 implements ta.e_2 {
    public boolean enabled;
    public final ScanViewModel viewModel;

    public ScanToggleResetCollector(ScanViewModel scanViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = scanViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        ScanToggleResetCollector scanToggleResetCollector = new ScanToggleResetCollector(this.viewModel, continuation);
        // Unboxing means a null Boolean throws NullPointerException here, before any state
        // changes.
        scanToggleResetCollector.enabled = ((Boolean) obj).booleanValue();
        return scanToggleResetCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScanToggleResetCollector) create((Boolean) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        boolean enabled = this.enabled;
        // This differs from ScanToggleCollector only in the final argument to
        // copyScanUiState$default, 24 instead of 26. A true flag attaches a ResultStatus around
        // GalleryPickAction.INSTANCE, and a false flag attaches a null status.
        this.viewModel.setUiState(ScanUiState.copyScanUiState$default(this.viewModel.getUiState(), enabled, enabled ? new ResultStatus(GalleryPickAction.INSTANCE, false, null, 6) : null, false, 24));
        return kotlin.Unit.INSTANCE;
    }
}

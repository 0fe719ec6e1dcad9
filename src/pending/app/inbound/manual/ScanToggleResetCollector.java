package app.inbound.manual;

import K5.m0_2;

import app.ui3.ResultStatus;

import de.melrefen.inbound.ui.media.scan.ScanViewModel;

public final class ScanToggleResetCollector extends ma.j_2 implements ta.e_2 {
    public boolean enabled;
    public final ScanViewModel viewModel;

    public ScanToggleResetCollector(ScanViewModel scanViewModel, ka.d_2 continuation) {
        super(2, continuation);
        this.viewModel = scanViewModel;
    }

    @Override
    public final ka.d_2 create(Object obj, ka.d_2 continuation) {
        ScanToggleResetCollector scanToggleResetCollector = new ScanToggleResetCollector(this.viewModel, continuation);
        scanToggleResetCollector.enabled = ((Boolean) obj).booleanValue();
        return scanToggleResetCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScanToggleResetCollector) create((Boolean) obj, (ka.d_2) obj2)).invokeSuspend(ga.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m0_2.b(obj);
        boolean enabled = this.enabled;
        this.viewModel.setUiState(ScanUiState.copyScanUiState$default(this.viewModel.getUiState(), enabled, enabled ? new ResultStatus(GalleryPickAction.INSTANCE, false, null, 6) : null, false, 24));
        return ga.A_2.a;
    }
}

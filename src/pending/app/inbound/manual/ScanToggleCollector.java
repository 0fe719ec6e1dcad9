package app.inbound.manual;

import K5.m0_2;

import app.ui3.ResultStatus;

import de.melrefen.inbound.ui.media.scan.ScanViewModel;

public final class ScanToggleCollector extends ma.j_2 implements ta.e_2 {
    public boolean enabled;
    public final ScanViewModel viewModel;

    public ScanToggleCollector(ScanViewModel scanViewModel, ka.d_2 continuation) {
        super(2, continuation);
        this.viewModel = scanViewModel;
    }

    @Override
    public final ka.d_2 create(Object obj, ka.d_2 continuation) {
        ScanToggleCollector scanToggleCollector = new ScanToggleCollector(this.viewModel, continuation);
        scanToggleCollector.enabled = ((Boolean) obj).booleanValue();
        return scanToggleCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScanToggleCollector) create((Boolean) obj, (ka.d_2) obj2)).invokeSuspend(ga.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m0_2.b(obj);
        boolean enabled = this.enabled;
        this.viewModel.setUiState(ScanUiState.copyScanUiState$default(this.viewModel.getUiState(), enabled, enabled ? new ResultStatus(GalleryPickAction.INSTANCE, false, null, 6) : null, false, 26));
        return ga.A_2.a;
    }
}

/*
 * Coroutine body that turns one FetchResult of an Offer into scan screen state. create keeps the
 * incoming value in result. invokeSuspend maps that value, converts it with
 * CoroutineCollector.toResultStatus, writes it into the view model's ScanUiState and may then
 * start a follow-up ScanLoadCoroutine. The UI state is written before that coroutine is launched,
 * so the screen shows the result whether or not a load follows.
 */
package app.inbound.manual;

import kotlin.ResultKt;

import app.checkout.shipping.CoroutineCollector;
import app.mapping.LocalizationHelper;
import app.models.Offer;
import app.models.OfferStatus;
import app.offer.state.Failure;
import app.offer.state.FetchResult;
import app.offer.state.IdleState;
import app.offer.state.Success;
import app.offer.viewmodel.OfferData;
import app.ui3.ResultStatus;

import de.melrefen.inbound.ui.media.scan.ScanViewModel;

public final class ScanResultCollector extends ma.j_2 implements ta.e_2 {
    public Object result;
    public final ScanViewModel viewModel;

    public ScanResultCollector(ScanViewModel scanViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = scanViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        ScanResultCollector scanResultCollector = new ScanResultCollector(this.viewModel, continuation);
        scanResultCollector.result = obj;
        return scanResultCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScanResultCollector) create((FetchResult) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        FetchResult fetchResult = (FetchResult) this.result;
        // A Success carrying an Offer is rewrapped as a Success of ScannedItem, so later steps see
        // the offer in its UI model form.
        if (fetchResult instanceof Success) {
            Offer offer = (Offer) ((Success) fetchResult).data;
            ScannedItem scannedItem = new ScannedItem(LocalizationHelper.toOfferUiModel(offer));
            fetchResult = new Success(scannedItem);
        } else if (!(fetchResult instanceof Failure)) {
            if (!(fetchResult instanceof IdleState)) {
                throw new C1.e_2(0);
            }
            fetchResult = IdleState.INSTANCE;
        }
        ResultStatus resultStatus = CoroutineCollector.toResultStatus(fetchResult, null, null, null, 7);
        ScanViewModel viewModel = this.viewModel;
        viewModel.setUiState(ScanUiState.copyScanUiState$default(viewModel.getUiState(), false, resultStatus, false, 27));
        Object scanResult = resultStatus.data;
        // All three checks must pass before launching: the status data is a ScannedItem, hasData
        // is true, and the offer status is OfferStatus.offer; otherwise only the UI state changes.
        if (scanResult instanceof ScannedItem && resultStatus.hasData) {
            OfferData offerData = ((ScannedItem) scanResult).offerData;
            if (offerData.status == OfferStatus.offer) {
                Da.A_2.x(androidx.lifecycle.S_2.i(viewModel), null, null, new ScanLoadCoroutine(resultStatus, viewModel, null), 3);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}

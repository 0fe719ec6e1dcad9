/*
 * Runnable that applies an app request on the service after starting it. Kind 0 loads the app's
 * state; any other kind hands the request to applyRequest.
 */
package app.analytics2;

import checks.Checks;

public final class ConsentTask implements Runnable {

    public final int kind;
    public final AppRequest request;
    public final AppScreens host;

    public ConsentTask(AppScreens host, AppRequest request, int kind) {
        this.kind = kind;
        this.host = host;
        this.request = request;
    }

    @Override
    public void run() {
        switch(kind) {
            case 0: {
                AppScreens screens = this.host;
                screens.service.ensureStarted();
                AnalyticsService service = screens.service;
                // Loading requires the worker thread, a ready service and a non-empty app id. Each
                // check runs before loadApp, so a failed check means no load happens.
                service.scheduler().checkOnWorkerThread();
                service.verifyReady();
                String s = this.request.appId;
                Checks.ensureNotEmpty(s);
                service.loadApp(this.request);
                break;
            }
            default: {
                AppScreens screens = this.host;
                screens.service.ensureStarted();
                screens.service.applyRequest(this.request);
                break;
            }
        }
    }
}

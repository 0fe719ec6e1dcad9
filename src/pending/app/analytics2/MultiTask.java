/*
 * Callable that runs one of several unrelated jobs chosen by kind, with owner and arg cast to
 * whatever that kind needs. The jobs are: building a consent Bundle for an app (0); querying rows
 * by app id (1); fetching an app instance id when consent allows (2); deleting or sending cached
 * crash reports (3); opening a crash session (4); sending one crash report (5); and running a
 * detector on an input frame under a trace section (6). Any other kind inserts one record through
 * a DAO inside a transaction. Most kinds return the work's result directly, while kind 3 returns a
 * pending task.
 */
package app.analytics2;

import app.cart.ui.NoopTraceSection;
import app.cart.ui.TaskResults;
import app.cart.ui.TraceConfig;
import app.cart.ui.TraceSection;
import app.cart.ui.TraceSupport;

import app.session.MultiHandler;
import app.pipeline.AppHelper;
import app.fashion.model.FashionImageUrlFormat;
import data.fashion.BookDao;
import data.fashion.BookInsertAdapter;

import async.CompletionSource;
import async.PendingTask;
import checks.Checks;
import crashlog.CrashController;
import crashlog.CrashFileFilter;
import crashlog.DataCollectionGate;
import crashlog.ReportSender;
import crashreport.CrashReport;
import crashstore.ReportFiles;
import crashstore.ReportPersistence;
import detection.DetectorTask;
import lang.UnitValue;
import mlerrors.DetectionException;
import sqlite.SqlStatement;
import vision.InputFrame;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.internal.measurement.C1_2;
import com.google.android.gms.internal.measurement.n3_2;

import de.melrefen.inbound.database.MelrefenDatabase;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

public final class MultiTask implements Callable {
    public final Object owner;
    public final Object arg;
    public final int kind;
    
    /**
     * This constructor fixes kind 6 and stores the frame as owner and the task as arg, the reverse
     * of its parameter order. call() reads them back the same way.
     */
    public MultiTask(DetectorTask task, InputFrame frame) {
        this.kind = 6;
        this.arg = task;
        this.owner = frame;
    }
    
    public MultiTask(final Object owner, int kind, final Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }
    
    @Override
    public final Object call() throws DetectionException {
        // i is the loop index for kind 3 and the ad-personalization denied flag for kind 0. Both
        // depend on its start value of 0.
        int i = 0;
        PendingTask result = null;
        Bundle bundle = null;
        switch (this.kind) {
            case 0: {
                final AppScreens evalaunchappstate = (AppScreens) this.owner;
                evalaunchappstate.service.ensureStarted();
                AnalyticsService evalaunchapp = evalaunchappstate.service;
                final String appID = ((AppRequest) this.arg).appId;
                evalaunchapp.scheduler().checkOnWorkerThread();
                evalaunchapp.verifyReady();
                n3_2.a();
                final ConfigStore configStore = evalaunchapp.configStore;
                AnalyticsService.checkComponent(configStore);
                // With no stored config for the app, bundle stays null and a UserInfo wrapping
                // null is returned.
                if (configStore.findConfig(appID) != null) {
                    bundle = new Bundle();
                    final ConsentSettings consentStfate = evalaunchapp.getConsent(appID);
                    Bundle consent = new Bundle();
                    // The first pass copies stored consent. Each type with a non-null value
                    // becomes granted or denied under its key, and unset types are left out.
                    final Iterator iterator = consentStfate.states.entrySet().iterator();
                    while (true) {
                        final boolean hasNext = iterator.hasNext();
                        String s2 = "denied";
                        if (!hasNext) {
                            break;
                        }
                        final Map.Entry entry = (Map.Entry) iterator.next();
                        final Boolean value = (Boolean) entry.getValue();
                        if (value != null) {
                            final String consentKey = ((ConsentType) entry.getKey()).key;
                            if (value) {
                                s2 = "granted";
                            }
                            consent.putString(consentKey, s2);
                        }
                    }
                    bundle.putAll(consent);
                    consent = new Bundle();
                    // Evaluated consent is merged after the stored values, so for a shared key its
                    // value replaces the stored one. is_dma_region and cps_display_str are added
                    // only when they are set.
                    final ConsentResult consent2 = evalaunchapp.evaluateConsent(appID, evalaunchapp.loadStoredConsent(appID), consentStfate, new MultiHandler(1));
                    final Iterator iterator2 = consent2.states.entrySet().iterator();
                    while (true) {
                        if (!iterator2.hasNext()) {
                            break;
                        }
                        final Map.Entry entry2 = (Map.Entry) iterator2.next();
                        final Boolean value = (Boolean) entry2.getValue();
                        if (value != null) {
                            consent.putString(((ConsentType) entry2.getKey()).key, value ? "granted" : "denied");
                        }
                    }
                    // The DMA flag is stored as the text true or false.
                    final Boolean c = consent2.isDmaRegion;
                    if (c != null) {
                        consent.putString("is_dma_region", c.toString());
                    }
                    final String d = consent2.displayString;
                    if (d != null) {
                        consent.putString("cps_display_str", d);
                    }
                    bundle.putAll(consent);
                    final RemoteStore events2 = evalaunchapp.remoteStore;
                    AnalyticsService.checkComponent(events2);
                    // ad_personalization is denied in three cases: the remote store marks the app
                    // non-personalized; the stored _npa attribute equals 1L; or there is no _npa
                    // and AD_PERSONALIZATION is not granted by default. For example, an _npa of 0
                    // gives granted even when the default denies it, because the default is then
                    // never checked.
                    if (!events2.isNonPersonalized(appID)) {
                        AnalyticsDatabase database = evalaunchapp.database;
                        AnalyticsService.checkComponent(database);
                        final FashionWriteBankAccountSerializer z2 = database.getUserAttribute(appID, "_npa");
                        if (z2 != null) {
                            if (z2.value.equals(1L)) {
                                i = 1;
                            }
                        }
                        else if (!configStore.isDefaultGranted(appID, ConsentType.AD_PERSONALIZATION)) {
                            i = 1;
                        }
                    }
                    else {
                        i = 1;
                    }
                    bundle.putString("ad_personalization", (i != 0) ? "denied" : "granted");

                }
                return new UserInfo(bundle);
            }
            case 1: {
                final AppScreens materialpostbyauthorstate = (AppScreens) this.owner;
                // Starts the service before reading its database, then returns the query result
                // for the app id in arg.
                materialpostbyauthorstate.service.ensureStarted();
                final AnalyticsDatabase database2 = materialpostbyauthorstate.service.database;
                AnalyticsService.checkComponent(database2);
                return database2.queryByAppId((String) this.arg);
            }
            case 2: {
                final AnalyticsService evalaunchapp2 = (AnalyticsService) this.owner;
                final AppRequest appinstanceidState = (AppRequest) this.arg;
                Checks.ensureNotNull(appinstanceidState.appId);
                // Both the stored consent for the app and the consent string carried by the
                // request must grant ANALYTICS_STORAGE. If either denies it, a verbose log is
                // written and null is returned instead of an id.
                if (evalaunchapp2.getConsent(appinstanceidState.appId).isGranted(ConsentType.ANALYTICS_STORAGE) && ConsentSettings.fromString(100, appinstanceidState.consentString).isGranted(ConsentType.ANALYTICS_STORAGE)) {
                    return evalaunchapp2.loadApp(appinstanceidState).getAppInstanceId();
                }
                evalaunchapp2.getLogger().verbose.log("Analytics storage consent denied. Returning null app instance id");
                return null;
            }
            case 3: {
                final C1_2 crashTask = (C1_2) this.owner;
                // arg false means delete. Session files matching the session filter go first, then
                // everything in the reports, priority and native report folders. After that,
                // unsentReports completes with null and an already completed task is returned.
                if (!(boolean) (Boolean) this.arg) {
                    // Log levels 2 and 3 are Android's VERBOSE and DEBUG. Each message is written
                    // only when its level is enabled for the tag.
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null);
                    }
                    final CrashController controller = (CrashController) crashTask.c;
                    final CrashFileFilter filter = CrashController.sessionFilter;
                    final List<File> sessionFiles = (List<File>) ReportFiles.toList(((File) controller.fileStore.directory).listFiles(filter));
                    final int size = sessionFiles.size();
                    while (i < size) {
                        sessionFiles.get(i).delete();
                        ++i;
                    }
                    final CrashController reportController = (CrashController) crashTask.c;
                    final ReportFiles files = ((ReportPersistence) reportController.reportManager.persistence).files;
                    ReportPersistence.deleteAll(ReportFiles.toList(((File) files.reportsDir).listFiles()));
                    ReportPersistence.deleteAll(ReportFiles.toList(((File) files.priorityReportsDir).listFiles()));
                    ReportPersistence.deleteAll(ReportFiles.toList(((File) files.nativeReportsDir).listFiles()));
                    reportController.unsentReports.complete(null);
                    result = TaskResults.completed(null);
                }
                else {
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null);
                    }
                    final boolean b3 = (boolean) this.arg;
                    final DataCollectionGate gate = ((CrashController) crashTask.c).dataCollection;
                    if (b3) {
                        ((CompletionSource) gate.grantSource).complete(null);
                        final ExecutorService executor = (ExecutorService) ((CrashController) crashTask.c).executors.background;
                        final AppHelper continuation = new AppHelper(24, this, executor, false);
                        result = ((PendingTask) crashTask.b).continueOn(executor, continuation);
                    }
                    else {
                        gate.getClass();
                        throw new IllegalStateException("An invalid data collection token was used.");
                    }
                }
                return result;
            }
            case 4: {
                // Opens a crash session for the string in arg with the flag false and returns
                // null.
                final CrashController controller = (CrashController) this.owner;
                CrashController.openSession(controller, (String) this.arg, Boolean.FALSE);
                return null;
            }
            case 5: {
                // The sender in owner sends the report in arg, and its result is returned
                // unchanged.
                return ReportSender.send((ReportSender) this.owner, (CrashReport) this.arg);
            }
            case 6: {
                final InputFrame frame = (InputFrame) this.owner;
                final DetectorTask task = (DetectorTask) this.arg;
                HashMap sections = TraceSection.sections;
                TraceSupport.ensureReady();
                int level = TraceConfig.level;
                TraceSupport.ensureReady();
                TraceSection trace;
                // parseBoolean("") is always false, so the no-op trace is used
                if (!Boolean.parseBoolean("")) {
                    trace = NoopTraceSection.INSTANCE;
                }
                else {
                    HashMap registry = TraceSection.sections;
                    // Trace sections are created once per name and cached in the shared map, so
                    // later runs reuse the same section.
                    if (registry.get("detectorTaskWithResource#run") == null) {
                        registry.put("detectorTaskWithResource#run", new TraceSection("detectorTaskWithResource#run"));
                    }
                    trace = (TraceSection) registry.get("detectorTaskWithResource#run");
                }
                trace.start();

                Object detected;
                // The trace is closed on both paths. If close fails after process has thrown, the
                // close error is attached as suppressed and the original error is rethrown.
                try {
                    detected = task.detector.process(frame);
                }
                catch (Throwable t) {
                    try {
                        trace.close();
                    }
                    catch (Throwable closeError) {
                        t.addSuppressed(closeError);
                    }
                    throw t;
                }
                trace.close();
                return detected;

            }
            default: {
                final BookDao dao = (BookDao) this.owner;
                final MelrefenDatabase database = dao.database;
                // The insert runs inside a transaction. The statement is released in a finally
                // block, markSuccessful is reached only when bind and execute did not throw, and
                // closeTransaction runs whether or not the insert succeeded.
                database.openTransaction();
                try {
                    final BookInsertAdapter adapter = dao.insertAdapter;
                    final FashionImageUrlFormat imageUrlFormat = (FashionImageUrlFormat) this.arg;
                    SqlStatement openedWriteDb = adapter.acquire();

                    try {
                        adapter.bind(openedWriteDb, imageUrlFormat);
                        openedWriteDb.execute();
                    } finally {
                        adapter.release(openedWriteDb);
                    }
                    database.markSuccessful();
                    // UnitValue.INSTANCE reports completion with no payload.
                    return UnitValue.INSTANCE;
                }                        finally {
                    database.closeTransaction();
                }

            }
        }

    }
}

/*
 * Runs the background job selected by taskType, with its inputs carried untyped in the slots
 * first, second and third, whose meaning changes from case to case. The jobs attach system details
 * to a pipeline event, save default event parameters to the local database, set or clear user and
 * conditional properties, filter and rule-evaluate logged events, fetch a URL, fetch the app
 * instance id, forward default parameters to the service, finish an upload job, pace crash report
 * sends and post a background call's result to a handler. The URL fetch reports back through
 * postResult, which posts a FetchResultTask to the fetcher's scheduler. Any throwable that escapes
 * a case is rethrown unchanged through sneakyThrow.
 */
package app.cart.ui;

import android.app.Service;
import android.app.job.JobParameters;
import android.content.ContentValues;
import android.content.res.Resources;
import android.database.sqlite.SQLiteException;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.LocaleList;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import app.analytics.AppInfo;
import app.analytics.ConditionalProperty;
import app.analytics.ConfigStore;
import app.analytics2.ConsentType;
import app.analytics2.EventLogger;
import app.analytics.EventNames;
import app.analytics.EventParams;
import app.analytics.FetchResultTask;
import app.analytics.HttpFetcher;
import app.analytics.LogChannel;
import app.analytics.LoggedEvent;
import app.analytics.MeasurementBinder;
import app.analytics.MeasurementEngine;
import app.analytics.MeasurementHost;
import app.analytics.MeasurementService;
import app.analytics.MeasurementStore;
import app.analytics.MeasurementUtils;
import app.analytics.ParamValidator;
import app.analytics.SafeId;
import app.analytics.Scheduler;
import app.analytics.ServiceConnector;
import app.analytics.UploadJobHost;
import app.analytics.UserProperty;
import app.async.BackgroundCall;
import app.callbacks.ResultCallback;
import app.checks.Checks;
import app.crash.model.CrashReport;
import app.crash.send.ReportQueue;
import app.dispatch.CallbackTask;
import app.format.TextMatcher;
import app.session.MultiHandler;
import app.jobs.JobCallback;
import app.locale.LocaleListSource;
import app.locale.LocaleListWrapper;
import app.logging.SystemInfo;
import app.mapping.CartSummaryMapper;
import app.pipeline.AppHelper;
import app.tasks.TaskCompletion;
import app.text.TextSupport;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class MeasurementTask
implements Runnable {
    /** Selects which job {@link #run()} performs. */
    public final int taskType;
    /**
     * Untyped input slots; each case of run casts them to the types it expects, so a task built
     * with the wrong slot contents fails with a ClassCastException when it runs.
     */
    public Object first;
    public Object second;
    public Object third;

    /**
     * The slots stay null until they are assigned directly, and every case of run reads at least
     * one of them.
     */
    public MeasurementTask(int taskType) {
        this.taskType = taskType;
    }

    /**
     * General form for task types without a dedicated constructor; the slot contents must match
     * what the chosen case of run casts them to.
     */
    public MeasurementTask(Object first, Object second, Object third, int taskType) {
        this.taskType = taskType;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Builds task type 0: the name goes in first, the reporter in second and the event in third,
     * matching the casts in run.
     */
    public MeasurementTask(EventReporter reporter, AppHelper event, String name) {
        this.taskType = 0;
        this.second = reporter;
        this.third = event;
        this.first = name;
    }

    /**
     * Builds task type 6; the name is only checked to be non-empty and is not stored, while the
     * URL and handler fill second and third.
     */
    public MeasurementTask(HttpFetcher fetcher, String name, URL url, MultiHandler handler) {
        this.taskType = 6;
        this.first = fetcher;
        Checks.checkNotEmpty(name);
        this.second = url;
        this.third = handler;
    }

    /**
     * Builds task type 3 with the app id in first, the event in second and the binder in third.
     */
    public MeasurementTask(MeasurementBinder binder, LoggedEvent event, String appId) {
        this.taskType = 3;
        this.third = binder;
        this.second = event;
        this.first = appId;
    }

    @Override
    public final void run() {
        // The whole switch sits in one try, so checked exceptions, such as the rethrows in cases 6
        // and 7, can leave run without being declared.
        try {
            switch (this.taskType) {
                // Case 0 fills a SystemInfo with app, locale and instance details, attaches it to
                // the event in third and sends it through the reporter in second.
                case 0: {
                    EventReporter reporter = (EventReporter) second;
                    AppHelper event = (AppHelper) third;
                    // The mapper is marked with the input-image construction stage before the
                    // event is sent.
                    PipelineEvent eventType = PipelineEvent.INPUT_IMAGE_CONSTRUCTION;
                    String name = (String) first;
                    CartSummaryMapper mapper = (CartSummaryMapper) event.mapper;
                    mapper.eventType = eventType;
                    SourceInfo source = (SourceInfo) mapper.source;
                    String detail;
                    // A missing source and a null or empty label both fall back to "NA".
                    if (source != null) {
                        int version = SdkConstants.version;
                        detail = source.label;
                        if (detail == null || detail.isEmpty()) {
                            detail = "NA";
                        }
                    } else {
                        detail = "NA";
                    }
                    SystemInfo info = new SystemInfo();
                    info.appId = reporter.appId;
                    info.appVersion = reporter.appVersion;
                    CompactList languages;
                    // The language list is built once and then shared through a static field;
                    // locking on the EventReporter class stops two tasks from building it at once
                    // and makes the cached value visible to later readers.
                    synchronized (EventReporter.class) {
                        languages = EventReporter.cachedLanguages;
                        if (languages == null) {
                            // Collect the system locales as language tags, growing the array as needed.
                            LocaleList locales = Resources.getSystem().getConfiguration().getLocales();
                            LocaleListWrapper wrapper = new LocaleListWrapper(new LocaleListSource(locales));
                            Object[] tags = new Object[4];
                            int count = 0;
                            int index = 0;
                            // Each locale in the system list becomes its BCP 47 language tag, kept
                            // in the list's order.
                            while (index < wrapper.size()) {
                                Locale locale = wrapper.get(index);
                                TextMatcher matcher = TextSupport.DEFAULT;
                                String tag = locale.toLanguageTag();
                                int needed = count + 1;
                                int capacity = tags.length;
                                if (capacity < needed) {
                                    // Grows by half plus one: a full array of 4 becomes 7, then
                                    // 11, then 17.
                                    int grown = capacity + (capacity >> 1) + 1;
                                    // If the half-step growth is still too small, the size falls
                                    // back to twice the highest set bit of count.
                                    if (grown < needed) {
                                        int highestOneBit = Integer.highestOneBit(count);
                                        grown = highestOneBit + highestOneBit;
                                    }
                                    // A negative size means the int arithmetic overflowed, so the
                                    // capacity is clamped to Integer.MAX_VALUE.
                                    if (grown < 0) {
                                        grown = Integer.MAX_VALUE;
                                    }
                                    tags = Arrays.copyOf(tags, grown);
                                }
                                tags[count] = tag;
                                index++;
                                count = needed;
                            }
                            ListCursor cursor = ListSupport.EMPTY_CURSOR;
                            // An empty locale list maps to the shared empty CompactList instead of
                            // a new instance.
                            languages = count == 0 ? CompactList.EMPTY : new CompactList(count, tags);
                            EventReporter.cachedLanguages = languages;
                        }
                    }
                    info.languages = languages;
                    info.enabled = Boolean.TRUE;
                    info.detail = detail;
                    info.name = name;
                    // A configured instance id takes precedence; otherwise the id provider is
                    // asked for one.
                    info.instanceId = reporter.configuredId.isPresent() ? (String) reporter.configuredId.get() : reporter.idProvider.resolve();
                    info.platform = 10;
                    info.sdkVersion = reporter.sdkVersion;
                    // The filled SystemInfo travels on the event as its extra payload when the
                    // transport sends it.
                    event.extra = info;
                    reporter.transport.send(event);
                    return;
                }
                case 1: {
                    // Case 1 saves default event parameters for the app id in first, taken from
                    // the Bundle in third, through the store owned by the binder in second; the
                    // readiness and worker-thread checks are passed before any work is done.
                    MeasurementStore store = ((MeasurementBinder) second).engine.store;
                    MeasurementEngine.ensureReady(store);
                    store.checkOnWorker();
                    store.checkReady();
                    String appId = (String) first;
                    Checks.checkNotEmpty(appId);
                    Checks.checkNotEmpty("dep");
                    TextUtils.isEmpty("");
                    Bundle rawParams = (Bundle) third;
                    MeasurementHost host = (MeasurementHost) store.host;
                    EventParams params;
                    if (rawParams != null && !rawParams.isEmpty()) {
                        // Works on a copy, so the caller's Bundle keeps its entries while invalid
                        // ones are removed here.
                        Bundle bundle = new Bundle(rawParams);
                        Iterator<String> iterator = bundle.keySet().iterator();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            // Null keys are logged and dropped; removal goes through the iterator
                            // so the key set can change during the loop.
                            if (key == null) {
                                EventLogger logger = host.logger;
                                MeasurementHost.checkInitialized(logger);
                                logger.error.message("Param name can't be null");
                                iterator.remove();
                                continue;
                            }
                            ParamValidator validator = host.validator;
                            MeasurementHost.checkActive(validator);
                            Object value = validator.normalize(key, bundle.get(key));
                            // A value that the validator normalizes to null is dropped, with a
                            // warning naming the formatted parameter.
                            if (value == null) {
                                EventLogger logger = host.logger;
                                MeasurementHost.checkInitialized(logger);
                                String paramName = host.nameFormatter.formatParam(key);
                                logger.warn.messageWithValue("Param value can't be null", paramName);
                                iterator.remove();
                                continue;
                            }
                            ParamValidator putValidator = host.validator;
                            MeasurementHost.checkActive(putValidator);
                            // The normalized value is written back into the copy through the
                            // validator.
                            putValidator.putParam(bundle, key, value);
                        }
                        params = new EventParams(bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        params = new EventParams(bundle);
                    }
                    MeasurementUtils utils = store.utils();
                    com.google.android.gms.internal.measurement.Y0_2 builder = com.google.android.gms.internal.measurement.Z0_2.B();
                    builder.c();
                    com.google.android.gms.internal.measurement.Z0_2.y(0L,
                            (com.google.android.gms.internal.measurement.Z0_2) builder.b);
                    BaseBundle paramBundle = params.bundle;
                    // Each remaining parameter becomes one entry in the serialized message; null
                    // values were already filtered out, and checkNotNull enforces that.
                    for (String key : paramBundle.keySet()) {
                        com.google.android.gms.internal.measurement.b1_2 paramBuilder = com.google.android.gms.internal.measurement.c1_2.C();
                        paramBuilder.f(key);
                        Object value = paramBundle.get(key);
                        Checks.checkNotNull(value);
                        utils.setValue(paramBuilder, value);
                        builder.e(paramBuilder);
                    }
                    // These serialized bytes are stored in the parameters column, and their length
                    // is logged.
                    byte[] data = ((com.google.android.gms.internal.measurement.Z0_2) builder.a()).c();
                    EventLogger logger = store.logger();
                    String label = host.nameFormatter.formatName(appId);
                    Integer size = data.length;
                    logger.verbose.messageWithValues(label, size, "Saving default event parameters, appId, data size");
                    ContentValues values = new ContentValues();
                    values.put("app_id", appId);
                    values.put("parameters", data);
                    try {
                        // Conflict mode 5 is SQLiteDatabase.CONFLICT_REPLACE, so a row that
                        // clashes on a unique key is replaced; a -1 result and an SQLiteException
                        // are both logged rather than thrown.
                        if (store.database().insertWithOnConflict("default_event_params", null, values, 5) == -1L) {
                            store.logger().error.messageWithValue("Failed to insert default event parameters (got -1). appId", EventLogger.safeId(appId));
                        }
                    } catch (SQLiteException exception) {
                        EventLogger errorLogger = store.logger();
                        SafeId safeId = EventLogger.safeId(appId);
                        errorLogger.error.messageWithValues(safeId, exception, "Error storing default event parameters. appId");
                    }
                    return;
                }
                case 2: {
                    // Case 2 applies the conditional property in second for the app in third on
                    // the binder's engine, which must be on its worker thread: a null property
                    // value clears it, and any other value sets it.
                    MeasurementBinder binder = (MeasurementBinder) first;
                    binder.engine.checkWorkerThread();
                    ConditionalProperty property = (ConditionalProperty) second;
                    Object value = property.userProperty.value();
                    AppInfo app = (AppInfo) third;
                    if (value == null) {
                        binder.engine.clearConditionalProperty(property, app);
                    } else {
                        binder.engine.setConditionalProperty(property, app);
                    }
                    return;
                }
                case 3: {
                    // Case 3 logs the event in second under the app id in first, on the engine's
                    // worker thread.
                    MeasurementBinder binder = (MeasurementBinder) third;
                    binder.engine.checkWorkerThread();
                    binder.engine.logEventForApp((LoggedEvent) second, (String) first);
                    return;
                }
                case 4: {
                    // Case 4 passes the event in second for the app in third to
                    // binder.dispatchEvent, possibly renamed, edited or joined by created events
                    // from a per-package rule evaluator.
                    MeasurementBinder binder = (MeasurementBinder) first;
                    LoggedEvent event = (LoggedEvent) second;
                    boolean isCampaign = "_cmp".equals(event.name);
                    MeasurementEngine engine = binder.engine;
                    if (isCampaign) {
                        EventParams params = event.params;
                        if (params != null) {
                            BaseBundle bundle = params.bundle;
                            if (bundle.size() != 0) {
                                String campaignSource = bundle.getString("_cis");
                                // A campaign event whose _cis source is a referrer broadcast or
                                // the referrer API is renamed to _cmpx with the same params,
                                // origin and timestamp, and later steps see only the new name; for
                                // example, a _cmp event with _cis "referrer API" leaves this block
                                // as _cmpx.
                                if ("referrer broadcast".equals(campaignSource) || "referrer API".equals(campaignSource)) {
                                    EventLogger logger = engine.logger();
                                    String description = event.toString();
                                    logger.debug.messageWithValue("Event has been filtered ", description);
                                    String origin = event.origin;
                                    long timestamp = event.timestamp;
                                    EventParams originalParams = event.params;
                                    event = new LoggedEvent("_cmpx", originalParams, origin, timestamp);
                                }
                            }
                        }
                    }
                    String eventName = event.name;
                    ConfigStore configs = engine.configs;
                    MeasurementUtils utils = engine.utils;
                    MeasurementEngine.ensureReady(configs);
                    AppInfo app = (AppInfo) third;
                    String packageName = app.packageName;
                    // Without a package name, or without a stored config for it that passes the
                    // check, the event is dispatched unchanged at the end.
                    if (!TextUtils.isEmpty(packageName)) {
                        com.google.android.gms.internal.measurement.M0_2 config = (com.google.android.gms.internal.measurement.M0_2) configs.eesConfigs.get(packageName);
                        if (config != null && config.o() != 0) {
                            LogChannel verbose = engine.logger().verbose;
                            String configPackage = app.packageName;
                            verbose.messageWithValue("EES config found for", configPackage);
                            ConfigStore cacheOwner = engine.configs;
                            MeasurementEngine.ensureReady(cacheOwner);
                            com.google.android.gms.internal.measurement.w_2 evaluator = null;
                            if (!TextUtils.isEmpty(configPackage)) {
                                evaluator = (com.google.android.gms.internal.measurement.w_2) cacheOwner.eesCache.lookup(configPackage);
                            }
                            // A config with no evaluator loaded in the cache also sends the event
                            // out unchanged.
                            if (evaluator == null) {
                                engine.logger().verbose.messageWithValue("EES not loaded for", configPackage);
                                binder.dispatchEvent(event, app);
                                return;
                            }
                            boolean applied = false;
                            try {
                                MeasurementEngine.ensureReady(utils);
                                HashMap map = MeasurementUtils.toMap(event.params.toBundle(), true);
                                // The evaluator sees the public form of the event name when a
                                // translation exists, and otherwise the internal name as it is.
                                String translated = EventNames.translate(eventName, EventNames.INTERNAL, EventNames.PUBLIC);
                                String evaluatedName = translated == null ? eventName : translated;
                                applied = evaluator.b(new com.google.android.gms.internal.measurement.d_2(evaluatedName, event.timestamp, map));
                            } catch (com.google.android.gms.internal.measurement.J_2 exception) {
                                EventLogger logger = engine.logger();
                                String appId = app.appId;
                                logger.error.messageWithValues(appId, eventName, "EES error. appId, eventName");
                            }
                            if (!applied) {
                                engine.logger().verbose.messageWithValue("EES was not applied to event", eventName);
                                binder.dispatchEvent(event, app);
                                return;
                            }
                            com.google.android.gms.internal.measurement.c_2 state = evaluator.c;
                            // When the evaluator reports no change, the original event is
                            // dispatched; otherwise the edited event is rebuilt from the
                            // evaluator's state and dispatched in its place.
                            boolean unchanged = state.b.equals(state.a);
                            com.google.android.gms.internal.measurement.c_2 result = evaluator.c;
                            if (!unchanged) {
                                engine.logger().verbose.messageWithValue("EES edited event", eventName);
                                MeasurementEngine.ensureReady(utils);
                                binder.dispatchEvent(MeasurementUtils.toEvent(result.b), app);
                            } else {
                                binder.dispatchEvent(event, app);
                            }
                            // Events the evaluator created are dispatched after the main one, in
                            // list order, each as a separate event.
                            if (!evaluator.c.c.isEmpty()) {
                                for (com.google.android.gms.internal.measurement.d_2 created : (ArrayList<com.google.android.gms.internal.measurement.d_2>) result.c) {
                                    EventLogger logger = engine.logger();
                                    String createdName = created.a;
                                    logger.verbose.messageWithValue("EES logging created event", createdName);
                                    MeasurementEngine.ensureReady(utils);
                                    binder.dispatchEvent(MeasurementUtils.toEvent(created), app);
                                }
                            }
                            return;
                        }
                    }
                    binder.dispatchEvent(event, app);
                    return;
                }
                case 5: {
                    // Case 5 sets the user property in second for the app in third, or clears it
                    // by name when its value is null, on the engine's worker thread.
                    MeasurementBinder binder = (MeasurementBinder) first;
                    binder.engine.checkWorkerThread();
                    UserProperty property = (UserProperty) second;
                    Object value = property.value();
                    AppInfo app = (AppInfo) third;
                    if (value == null) {
                        binder.engine.clearUserProperty(property.name, app);
                    } else {
                        binder.engine.setUserProperty(property, app);
                    }
                    return;
                }
                case 6: {
                    // Fetches the URL and hands code, headers and body (or the error) to postResult.
                    Scheduler scheduler = ((MeasurementHost) ((HttpFetcher) first).host).scheduler;
                    MeasurementHost.checkInitialized(scheduler);
                    // The fetch must not run on the measurement worker thread, because it blocks
                    // for up to the timeouts set below.
                    scheduler.checkOffWorker();
                    Map<String, List<String>> headers = null;
                    int responseCode = 0;
                    HttpURLConnection connection = null;
                    byte[] body;
                    try {
                        URL url = (URL) second;
                        synchronized (com.google.android.gms.internal.measurement.O_2.class) {}
                        URLConnection opened = url.openConnection();
                        // A non-HTTP URL, such as a file: URL, yields a plain URLConnection and is
                        // reported as an IOException.
                        if (!(opened instanceof HttpURLConnection)) {
                            throw new IOException("Failed to obtain HTTP connection");
                        }
                        connection = (HttpURLConnection) opened;
                        connection.setDefaultUseCaches(false);
                        // Connecting waits up to 60 s and reading up to 61 s; redirects are not
                        // followed, so a 3xx code and its headers reach postResult as they are.
                        connection.setConnectTimeout(60000);
                        connection.setReadTimeout(61000);
                        connection.setInstanceFollowRedirects(false);
                        connection.setDoInput(true);
                        // responseCode stays 0 if the request fails before a status is read, and
                        // headers stay null if it fails before they are read.
                        responseCode = connection.getResponseCode();
                        headers = connection.getHeaderFields();
                        body = HttpFetcher.readBody(connection);
                    } catch (IOException exception) {
                        // Every path disconnects before posting, and each path posts once: an
                        // IOException posts the error with no body, and any other throwable posts
                        // no error and no body and is then rethrown.
                        if (connection != null) {
                            connection.disconnect();
                        }
                        postResult(responseCode, exception, null, headers);
                        return;
                    } catch (Throwable throwable) {
                        if (connection != null) {
                            connection.disconnect();
                        }
                        postResult(responseCode, null, null, headers);
                        throw throwable;
                    }
                    connection.disconnect();
                    postResult(responseCode, null, body, headers);
                    return;
                }
                case 7: {
                    // Case 7 fetches the app instance id for the app in second from the service
                    // held by the connector in first, and sends the result, possibly null, to the
                    // receiver in third.
                    AppInfo app = (AppInfo) second;
                    com.google.android.gms.internal.measurement.T_2 receiver = (com.google.android.gms.internal.measurement.T_2) third;
                    ServiceConnector connector = (ServiceConnector) first;
                    String instanceId = null;
                    try {
                        try {
                            // Without analytics storage consent, the stored instance id is cleared
                            // in both identity and prefs, and null is sent.
                            if (connector.prefs().consent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                                MeasurementService service = connector.service;
                                if (service == null) {
                                    connector.logger().error.message("Failed to get app instance id");
                                } else {
                                    instanceId = service.fetchInstanceId(app);
                                    // A fetched id is stored in memory and in prefs; a null reply
                                    // leaves both as they were, but the refresh is still
                                    // scheduled.
                                    if (instanceId != null) {
                                        connector.identity().setInstanceId(instanceId);
                                        connector.prefs().instanceIdPref.set(instanceId);
                                    }
                                    connector.scheduleRefresh();
                                }
                            } else {
                                connector.logger().info.message("Analytics storage consent denied; will not get app instance id");
                                connector.identity().setInstanceId(null);
                                connector.prefs().instanceIdPref.set(null);
                            }
                        } catch (RemoteException exception) {
                            connector.logger().error.messageWithValue("Failed to get app instance id", exception);
                        }
                    } catch (Throwable throwable) {
                        connector.results().sendString(instanceId, receiver);
                        throw throwable;
                    }
                    connector.results().sendString(instanceId, receiver);
                    return;
                }
                case 8: {
                    // Case 8 is the blocking variant: the fetched id goes into the AtomicReference
                    // in second, which a caller may be waiting on.
                    AtomicReference result = (AtomicReference) second;
                    // Holding the reference's monitor is required for the notify in the finally
                    // block, and that finally runs on every exit, including the early returns, so
                    // a waiter is woken either way.
                    synchronized (result) {
                        try {
                            // With consent, the fetched id, possibly null, is placed in the
                            // reference; without consent, the reference and both stored ids are
                            // set to null.
                            if (((ServiceConnector) first).prefs().consent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                                ServiceConnector connector = (ServiceConnector) first;
                                MeasurementService service = connector.service;
                                // With no service, the reference keeps its previous value and only
                                // the failure is logged.
                                if (service == null) {
                                    connector.logger().error.message("Failed to get app instance id");
                                    return;
                                }
                                AppInfo app = (AppInfo) third;
                                ((AtomicReference) second).set(service.fetchInstanceId(app));
                                String instanceId = (String) ((AtomicReference) second).get();
                                if (instanceId != null) {
                                    ((ServiceConnector) first).identity().setInstanceId(instanceId);
                                    ((ServiceConnector) first).prefs().instanceIdPref.set(instanceId);
                                }
                                ((ServiceConnector) first).scheduleRefresh();
                                return;
                            }
                            ((ServiceConnector) first).logger().info
                                    .message("Analytics storage consent denied; will not get app instance id");
                            ((ServiceConnector) first).identity().setInstanceId(null);
                            ((ServiceConnector) first).prefs().instanceIdPref.set(null);
                            ((AtomicReference) second).set(null);
                        } catch (RemoteException exception) {
                            ((ServiceConnector) first).logger().error.messageWithValue("Failed to get app instance id", exception);
                        } finally {
                            ((AtomicReference) second).notify();
                        }
                    }
                    return;
                }
                case 9: {
                    // Case 9 forwards the default-parameter Bundle in third for the app in second
                    // to the service; a missing service or a RemoteException is only logged.
                    AppInfo app = (AppInfo) second;
                    ServiceConnector connector = (ServiceConnector) first;
                    MeasurementService service = connector.service;
                    if (service == null) {
                        connector.logger().error.message("Failed to send default event parameters to service");
                    } else {
                        try {
                            service.sendDefaultParams(app, (Bundle) third);
                        } catch (RemoteException exception) {
                            connector.logger().error.messageWithValue("Failed to send default event parameters to service", exception);
                        }
                    }
                    return;
                }
                case 10: {
                    // Case 10 logs that the last upload request was processed and finishes the
                    // JobParameters in first on the job service held by the callback in second.
                    JobCallback callback = (JobCallback) second;
                    ((EventLogger) third).verbose.message("AppMeasurementJobService processed last upload request.");
                    ((UploadJobHost) (Service) callback.service).finishJob((JobParameters) first);
                    return;
                }
                case 11: {
                    // Case 11 sends the crash report in second through the queue in first, resets
                    // its attempt counter, then sleeps for a backoff delay so the next send is
                    // paced.
                    Object[] formatArgs = new Object[1];
                    ReportQueue queue = (ReportQueue) first;
                    CrashReport report = (CrashReport) second;
                    queue.send(report, (TaskCompletion) third);
                    ((AtomicInteger) queue.state.attempts).set(0);
                    // Back off exponentially, capped at one hour.
                    double interval = 60000.0 / queue.rate;
                    // The base interval is one minute divided by the queue rate, in milliseconds;
                    // for example, rate 1, backoffBase 2 and exponent 3 give 60000 * 2^3 = 480000
                    // ms, logged as 480.00 s.
                    double exponent = queue.backoffExponent();
                    double delay = Math.min(3.6E06, Math.pow(queue.backoffBase, exponent) * interval);
                    StringBuilder builder = new StringBuilder("Delay for: ");
                    Locale locale = Locale.US;
                    formatArgs[0] = delay / 1000.0;
                    // Locale.US keeps a decimal point in the logged seconds regardless of the
                    // device locale.
                    String message = builder.append(String.format(locale, "%.2f", formatArgs)).append(" s for report: ")
                            .append(report.id).toString();
                    // Level 3 is Log.DEBUG, so the message is built every time but written only
                    // when debug logging is enabled for that tag.
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", message, null);
                    }
                    try {
                        // An interrupt ends the wait early, and the task then returns normally.
                        Thread.sleep((long) delay);
                    } catch (InterruptedException exception) {}
                    return;
                }
                default: {
                    // Any other taskType runs the BackgroundCall in second; an Exception leaves
                    // the value null, and the value is still posted to the handler in first inside
                    // a CallbackTask for the callback in third.
                    Object value = null;
                    try {
                        value = ((BackgroundCall) second).call();
                    } catch (Exception exception) {}
                    ResultCallback callback = (ResultCallback) third;
                    CallbackTask task = new CallbackTask(callback, 23, value);
                    ((Handler) first).post(task);
                    return;
                }
            }
        } catch (Throwable undeclared) {
            // sneakyThrow never returns; the throw in front of it only gives the catch a
            // terminating statement, while the original throwable, checked or not, propagates
            // unchanged.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Reports the fetch outcome as a FetchResultTask that points back at this task, posted through
     * the fetcher's scheduler so it is handled there rather than inline.
     */
    public void postResult(int code, IOException error, byte[] body, Map headers) {
        Scheduler scheduler = ((HttpFetcher) first).scheduler();
        FetchResultTask task = new FetchResultTask(0);
        task.owner = this;
        task.code = code;
        task.error = error;
        task.body = body;
        scheduler.post(task);
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so nothing is checked at runtime and the throwable leaves as
        // its own type.
        throw (T) thrown;
    }
}

/*
 * Sends reports through an event transport at highest priority and keeps a level that rises while
 * the bounded queue stays full and drains otherwise. The constructor derives the queue size and
 * interval from the config. sendReport hands each report to a ReportCallback, flagged by whether
 * it was sent within two seconds of construction.
 */
package reporting;

import V4.Priority;

import W5.UserInfo;

import Z6.RateLimitConfig;

import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.internal.measurement.C1_2;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import S6.BankTransferPayout;

import V4.TransportEvent;

public final class RateLimitedSender {
    public final double maxCapacity;

    public final double leakRate;

    public final long intervalMillis;

    public final Y4.EventTransport transport;

    public final C1_2 clock;

    public final long startTime;

    public final ArrayBlockingQueue queue;

    public final ThreadPoolExecutor executor;

    public RateLimitedSender(Y4.EventTransport transport, RateLimitConfig rateLimitConfig, C1_2 clock) {
        double d = rateLimitConfig.capacity;
        // Seconds are converted to milliseconds. The result must be nonzero, because currentLevel
        // divides by it.
        long j = rateLimitConfig.intervalSeconds * 1000L;
        this.maxCapacity = d;
        this.leakRate = rateLimitConfig.rate;
        this.intervalMillis = j;
        this.transport = transport;
        this.clock = clock;
        startTime = SystemClock.elapsedRealtime();
        // Capacity is truncated, so 2.9 gives a queue of 2. ArrayBlockingQueue rejects a size
        // below 1 with IllegalArgumentException.
        queueSize = (int)d;
        queue = new ArrayBlockingQueue<>(queueSize);
        // One worker thread whose pending tasks sit in this same queue, which is the queue
        // currentLevel checks for fullness.
        executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, queue);
        level = 0;
        lastUpdate = 0L;
    }

    public int level;

    /**
     * 获取当前水位
     */
    public final int currentLevel() {
        if (lastUpdate == 0L) lastUpdate = System.currentTimeMillis();
        // Counts whole intervals since the last change. For example, 3500 ms with a 1000 ms
        // interval gives 3, so a level of 5 drains to 2, and a full queue would instead raise it
        // to 8, capped at 100.
        int elapsed = (int) ((System.currentTimeMillis() - lastUpdate) / intervalMillis);
        int newLevel;
        if (queue.size() == queueSize) {
            // 如果队列满了，假定溢出更多的水
            newLevel = Math.min(100, level + elapsed);
        } else {
            // 漏出更多的水
            newLevel = Math.max(0, level - elapsed);
        }
        // lastUpdate moves only when the level changes, so time during which the level stays put
        // keeps counting toward later steps.
        if (level != newLevel) {
            level = newLevel;
            lastUpdate = System.currentTimeMillis();
        }
        return newLevel;
    }
    public long lastUpdate;

    public final int queueSize;



    public final void sendReport(final BankTransferPayout sbpoReport, final UserInfo datum) {
        final String message = "Sending report through Google DataTransport: " + sbpoReport.id;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        // True within 2000 ms of construction; ReportCallback then waits on a helper thread before
        // delivering the result.
        final boolean nauseatingWidget = elapsedRealtime - startTime < 2000L;
        final TransportEvent transportEvent = new TransportEvent(sbpoReport.payload, Priority.HIGHEST, null);
        final ReportCallback reportCallback = new ReportCallback(this, datum, nauseatingWidget, sbpoReport);
        transport.send(transportEvent, reportCallback);
    }
}

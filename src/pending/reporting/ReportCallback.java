/*
 * Handles completion of one transport send. On failure it passes the exception to the UserInfo
 * through setException; on success it may first wait on a helper thread, then passes the report to
 * setResult.
 */
package reporting;

import S6.BankTransferPayout;

import V4.CompletionListener;

import W5.UserInfo;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import S6.ExecutorHolder;

import D.LambdaRunnable;

public final class ReportCallback implements CompletionListener {

   
    public final BankTransferPayout report;
    public final RateLimitedSender sender;
    public final UserInfo callback;
	public final boolean recent;

	public ReportCallback(RateLimitedSender sendAgent, UserInfo datum, boolean nauseatingWidget, BankTransferPayout sbpoReport) {
		this.sender = sendAgent;
		this.callback = datum;
		this.recent = nauseatingWidget;
		this.report = sbpoReport;
	}

    @Override
    public final void onComplete(Exception exportException) {

		RateLimitedSender sender = this.sender;

		if (exportException != null) {
			callback.setException(exportException);
		} else {
			// Only reports flagged recent start the helper thread and wait on its latch; the rest
			// go straight to setResult.
			if (recent) {
				CountDownLatch latch = new CountDownLatch(1);
				new Thread(new LambdaRunnable(sender, 27, latch)).start();
				ExecutorService executor = ExecutorHolder.executor;
				// wait up to two seconds for the latch, restoring the interrupt flag afterwards
				boolean interrupted = false;
				try {
					long remaining = TimeUnit.SECONDS.toNanos(2L);
					long end = System.nanoTime() + remaining;
					while (true) {
						try {
							latch.await(remaining, TimeUnit.NANOSECONDS);
							break;
						} catch (InterruptedException e) {
							interrupted = true;
							// After an interrupt, the wait resumes with the time left until the
							// original two-second deadline. A timeout also ends the loop, because
							// await returns rather than throws.
							remaining = end - System.nanoTime();
						}
					}
				} finally {
					if (interrupted) {
						Thread.currentThread().interrupt();
					}
				}
			}
			// Runs whether the latch counted down or the wait timed out.
			callback.setResult(report);
		}
    }
}

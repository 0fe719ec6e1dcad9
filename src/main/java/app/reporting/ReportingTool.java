/*
 * Enumerates three reporting tools; ReportingContinuation holds one in its tool field.
 */
package app.reporting;

public enum ReportingTool {
    CRASHLYTICS,
    PERFORMANCE,
    MATT_SAYS_HI
}

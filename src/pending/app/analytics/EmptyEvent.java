/*
 * Memberless AnalyticsEvent marker, shared through INSTANCE.
 */
package app.analytics;

import app.connector.AnalyticsEvent;

public final class EmptyEvent implements AnalyticsEvent {
    public static final EmptyEvent INSTANCE = new EmptyEvent();
}

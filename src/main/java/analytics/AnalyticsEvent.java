/*
 * Base for events carrying a category string and a label string, both fixed at construction.
 */
package analytics;

public abstract class AnalyticsEvent {
    public final String category;
    public final String label;

    public AnalyticsEvent(String category, String label) {
        this.category = category;
        this.label = label;
    }
}

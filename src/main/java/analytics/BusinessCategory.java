/*
 * Two business categories, each holding its lowercase string value.
 */
package analytics;

public enum BusinessCategory {
    Media("media"),
    Fashion("fashion");

    public final String value;

    BusinessCategory(String name) {
        value = name;
    }
}

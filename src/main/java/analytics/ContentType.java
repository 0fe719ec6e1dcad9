/*
 * Content categories with string values; Both joins media and fashion with a pipe.
 */
package analytics;

public enum ContentType {
    Media("media"),
    Fashion("fashion"),
    Both("media|fashion");

    public final String value;

    ContentType(String name) {
        value = name;
    }
}

/*
 * An empty final class that holds no state and defines no behavior.
 */
package app.lazy;

public final class PageCallback {
}

/*
 * A FetchResult subtype with no fields, with one shared INSTANCE for reuse.
 */
package app.offer.state;

public final class IdleState extends FetchResult {
   public static final IdleState INSTANCE = new IdleState();
}

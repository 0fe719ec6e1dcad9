/*
 * Empty abstract base for actions passed to the action-handling coroutines.
 */
package app.fashion;

public abstract class Action {}

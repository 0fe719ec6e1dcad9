/*
 * An Error subclass that only hands its message to its superclass.
 */
package app.errors;

public final class FatalStateError extends Error {
   public FatalStateError(String message) {
      super(message);
   }
}

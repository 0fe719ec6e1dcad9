/*
 * Default lambda that throws an IllegalStateException whenever a lifecycle owner is read but none
 * was provided.
 */
package compose.lifecycle

internal val LocalLifecycleOwnerProvider: Function0<Any> = {
  error("CompositionLocal LocalLifecycleOwner not present")
}

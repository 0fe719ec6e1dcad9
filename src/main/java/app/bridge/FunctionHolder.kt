/*
 * Holds a no-argument action so it can be passed around as an object.
 */
package app.bridge

class FunctionHolder(val function: () -> Unit)

/*
 * Holds an Android Context so it can be passed as one object.
 */
package app.presentation

import android.content.Context

class ContextHolder(val context: Context)

/*
 * Resolves an identifier to a ResolutionResult, using a supplied ResourceLookup.
 */
package app.loader;

import android.content.Context;

public interface ResourceResolver {
    ResolutionResult resolve(Context context, String identifier, ResourceLookup lookup);
}

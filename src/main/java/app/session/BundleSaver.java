/*
 * Contract for writing an object's state into a given Android Bundle.
 */
package app.session;

import android.os.Bundle;

public interface BundleSaver {
    void saveState(Bundle bundle);
}

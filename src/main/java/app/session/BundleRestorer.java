/*
 * Contract for reading state back out of an Android Bundle, given a prefix string.
 */
package app.session;

import android.os.Bundle;

public interface BundleRestorer {
    void restoreState(Bundle bundle, String prefix);
}

/*
 * Keeps a target and, during construction, calls its init and then start.
 */
package startup;

import Z7.StartupTarget;

public final class StartupHelper {

    public final StartupTarget target;

    public StartupHelper(StartupTarget target) {
        this.target = target;

        target.init();

        target.start();
    }
}

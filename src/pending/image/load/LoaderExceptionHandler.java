/*
 * Coroutine exception handler tied to one ImageLoader; handleException only null-checks the loader
 * through getClass and drops the throwable, so failures are neither logged nor rethrown.
 */
package image.load;

import Da.u_2;
import kotlinx.coroutines.CoroutineExceptionHandler;

/** Ignores uncaught coroutine failures raised while loading. */
public final class LoaderExceptionHandler extends ka.a_2 implements CoroutineExceptionHandler {
    public final ImageLoader loader;

    public LoaderExceptionHandler(ImageLoader loader) {
        super(u_2.a);
        this.loader = loader;
    }

    @Override
    public final void handleException(ka.i_2 context, Throwable throwable) {
        loader.getClass();
    }
}

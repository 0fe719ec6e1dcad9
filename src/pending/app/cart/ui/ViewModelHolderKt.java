/*
 * Composable that remembers a PagerItems across recomposition and saved state for a source number.
 * A LazyValueSupplier for the source is cached in the composition and rebuilt when the source
 * counts as changed. It is then handed to rememberSaveable as the initializer, together with
 * PagerItems.SAVER and an empty inputs array.
 */
package app.cart.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.compose.runtime.ComposerCompanion;
import app.lazy.LazyValueSupplier;
import app.lazy.PagerItems;
import app.pipeline.AppHelper;

import kotlin.jvm.functions.Function0;

public abstract class ViewModelHolderKt {

    public static final PagerItems rememberViewModel(
            int source,
            Composer composer,
            int changed,
            int defaultsMask
    ) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.U(1352421093);
        // Bit 0 of defaultsMask means the caller omitted source, so it falls back to 0.
        if ((defaultsMask & 1) != 0) {
            source = 0;
        }
        final Object[] locals = new Object[0];
        final AppHelper currentContextRef = PagerItems.SAVER;
        composerImpl.U(-1078956111);
        // Reads the caller's change bits for source: changed 4 forces a rebuild, and changed 6
        // skips both tests. Changed 0 gives (0 ^ 6) = 6 > 4, so the composer is asked whether
        // source changed.
        boolean shouldSaveArgs = (((changed & 14) ^ 6) > 4 && composerImpl.changed(source)) || (changed & 6) == 4;
        Object localValue = composerImpl.rememberedValue();
        if (shouldSaveArgs || localValue == ComposerCompanion.EMPTY) {
            localValue = new LazyValueSupplier(source, 0);
            composerImpl.updateRememberedValue(localValue);
        }
        final Function0<PagerItems> initializer = (Function0) localValue;
        composerImpl.p(false);
        final int type = 4;
        PagerItems result = (PagerItems) SaveableStates.rememberSaveable(
                locals,
                currentContextRef,
                initializer,
                composerImpl,
                0 << 3 | 72,
                type
        );
        composerImpl.p(false);
        return result;
    }
}

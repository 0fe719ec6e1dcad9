package app.navigation2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public abstract class ItemTileComposables {
    public static final float iconSize;

    static {
        iconSize = 56;
    }

    /**
     * Composable tile; the dirty bits track which arguments changed so the body can be skipped.
     */
    public static final void ItemTile(X0.o_2 modifier, long color, long contentColor, T0.c_2 content, Composer composer, int flags) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.V(-1876242141);
        // Modifier and content count as always changed (6), while the two colors are compared for
        // changes.
        int dirty = flags | 6 | (composerImpl.f(color) ? 32 : 16) | (composerImpl.f(contentColor) ? 256 : 128);
        X0.o_2 modifier2;
        // 1170 means every tracked argument was unchanged, so recomposition can be skipped if the
        // composer allows it.
        if ((dirty & 0x16db) == 1170 && composerImpl.x()) {
            // nothing changed, skip recomposition
            composerImpl.N();
            modifier2 = modifier;
        } else {
            composerImpl.P();
            if ((flags & 1) != 0 && !composerImpl.w()) {
                composerImpl.N();
            } else {
                // Falls back to the empty modifier when the caller provided none.
                modifier = X0.o_2.a;
            }
            composerImpl.q();
            T0.c_2 contentLambda = T0.d_2.b(composerImpl, 596193064, new I0.N2_2(content, dirty, 4));
            int shifted = dirty << 3;
            modifier2 = modifier;
            I0.G2_2.a(modifier2, null, color, contentColor, 0.0f, 0.0f, null, contentLambda, composerImpl, (shifted & 896) | 12582918 | (shifted & 7168), 114);
        }
        L0.r0_2 scope = composerImpl.r();
        if (scope == null) {
            return;
        }
        // Registers a restart lambda with the same arguments so this scope can recompose by
        // itself.
        scope.d = new I0.o_2(modifier2, color, contentColor, content, flags, 1);
    }
}

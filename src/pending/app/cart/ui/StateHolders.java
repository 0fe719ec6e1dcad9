/*
 * Remembers a SaveableHolder through rememberSaved inside its own render group, then points the
 * holder at the SaveRegistry read from the scope on every call.
 */
package app.cart.ui;

import app.render.RenderScope;
import app.render.RenderScopeImpl;
import app.saveable.HolderFactory;
import app.saveable.SaveRegistries;
import app.saveable.SaveRegistry;
import app.saveable.SaveableHolder;

public abstract class StateHolders {
    public static final SaveableHolder rememberStateHolder(RenderScope scope) {
        RenderScopeImpl scopeImpl = (RenderScopeImpl) scope;
        scopeImpl.startGroup(-796079677);
        SaveableHolder holder = (SaveableHolder) SaveableSupport.rememberSaved(new Object[0], SaveableHolder.SAVER, HolderFactory.INSTANCE, scopeImpl, 3072, 4);
        holder.registry = (SaveRegistry) scopeImpl.read(SaveRegistries.CURRENT);
        // This must pair with the startGroup above, so any early return added here has to close
        // the group first.
        scopeImpl.endGroup(false);
        return holder;
    }
}

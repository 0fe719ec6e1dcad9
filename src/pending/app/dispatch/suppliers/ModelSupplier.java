/*
 * Defers one of ten static calls on a single i_2 model until invoke, with the selector choosing
 * which call runs. Both fields are set once by the constructor and never change.
 */
package app.dispatch.suppliers;

import com.braze.dispatch.h_2;
import com.braze.managers.m_2;
import com.braze.managers.z_2;
import com.braze.models.i_2;
import com.braze.storage.f0_2;
import com.braze.storage.t_2;

import kotlin.jvm.functions.Function0;

public final class ModelSupplier implements Function0 {
    public final int selector;
    /**
     * Handed unchanged to whichever call runs, and nothing here checks it for null.
     */
    public final i_2 model;

    public ModelSupplier(i_2 model, int selector) {
        this.selector = selector;
        this.model = model;
    }

    @Override // functions.Function0
    public final Object invoke() {
        // Selectors 0–8 pick a specific call. Any other value falls through to t_2.b. Every branch
        // receives the same model given at construction.
        switch (this.selector) {
            case 0:
                return h_2.a(this.model);
            // Selectors 1 through 6 all land in m_2, each on a different method, so adjacent
            // numbers are not interchangeable.
            case 1:
                return m_2.b(this.model);
            case 2:
                return m_2.c(this.model);
            case 3:
                return m_2.d(this.model);
            case 4:
                return m_2.e(this.model);
            case 5:
                return m_2.f(this.model);
            case 6:
                return m_2.g(this.model);
            case 7:
                return z_2.b(this.model);
            case 8:
                return f0_2.c(this.model);
            default:
                return t_2.b(this.model);
        }
    }
}

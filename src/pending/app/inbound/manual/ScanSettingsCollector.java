/*
 * Coroutine body that first rethrows a failed resume, then passes the held c1.o_2 to the static
 * c1.o_2.b and completes with Unit.
 */
package app.inbound.manual;

import kotlin.ResultKt;

public final class ScanSettingsCollector extends ma.j_2 implements ta.e_2 {
    public final c1.o_2 settings;

    public ScanSettingsCollector(c1.o_2 scanSettings, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.settings = scanSettings;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The incoming object is dropped; each new instance carries only the same settings
        // reference.
        return new ScanSettingsCollector(this.settings, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke casts its first argument to Da.x_2, so any other type fails with
        // ClassCastException before the body runs.
        return ((ScanSettingsCollector) create((Da.x_2) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        c1.o_2.b(this.settings);
        return kotlin.Unit.INSTANCE;
    }
}

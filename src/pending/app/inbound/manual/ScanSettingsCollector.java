package app.inbound.manual;

import K5.m0_2;

public final class ScanSettingsCollector extends ma.j_2 implements ta.e_2 {
    public final c1.o_2 settings;

    public ScanSettingsCollector(c1.o_2 scanSettings, ka.d_2 continuation) {
        super(2, continuation);
        this.settings = scanSettings;
    }

    @Override
    public final ka.d_2 create(Object obj, ka.d_2 continuation) {
        return new ScanSettingsCollector(this.settings, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScanSettingsCollector) create((Da.x_2) obj, (ka.d_2) obj2)).invokeSuspend(ga.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m0_2.b(obj);
        c1.o_2.b(this.settings);
        return ga.A_2.a;
    }
}

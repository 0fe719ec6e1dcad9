/*
 * Holds a FeatureFlag and an id, and on invoke() passes the flag to a0_2.a for id 0, to a0_2.b for
 * id 1, or to a_2.b from the outgoing event package for any other id.
 */
package app.dispatch;

import com.braze.managers.a0_2;
import com.braze.models.FeatureFlag;
import com.braze.models.outgoing.event.a_2;
import kotlin.jvm.functions.Function0;

public final class FeatureFlagCall implements Function0 {
    public final int id;
    public final FeatureFlag flag;

    public FeatureFlagCall(FeatureFlag featureFlag, int i) {
        this.id = i;
        this.flag = featureFlag;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        FeatureFlag featureFlag = this.flag;
        switch (i) {
            case 0:
                return a0_2.a(featureFlag);
            case 1:
                return a0_2.b(featureFlag);
            default:
                return a_2.b(featureFlag);
        }
    }
}

/*
 * Defers one of four static calls on h_2 that take a stored Banner until invoke() runs, and the id
 * fixed at construction picks the call.
 */
package app.dispatch;

import com.braze.managers.h_2;
import com.braze.models.Banner;
import kotlin.jvm.functions.Function0;

public final class BannerCall implements Function0 {
    public final int id;
    public final Banner banner;

    public BannerCall(Banner banner, int i) {
        this.id = i;
        this.banner = banner;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return h_2.a(this.banner);
            case 1:
                return h_2.b(this.banner);
            case 2:
                return h_2.c(this.banner);
            // Any id other than 0, 1 or 2, such as 3 or -1, reaches this branch.
            default:
                return h_2.d(this.banner);
        }
    }
}

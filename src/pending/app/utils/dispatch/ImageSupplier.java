/*
 * Deferred call over an ImageView. invoke passes the view to BrazeImageUtils.l when index is 0 and
 * to BrazeImageUtils.q for any other index, and returns that result.
 */
package app.utils.dispatch;

import android.widget.ImageView;

import com.braze.support.BrazeImageUtils;

import kotlin.jvm.functions.Function0;

public final class ImageSupplier implements Function0 {

    public final int index;
    public final ImageView view;

    public ImageSupplier(ImageView imageView, int index) {
        this.index = index;
        this.view = imageView;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return BrazeImageUtils.l(this.view);
            default:
                return BrazeImageUtils.q(this.view);
        }
    }
}

/*
 * Holds the locals of a suspended ImageLoader.load call; on resume, invokeSuspend stores the
 * incoming result, sets label's top bit, and calls load again with this object.
 */
package image.load;

import android.graphics.Bitmap;

import request.Options;
import request.Request;

/** Suspended state of {@link ImageLoader#load}. */
public final class LoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Bitmap bitmap;
    public Request request;
    public BitmapSource source;
    public Object result;
    public ImageLoader loader;
    public Options options;
    public int label;
    public final ImageLoader owner;

    public LoadContinuation(ImageLoader owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR keeps label's lower bits intact and sets only the highest bit, which makes the
        // int negative.
        this.label |= 0x80000000;
        return ImageLoader.load(owner, null, 0, this);
    }
}

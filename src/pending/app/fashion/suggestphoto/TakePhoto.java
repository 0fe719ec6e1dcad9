/*
 * Immutable photo step holding a step number and a show-tips flag, with value equality over both
 * fields and a hash built from them.
 */
package app.fashion.suggestphoto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.R5_2;

import indexing.IndexHelper;

public final class TakePhoto implements PhotoStep {
    public final boolean showTipsOnStart;
    // 1 = SCAN, 2 = PROCESSING
    public final int takePhotoStep;

    public TakePhoto(int i, boolean z) {
        R5_2.s(i, "takePhotoStep");
        this.takePhotoStep = i;
        this.showTipsOnStart = z;
    }


    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof TakePhoto) && this.takePhotoStep == ((TakePhoto) obj).takePhotoStep && this.showTipsOnStart == ((TakePhoto) obj).showTipsOnStart;
        }
        return true;
    }


    public final int hashCode() {
        // Equal objects share step and flag, so they get equal hashes; the flag adds 1 when true.
        return (IndexHelper.hashOf(this.takePhotoStep) * 31) + (this.showTipsOnStart ? 1 : 0);
    }


    public final String toString() {
        int i = this.takePhotoStep;
        // Any step other than 1 or 2 prints as "null".
        return "TakePhoto(takePhotoStep=" + (i != 1 ? i != 2 ? "null" : "PROCESSING" : "SCAN") + ", showTipsOnStart=" + this.showTipsOnStart + ")";
    }
}

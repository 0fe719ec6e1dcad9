/*
 * Maps each product status value found in JSON to an icon, a tint color and a description string
 * resource used for display. getIcon loads the icon from the Context's resources and tints it with
 * the status color through DrawableTinter on every call. getColorId returns the raw color resource
 * id rather than a resolved color.
 */
package at.android.melrefen.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

import at.android.melrefen.R;

import com.google.gson.annotations.SerializedName;

import unnamed.DrawableTinter;

public enum OrderProductStatus {

    @SerializedName("rejected")
    REJECTED(R.drawable.ic_cross, R.color.red, R.string.product_status_rejected),
    @SerializedName("trashed")
    TRASHED(R.drawable.ic_cross, R.color.red, R.string.product_status_trashed),
    @SerializedName("returned")
    RETURNED(R.drawable.ic_cross, R.color.red, R.string.product_status_returned),
    @SerializedName("pending")
    PENDING(R.drawable.icon_time, R.color.font_light_grey, R.string.product_status_pending),
    @SerializedName("paid")
    PAID(R.drawable.icon_check, R.color.melrefen_green, R.string.product_status_paid),
    @SerializedName("accepted")
    ACCEPTED(R.drawable.icon_check, R.color.melrefen_green, -1);

    private final int mIconId;
    private final int mStatusColorId;
    private final int mStatusDescId;

    OrderProductStatus(int iconId, int statusColorId, int statusDescId) {
        mIconId = iconId;
        mStatusColorId = statusColorId;
        mStatusDescId = statusDescId;
    }

    public String getDescription(Context context) {
        // The -1 check must come first, because -1 is not a resource id that getString can
        // resolve; such a status yields an empty string.
        return mStatusDescId == -1 ? "" : context.getString(mStatusDescId);
    }

    public Drawable getIcon(Context context) {
        Drawable drawable = context.getResources().getDrawable(mIconId);
        DrawableTinter.tint(drawable, context.getResources().getColor(mStatusColorId));
        return drawable;
    }

    public int getColorId() {
        return mStatusColorId;
    }
}

/*
 * Lists the states of an order, each with a short name string, a description string resource, an
 * icon and a default icon color resource. The getIcon overload without a color resolves the
 * default color from resources and delegates to the overload that loads and tints the drawable.
 * Both paths therefore tint the same way, differing only in where the color comes from.
 */
package at.android.melrefen.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

import at.android.melrefen.R;

import unnamed.DrawableTinter;

public enum OrderStatus {

    /**
     * Names are not unique: CREATED and PENDING share open, and three constants share decision, so
     * a name cannot be mapped back to a single constant. NEEDS_DECISION also reuses the return
     * decision description.
     */
    CREATED("open", R.string.order_status_created, R.drawable.icon_time, R.color.melrefen_yellow),
    PENDING("open", R.string.order_status_pending, R.drawable.icon_time, R.color.melrefen_yellow),
    RETURN_DECISION("decision", R.string.order_status_return_decision, R.drawable.icon_caution, R.color.melrefen_yellow),
    PAYMENT_DECISION("decision", R.string.order_status_payment_decision, R.drawable.icon_caution, R.color.melrefen_yellow),
    INVALID_BANK_DATA("invalid bankdata", R.string.order_status_invalid_bank_data, R.drawable.icon_caution, R.color.melrefen_yellow),
    NEEDS_DECISION("decision", R.string.order_status_return_decision, R.drawable.icon_caution, R.color.melrefen_yellow),
    COMPLETED("completed", R.string.order_status_completed, R.drawable.icon_check, R.color.order_check_icon);

    private final int mDescId;
    private final int mIconId;
    private final int mDefaultIconColorId;
    private final String mName;

    OrderStatus(String name, int descId, int iconId, int defaultIconColorId) {
        mDescId = descId;
        mIconId = iconId;
        mDefaultIconColorId = defaultIconColorId;
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public String getDescription(Context context) {
        return context.getString(mDescId);
    }

    public Drawable getIcon(Context context) {
        return getIcon(context, context.getResources().getColor(mDefaultIconColorId));
    }

    /**
     * tintColor is an already resolved color value, as the other overload passes it, not a color
     * resource id.
     */
    public Drawable getIcon(Context context, int tintColor) {
        Drawable drawable = context.getResources().getDrawable(mIconId);
        DrawableTinter.tint(drawable, tintColor);
        return drawable;
    }

    public int getDefaultIconColorId() {
        return mDefaultIconColorId;
    }
}

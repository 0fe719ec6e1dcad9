// Stand-in for the badgeview library, which can't be had here (not served): makes a BadgeView.
package com.allenliu.badgeview;

import android.content.Context;

public class BadgeFactory {

    public static BadgeView create(Context context) {
        return new BadgeView(context);
    }
}

// Stand-in for the AHBottomNavigation library, which can't be had here (not served): the
// ViewPager that holds the tabs' pages; swiping is off unless enabled, the tabs switch pages.
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class AHBottomNavigationViewPager extends ViewPager {

    private boolean pagingEnabled = false;

    public AHBottomNavigationViewPager(Context context) {
        super(context);
    }

    public AHBottomNavigationViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }
}

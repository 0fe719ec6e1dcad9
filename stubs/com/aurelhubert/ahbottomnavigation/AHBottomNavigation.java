// Stand-in for the AHBottomNavigation library, which can't be had here (not served). A plain
// bottom bar: one tab per item (icon, title, badge), the selected tab in the accent colour, the
// others in the inactive colour; a tap or setCurrentItem selects a tab and calls the listener.
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.notification.AHNotification;

import java.util.ArrayList;
import java.util.List;

public class AHBottomNavigation extends FrameLayout {

    public enum TitleState { SHOW_WHEN_ACTIVE, ALWAYS_SHOW, ALWAYS_HIDE }

    public interface OnTabSelectedListener {
        boolean onTabSelected(int position, boolean wasSelected);
    }

    private final List<AHBottomNavigationItem> items = new ArrayList<>();
    private final List<AHNotification> notifications = new ArrayList<>();
    private final LinearLayout tabs;
    private OnTabSelectedListener onTabSelectedListener;
    private int currentItem = 0;
    private int defaultBackgroundColor = Color.WHITE;
    private int accentColor = Color.BLACK;
    private int inactiveColor = Color.GRAY;
    private Typeface titleTypeface;
    private TitleState titleState = TitleState.SHOW_WHEN_ACTIVE;
    private boolean behaviorTranslationEnabled;
    private boolean translucentNavigationEnabled;
    private boolean selectedBackgroundVisible;
    private long notificationAnimationDuration;

    public AHBottomNavigation(Context context) {
        this(context, null);
    }

    public AHBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void addItems(List<AHBottomNavigationItem> newItems) {
        items.addAll(newItems);
        while (notifications.size() < items.size()) notifications.add(new AHNotification());
        createItems();
    }

    public void removeAllItems() {
        items.clear();
        notifications.clear();
        currentItem = 0;
        createItems();
    }

    public AHBottomNavigationItem getItem(int position) {
        return items.get(position);
    }

    public int getItemsCount() {
        return items.size();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int position) {
        setCurrentItem(position, true);
    }

    public void setCurrentItem(int position, boolean useCallback) {
        if (position < 0 || position >= items.size()) return;
        boolean wasSelected = position == currentItem;
        if (useCallback && onTabSelectedListener != null
                && !onTabSelectedListener.onTabSelected(position, wasSelected)) return;
        currentItem = position;
        createItems();
    }

    public void setNotification(String title, int position) {
        setNotification(new AHNotification.Builder().setText(title).build(), position);
    }

    public void setNotification(AHNotification notification, int position) {
        if (position < 0 || position >= items.size()) return;
        notifications.set(position, notification == null ? new AHNotification() : notification);
        createItems();
    }

    public AHNotification getNotification(int position) {
        return notifications.get(position);
    }

    private void createItems() {
        tabs.removeAllViews();
        setBackgroundColor(defaultBackgroundColor);
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < items.size(); i++) {
            AHBottomNavigationItem item = items.get(i);
            int color = i == currentItem ? accentColor : inactiveColor;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(LinearLayout.VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, (int) (6 * density), 0, (int) (6 * density));
            ImageView icon = new ImageView(getContext());
            Drawable drawable = item.getDrawable();
            if (drawable != null) {
                drawable = drawable.mutate();
                drawable.setTint(color);
                icon.setImageDrawable(drawable);
            }
            tab.addView(icon, new LinearLayout.LayoutParams((int) (24 * density), (int) (24 * density)));
            TextView title = new TextView(getContext());
            title.setText(item.getTitle());
            title.setTextColor(color);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            if (titleTypeface != null) title.setTypeface(titleTypeface);
            boolean showTitle = titleState == TitleState.ALWAYS_SHOW
                    || (titleState == TitleState.SHOW_WHEN_ACTIVE && i == currentItem);
            title.setVisibility(showTitle ? VISIBLE : GONE);
            tab.addView(title);
            AHNotification notification = notifications.get(i);
            if (!notification.isEmpty()) {
                TextView badge = new TextView(getContext());
                badge.setText(notification.getText());
                badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                badge.setTextColor(notification.getTextColor() != 0 ? notification.getTextColor() : Color.WHITE);
                GradientDrawable background = new GradientDrawable();
                background.setCornerRadius(8 * density);
                background.setColor(notification.getBackgroundColor() != 0 ? notification.getBackgroundColor() : Color.RED);
                badge.setBackground(background);
                badge.setPadding((int) (5 * density), 0, (int) (5 * density), 0);
                tab.addView(badge);
            }
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentItem(position, true);
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public OnTabSelectedListener getOnTabSelectedListener() {
        return onTabSelectedListener;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.onTabSelectedListener = listener;
    }

    public int getDefaultBackgroundColor() {
        return defaultBackgroundColor;
    }

    public void setDefaultBackgroundColor(int color) {
        this.defaultBackgroundColor = color;
        createItems();
    }

    public int getAccentColor() {
        return accentColor;
    }

    public void setAccentColor(int color) {
        this.accentColor = color;
        createItems();
    }

    public int getInactiveColor() {
        return inactiveColor;
    }

    public void setInactiveColor(int color) {
        this.inactiveColor = color;
        createItems();
    }

    public Typeface getTitleTypeface() {
        return titleTypeface;
    }

    public void setTitleTypeface(Typeface typeface) {
        this.titleTypeface = typeface;
        createItems();
    }

    public TitleState getTitleState() {
        return titleState;
    }

    public void setTitleState(TitleState titleState) {
        this.titleState = titleState;
        createItems();
    }

    public boolean isBehaviorTranslationEnabled() {
        return behaviorTranslationEnabled;
    }

    public void setBehaviorTranslationEnabled(boolean enabled) {
        // Only stored, and nothing in this stub reads it, so the bar never moves; in the library,
        // enabling it lets the bar hide and reappear as the content scrolls.
        this.behaviorTranslationEnabled = enabled;
    }

    public boolean isTranslucentNavigationEnabled() {
        return translucentNavigationEnabled;
    }

    public void setTranslucentNavigationEnabled(boolean enabled) {
        // Only stored, so the bar keeps its size; the library, when this is on, makes room for a
        // translucent system navigation bar below it.
        this.translucentNavigationEnabled = enabled;
    }

    public boolean isSelectedBackgroundVisible() {
        return selectedBackgroundVisible;
    }

    public void setSelectedBackgroundVisible(boolean visible) {
        // Only stored, so no tab ever gets a selected background; the library draws one behind the
        // chosen tab when this is on.
        this.selectedBackgroundVisible = visible;
    }

    public long getNotificationAnimationDuration() {
        return notificationAnimationDuration;
    }

    public void setNotificationAnimationDuration(long duration) {
        // Only stored, so badges appear at once; the library animates them over this duration.
        this.notificationAnimationDuration = duration;
    }
}

// Stand-in for the AHBottomNavigation library, which can't be had here (not served): the badge
// of a tab (text and colours); an empty text shows no badge.
package com.aurelhubert.ahbottomnavigation.notification;

public class AHNotification {

    private String text;
    private int textColor;
    private int backgroundColor;

    public boolean isEmpty() {
        return text == null || text.isEmpty();
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public static class Builder {
        private final AHNotification notification = new AHNotification();

        public Builder setText(String text) {
            notification.text = text;
            return this;
        }

        public Builder setTextColor(int color) {
            notification.textColor = color;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            notification.backgroundColor = color;
            return this;
        }

        public AHNotification build() {
            return notification;
        }
    }
}

/*
 * Builds a table the size of NavItem.values() in which positions 0 and 1 hold case numbers 1 and 2
 * and every other position stays 0.
 */
package app.navigation2;

import app.tabs.NavItem;

public abstract class EnumSwitchMap {
    public static final int[] navItemSwitchMap;

    static {
        int[] map = new int[NavItem.values().length];
        try {
            map[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        navItemSwitchMap = map;
    }
}

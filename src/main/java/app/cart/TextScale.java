/*
 * Three text size levels whose ordinals index the SizeSwitchMaps table.
 */
package app.cart;

public enum TextScale {
    DEFAULT,
    LARGE,
    ACCESSIBILITY
}

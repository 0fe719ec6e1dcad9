/*
 * The constants are PascalCase, so name() gives values such as Push or FashionStartPage.
 */
package app.ui

/**
 * The on/off settings the app keeps in its "settings" preferences (PreferenceFlags maps each to
 * its key).
 */
enum class PreferenceFlag {
    Push, Vibration, Signal, Tutorial, FashionStartPage
}

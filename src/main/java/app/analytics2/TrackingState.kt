package app.analytics2

/**
 * A screen as the screen-view tracking names it; each screen key passes its tracking name.
 */
abstract class TrackingState(val screenName: String)

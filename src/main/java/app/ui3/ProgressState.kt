package app.ui3

/**
 * The app configuration the scaffold loads from the marketplace: which selling lines it offers,
 * where PayPal is supported, and whether it runs the sale process (Germany, Austria, France).
 */
data class ProgressState(
    val isMediaEnabled: Boolean,
    val isFashionEnabled: Boolean,
    val isPaypalSupportedFashion: Boolean,
    val isPaypalSupportedMedia: Boolean,
    val isSaleProcess: Boolean,
)

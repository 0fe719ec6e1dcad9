/*
 * An immutable snapshot of the suggest-photo screen, holding an optional step, the uploaded photo
 * id and a numeric title, with its own hash and text form.
 */
package app.fashion.suggestphoto

import app.fashion.suggestphoto.PhotoStep

data class SuggestPhotoUiState(
    val step: PhotoStep?,
    val photoIdUploaded: String?,
    val screenTitle: Int?
) {
    /**
     * A null field hashes as 0. For example, a null step, a null id and title 5 give a hash of 5.
     */
    override fun hashCode(): Int =
        ((step?.hashCode() ?: 0) * 31 + (photoIdUploaded?.hashCode() ?: 0)) * 961 + (screenTitle?.hashCode() ?: 0)

    // the camera permission flag is always reported as false
    override fun toString(): String =
        "FashionSuggestPhotoUiState(step=" + step + ", photoIdUploaded=" + photoIdUploaded +
            ", isCameraPermissionGranted=false, screenTitle=" + screenTitle + ")"
}

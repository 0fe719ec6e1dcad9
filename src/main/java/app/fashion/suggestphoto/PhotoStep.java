package app.fashion.suggestphoto;

/**
 * A step of the suggest-photo flow: take the photo, retry it, or clear it.
 */
public interface PhotoStep {
}

/*
 * Field-less PhotoStep marker; callers share the value held in INSTANCE.
 */
package app.fashion.suggestphoto;

public final class RetryPhotoAction implements PhotoStep {
    public static final RetryPhotoAction INSTANCE = new RetryPhotoAction();

}

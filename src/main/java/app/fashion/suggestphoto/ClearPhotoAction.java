/*
 * Stateless PhotoStep value, shared through INSTANCE; it carries no fields.
 */
package app.fashion.suggestphoto;

public final class ClearPhotoAction implements PhotoStep {
    public static final ClearPhotoAction INSTANCE = new ClearPhotoAction();

}

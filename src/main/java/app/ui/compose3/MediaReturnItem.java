/*
 * A HelpItem with a fixed icon, priority 2, description and slug; the caller's argument becomes
 * the title resource.
 */
package app.ui.compose3;

public final class MediaReturnItem extends HelpItem {
    public MediaReturnItem(int description) {
        super(2131231150, description, 2, 2131887251, "help-media-return");
    }
}

/*
 * A HelpItem whose every field comes straight from the caller, with no defaults applied.
 */
package app.ui.compose3;

public final class DonateRecycleItem extends HelpItem {

    public DonateRecycleItem(int iconRes, int titleRes, int priority, int descriptionRes, String slug) {
        super(iconRes, titleRes, priority, descriptionRes, slug);
    }
}

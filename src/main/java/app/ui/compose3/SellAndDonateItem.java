/*
 * A HelpItem that either picks one of two presets from a type code or takes every field directly.
 */
package app.ui.compose3;

public final class SellAndDonateItem extends HelpItem {

    public SellAndDonateItem(int type) {
        // Type 2 selects the help-media-sell-and-donate preset with priority 1; any other value
        // selects the help-recycle-and-donate preset with priority 3.
        super(type == 2 ? 2131231149 : 2131231145, type == 2 ? 2131887256 : 2131887261, type == 2 ? 1 : 3, type == 2 ? 2131887250 : 2131887252, type == 2 ? "help-media-sell-and-donate" : "help-recycle-and-donate");
    }

    public SellAndDonateItem(int iconRes, int titleRes, int priority, int descriptionRes, String slug) {
        super(iconRes, titleRes, priority, descriptionRes, slug);
    }
}

/*
 * Base type for help entries, holding an icon resource, a title resource, a priority, a
 * description resource and a slug string, all fixed at construction.
 */
package app.ui.compose3;

public abstract class HelpItem {
    public final int iconRes;

    public final int titleRes;

    public final int priority;

    public final int descriptionRes;

    public final String slug;

    public HelpItem(int iconRes, int titleRes, int priority, int descriptionRes, String slug) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.priority = priority;
        this.descriptionRes = descriptionRes;
        this.slug = slug;
    }
}

/*
 * Unpacks a ComponentBuilder's five slots into typed final fields; a slot of the wrong type fails
 * here with ClassCastException, and a null slot stays null.
 */
package app.auth.password;

import image.load.ComponentBuilder;

public final class ComponentBundle {
    public final ActionSet primaryFooter;
    public final ActionSet secondaryFooter;
    public final RootHeader rootHeader;
    public final BodyHeader bodyHeader;
    public final ComponentMeta meta;

    public ComponentBundle(ComponentBuilder slot) {
        this.rootHeader = (RootHeader) slot.rootHeader;
        this.bodyHeader = (BodyHeader) slot.bodyHeader;
        this.primaryFooter = (ActionSet) slot.primaryFooter;
        this.secondaryFooter = (ActionSet) slot.secondaryFooter;
        this.meta = (ComponentMeta) slot.meta;
    }
}

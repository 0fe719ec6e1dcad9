/*
 * Holds one static c_2 built around TextButtonContent.INSTANCE and exposed as ITEMS.
 */
package app.ui.compose3;

import T0.c_2;

public abstract class HelpItems {

    public static final c_2 ITEMS = new c_2(false, -574647042, TextButtonContent.INSTANCE);
}

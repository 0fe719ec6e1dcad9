/*
 * Three shared ComposableBody constants, each made once at class load from false, a fixed numeric
 * key and a content object.
 */
package app.order;

import app.compose.lambda.ComposableBody;

public abstract class FilterOptions {
    public static final ComposableBody allFilter = new ComposableBody(false, 800506334, TuneIconContent.instance);
    public static final ComposableBody mediaFilter = new ComposableBody(false, 296626360, SpacerItemContent.spacerDefault);
    public static final ComposableBody fashionFilter = new ComposableBody(false, -671334569, SpacerItemContent.spacerAlt);
}

/*
 * Holds five shared T0.c_2 instances built once in the static initializer. Four take
 * NavRouteContent values and one takes IconContent.Icon, each with false and a fixed int.
 */
package app.navigation2;

public abstract class TabStyles {
    public static final T0.c_2 tabStyle1;
    public static final T0.c_2 tabStyle2;
    public static final T0.c_2 tabStyle3;
    public static final T0.c_2 tabStyle4;
    public static final T0.c_2 tabStyle5;

    static {
        NavRouteContent navRouteContent = NavRouteContent.HorizontalAnim;
        tabStyle1 = new T0.c_2(false, 970491024, navRouteContent);
        tabStyle2 = new T0.c_2(false, -821758955, NavRouteContent.MessageArgsRoute);
        tabStyle3 = new T0.c_2(false, 158991827, NavRouteContent.FashionSizeRoute);
        tabStyle4 = new T0.c_2(false, 1143584608, NavRouteContent.ContentRoute);
        tabStyle5 = new T0.c_2(false, -1369127728, IconContent.Icon);
    }
}

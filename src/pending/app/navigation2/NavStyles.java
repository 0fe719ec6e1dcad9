/*
 * Holds eight shared T0.c_2 instances, each built from false, a fixed int and a content object
 * taken from OrderSummaryContent or IconContent.
 */
package app.navigation2;

public abstract class NavStyles {
    public static final T0.c_2 navStyle1;
    public static final T0.c_2 navStyle2;
    public static final T0.c_2 navStyle3;
    public static final T0.c_2 navStyle4;
    public static final T0.c_2 navStyle5;
    public static final T0.c_2 navStyle6;
    public static final T0.c_2 navStyle7;
    public static final T0.c_2 navStyle8;

    static {
        // The static initializer runs once, when the class is first used, so every reader gets
        // these same instances.
        navStyle1 = new T0.c_2(false, 809634757, OrderSummaryContent.Content);
        navStyle2 = new T0.c_2(false, 299249607, IconContent.Icon2);
        navStyle3 = new T0.c_2(false, -175518606, IconContent.Icon3);
        navStyle4 = new T0.c_2(false, 2125402777, OrderSummaryContent.Content2);
        navStyle5 = new T0.c_2(false, -1670476858, IconContent.Icon4);
        navStyle6 = new T0.c_2(false, 1874681797, IconContent.Icon5);
        navStyle7 = new T0.c_2(false, -1171501718, OrderSummaryContent.Content3);
        navStyle8 = new T0.c_2(false, 1328219522, IconContent.Icon6);
    }
}

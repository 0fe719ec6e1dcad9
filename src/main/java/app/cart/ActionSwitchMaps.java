/*
 * Maps CartType ordinals to switch case numbers: ordinal 0 to case 1, ordinal 1 to case 2; any
 * other ordinal stays 0 and matches no case.
 */
package app.cart;

public abstract class ActionSwitchMaps {
    public static final int[] $SwitchMap$app$cart$CartType;

    static {
        int[] iArr = new int[CartType.values().length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$cart$CartType = iArr;
    }
}

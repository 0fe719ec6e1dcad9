/*
 * Maps CartType ordinals to switch case numbers in reverse order: ordinal 1 to case 1, ordinal 0
 * to case 2; other ordinals stay 0.
 */
package app.cart;

public abstract class ModeSwitchMaps {
    public static final int[] $SwitchMap$app$cart$CartType;

    static {
        int[] iArr = new int[CartType.values().length];
        try {
            iArr[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[0] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$cart$CartType = iArr;
    }
}

/*
 * Holds a lookup from TextScale ordinal to switch case number: DEFAULT, LARGE and ACCESSIBILITY
 * (ordinals 0, 1, 2) map to cases 1, 2 and 3.
 */
package app.cart;

public abstract class SizeSwitchMaps {
    public static final int[] $SwitchMap$app$cart$TextScale;

    static {
        // Sized by the enum's value count so every ordinal has a slot; an ordinal left unset stays
        // 0 and matches no case.
        int[] iArr = new int[TextScale.values().length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$cart$TextScale = iArr;
        int[] typeArr = new int[CartType.values().length];
        try {
            typeArr[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            typeArr[1] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}

/*
 * Builds, once at class load, a table sized to ProductType.values() that maps slots 0, 3, 1 and 2
 * to the numbers 1, 2, 3 and 4. Every other slot stays 0.
 */
package app.offer.viewmodel;

import de.melrefen.mxapi.models.ProductTypeEnum$Companion;

import app.models.ProductType;

public abstract class ProductTypeWhenMappings {
    public static final int[] $SwitchMap$models$ProductTypeEnum;

    static {
        int[] switchMap = new int[ProductType.values().length];
        // Each store sits in its own try, so a NoSuchFieldError leaves only that slot at 0. An
        // index past the end, when the type has fewer than four values, is not caught.
        try {
            ProductTypeEnum$Companion companion = ProductType.Companion;
            switchMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ProductTypeEnum$Companion companion = ProductType.Companion;
            switchMap[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ProductTypeEnum$Companion companion = ProductType.Companion;
            switchMap[1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ProductTypeEnum$Companion companion = ProductType.Companion;
            switchMap[2] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$models$ProductTypeEnum = switchMap;
    }
}

/*
 * Builds, at class load, a table sized to KVariance.values() that maps slots 0, 1 and 2 to 1, 2
 * and 3. Each store is wrapped so that a NoSuchFieldError leaves its slot at 0.
 */
package za;

public abstract class k {
    public static final int[] $SwitchMap$za$KVariance;

    static {
        int[] switchMap = new int[KVariance.values().length];
        try {
            KVariance variance = KVariance.INVARIANT;
            switchMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            KVariance variance = KVariance.INVARIANT;
            switchMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            KVariance variance = KVariance.INVARIANT;
            switchMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$za$KVariance = switchMap;
    }
}

/*
 * Table indexed by Variance ordinal in the order IN 1, INVARIANT 2, OUT 3, unlike
 * VarianceWhenMappings; a constant missing at runtime leaves its slot at 0.
 */
package app.reflect;

public abstract class VarianceIndexMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[Variance.values().length];
        try {
            iArr[Variance.IN.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[Variance.INVARIANT.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[Variance.OUT.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}

/*
 * Table indexed by NoteKind ordinal: DEFAULT holds 1 and ERROR holds 2; if a constant is missing
 * at runtime, the caught NoSuchFieldError leaves its slot at 0.
 */
package app.pinnote;

public abstract class NoteKindMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[NoteKind.values().length];
        try {
            iArr[NoteKind.DEFAULT.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[NoteKind.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}

/*
 * Defines two unit systems, each tied to a fixed integer value, a string id, a weight multiplier
 * and four integer resource constants, all chosen per constant by switch statements. Callers read
 * everything through getters, and nothing changes after class initialization, so each getter
 * always returns the same result for the same constant.
 */
package api.model;

public enum UnitSystem {
    /**
     * The stored value equals each constant's ordinal here (0 and 1), but getValue returns this
     * field, not ordinal(), so reordering the constants would not change it.
     */
    KG_KM(0),
    LB_MI(1);
    
    /**
     * Built once from values() when the class loads; getEntries returns this same object on every
     * call.
     */
    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    public static final UnitSystemCompanion Companion = new UnitSystemCompanion();
    private final int value;

    private UnitSystem(int value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }

    public final int getDistanceTitleShortResId() {
        int resId;
        switch(this) {
        case KG_KM:
            resId = 2131952017;
            break;
        case LB_MI:
            resId = 2131952022;
            break;
        // Each switch covers both constants, so this throw is reached only if a constant is added
        // without a matching case.
        default:
            throw new kotlin.NoWhenBranchMatchedException();
        }

        return resId;
    }

    public final String getId() {
        String id;
        switch(this) {
        case KG_KM:
            id = "kgKm";
            break;
        case LB_MI:
            id = "lbMi";
            break;
        default:
            throw new kotlin.NoWhenBranchMatchedException();
        }

        return id;
    }

    public final int getTitleResId() {
        int resId;
        switch(this) {
        case KG_KM:
            resId = 2131952016;
            break;
        case LB_MI:
            resId = 2131952021;
            break;
        default:
            throw new kotlin.NoWhenBranchMatchedException();
        }

        return resId;
    }

    public final int getValue() {
        return this.value;
    }

    public final double getWeightMultiplier() {
        double multiplier;
        switch(this) {
        case KG_KM:
            // Example: KG_KM.getWeightMultiplier() returns 0.25 and LB_MI returns 0.5, so LB_MI
            // gives twice the KG_KM factor.
            multiplier = 0.25D;
            break;
        case LB_MI:
            multiplier = 0.5D;
            break;
        default:
            throw new kotlin.NoWhenBranchMatchedException();
        }

        return multiplier;
    }

    public final int getWeightTitleShortResId() {
        int resId;
        switch(this) {
        case KG_KM:
            resId = 2131952014;
            break;
        case LB_MI:
            resId = 2131952019;
            break;
        default:
            throw new kotlin.NoWhenBranchMatchedException();
        }

        return resId;
    }
}

/*
 * Lists sixteen kinds of progress item. getEntries returns an EnumEntries view that is built once
 * from values() at class load and keeps declaration order.
 */
package app.flow;

public enum ProgressItemType {
    DIARIES_SELECTOR,
    GENERAL_HEADER,
    WEIGHT_ITEM,
    FAT_PERCENTAGE_ITEM,
    PHOTO_ITEM,
    MEASUREMENTS_HEADER,
    NECK_ITEM,
    CHEST_ITEM,
    SHOULDERS_ITEM,
    RIGHT_HAND_ITEM,
    LEFT_HAND_ITEM,
    WAIST_ITEM,
    RIGHT_THIGH_ITEM,
    LEFT_THIGH_ITEM,
    RIGHT_CALF_ITEM,
    LEFT_CALF_ITEM;

    private static final /* synthetic */ kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}

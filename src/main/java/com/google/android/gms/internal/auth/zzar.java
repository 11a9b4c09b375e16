package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds zzaq objects from a parcel. It reads field headers until the object's end offset,
 * taking field 1 as the version and field 2 as the string and skipping any other id. It then
 * checks that reading stopped exactly at that offset.
 */
public final class zzar implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        int version = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // the low 16 bits of the header hold the field id
            char c = (char) readInt;
            if (c == 1) {
                version = SafeParcelReader.readInt(parcel, readInt);
            } else if (c != 2) {
                // Skipping unknown ids lets a parcel with extra fields still parse.
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                str = SafeParcelReader.createString(parcel, readInt);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // If field 2 was absent, str stays null and the zzaq constructor rejects it.
        return new zzaq(version, str);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzaq[size];
    }
}

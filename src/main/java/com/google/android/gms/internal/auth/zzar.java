package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelFieldReader;

public final class zzar implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelFieldReader.readObjectHeader(parcel);
        String str = null;
        int version = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // the low 16 bits of the header hold the field id
            char c = (char) readInt;
            if (c == 1) {
                version = ParcelFieldReader.readInt(readInt, parcel);
            } else if (c != 2) {
                ParcelFieldReader.skipField(readInt, parcel);
            } else {
                str = ParcelFieldReader.readString(readInt, parcel);
            }
        }
        ParcelFieldReader.enforceFullyRead(end, parcel);
        return new zzaq(version, str);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzaq[size];
    }
}

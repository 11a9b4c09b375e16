package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.H_2;

import parcelwriter.ParcelFieldWriter;

import parcelable.ParcelableBase;

/**
 * Parcelable value holding a version, a string and an int. writeToParcel opens an object header
 * and writes the version as field 1, the string as field 2 and the int as field 3, then closes the
 * header. The int fields each get an explicit field header followed by a raw int. Its Creator is
 * zzaw.
 */
public final class zzav extends ParcelableBase {
    public static final Parcelable.Creator<zzav> CREATOR = new zzaw();

    final int zza;

    public final String zzb;

    public final int zzc;

    public zzav(String str, int value) {
        this(1, str, value);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelFieldWriter.beginObjectHeader(20293, parcel);
        int version = this.zza;
        // The header must come right before the raw int so a reader finds field 1's value where
        // the header says.
        ParcelFieldWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(version);
        ParcelFieldWriter.writeString(parcel, 2, this.zzb, false);
        int intValue = this.zzc;
        ParcelFieldWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(intValue);
        ParcelFieldWriter.finishObjectHeader(header, parcel);
    }

    public zzav(int version, String str, int value) {
        // The version argument is ignored and 1 is always stored.
        this.zza = 1;
        H_2.h(str);
        this.zzb = str;
        this.zzc = value;
    }
}

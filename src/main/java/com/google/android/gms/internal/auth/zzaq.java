package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.H_2;

import parcelwriter.ParcelFieldWriter;

import parcelable.ParcelableBase;

public final class zzaq extends ParcelableBase {
    public static final Parcelable.Creator<zzaq> CREATOR = new zzar();

    final int zza;

    public final String zzb;

    public zzaq(String str) {
        this(1, str);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelFieldWriter.beginObjectHeader(20293, parcel);
        int version = this.zza;
        ParcelFieldWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(version);
        ParcelFieldWriter.writeString(parcel, 2, this.zzb, false);
        ParcelFieldWriter.finishObjectHeader(header, parcel);
    }

    public zzaq(int version, String str) {
        this.zza = 1;
        H_2.h(str);
        this.zzb = str;
    }
}

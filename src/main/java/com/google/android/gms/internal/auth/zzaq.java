package com.google.android.gms.internal.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Parcelable value holding a version number and a non-empty string. writeToParcel writes the
 * version as field 1 and the string as field 2 inside an object header, and zzar reads them back
 * through CREATOR.
 */
public final class zzaq extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzaq> CREATOR = new zzar();

    final int zza;

    public final String zzb;

    public zzaq(String str) {
        this(1, str);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        int version = this.zza;
        SafeParcelWriter.writeInt(parcel, 1, version);
        SafeParcelWriter.writeString(parcel, 2, this.zzb, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    public zzaq(int version, String str) {
        // The version argument is ignored and 1 is always stored, so an instance read from a
        // parcel carrying another version still reports 1.
        this.zza = 1;
        // Throws if str is null or empty, so an instance never holds an empty string.
        Preconditions.checkNotEmpty(str);
        this.zzb = str;
    }
}

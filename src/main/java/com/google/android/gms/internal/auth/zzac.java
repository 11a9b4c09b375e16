/*
 * Runs a one-flag call on the work-account service. doExecute gets the service from the client,
 * writes the flag as an int into a parcel taken from the proxy, and sends it with transaction code
 * 1. It then sets a zzaj result built from Status.e. createFailedResult wraps a failure Status in
 * the same zzaj type.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.b_2;
import com.google.android.gms.common.api.i_2;
import com.google.android.gms.common.api.internal.d_2;
import com.google.android.gms.common.api.o_2;
import com.google.android.gms.common.api.s_2;

import workaccount.WorkAccountService;
import workaccount.WorkAccountServiceProxy;

final class zzac extends d_2 {
    final boolean zza;

    public zzac(zzal owner, i_2 api, o_2 apiClient, boolean flag) {
        super(api, apiClient);
        this.zza = flag;
    }

    @Override
    public final s_2 createFailedResult(Status status) {
        return new zzaj(status);
    }

    @Override
    public final void doExecute(b_2 client) {
        WorkAccountService service = (WorkAccountService) ((zzam) client).getService();
        // The boolean travels as an int, with true sent as 1 and false as 0.
        int intValue = this.zza ? 1 : 0;
        zza proxy = (WorkAccountServiceProxy) service;
        Parcel data = proxy.zza();
        int unused = zzc.zza;
        data.writeInt(intValue);
        proxy.zzc(1, data);
        setResult(new zzaj(Status.e));
    }
}

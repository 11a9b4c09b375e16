/*
 * Sends the stored string to the work-account service. doExecute builds a zzad callback from this
 * call and writes the callback, then the string, into a parcel from the proxy. It dispatches the
 * parcel with transaction code 2 and sets no result itself. createFailedResult returns a zzai
 * holding the failure status and null.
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

final class zzae extends d_2 {
    final String zza;

    public zzae(zzal owner, i_2 api, o_2 apiClient, String str) {
        super(api, apiClient);
        this.zza = str;
    }

    @Override
    public final s_2 createFailedResult(Status status) {
        return new zzai(status, null);
    }

    @Override
    public final void doExecute(b_2 client) {
        WorkAccountService service = (WorkAccountService) ((zzam) client).getService();
        zzad callback = new zzad(this);
        String value = this.zza;
        zza proxy = (WorkAccountServiceProxy) service;
        Parcel data = proxy.zza();
        // The callback goes in before the string; the receiving side must read them in this same
        // order.
        zzc.zzd(data, callback);
        data.writeString(value);
        proxy.zzc(2, data);
    }
}

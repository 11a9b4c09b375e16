/*
 * Sends the stored Account to the work-account service. doExecute writes a zzaf callback built
 * from this call, then the account, into a parcel from the proxy, and dispatches it with
 * transaction code 3. Like zzae, it sets no result directly. createFailedResult wraps a failure
 * status in a zzak.
 */
package com.google.android.gms.internal.auth;

import android.accounts.Account;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.b_2;
import com.google.android.gms.common.api.i_2;
import com.google.android.gms.common.api.internal.d_2;
import com.google.android.gms.common.api.o_2;
import com.google.android.gms.common.api.s_2;

import workaccount.WorkAccountService;
import workaccount.WorkAccountServiceProxy;

final class zzag extends d_2 {
    final Account zza;

    public zzag(zzal owner, i_2 api, o_2 apiClient, Account account) {
        super(api, apiClient);
        this.zza = account;
    }

    @Override
    public final s_2 createFailedResult(Status status) {
        return new zzak(status);
    }

    @Override
    public final void doExecute(b_2 client) {
        WorkAccountService service = (WorkAccountService) ((zzam) client).getService();
        zzaf callback = new zzaf(this);
        Account account = this.zza;
        zza proxy = (WorkAccountServiceProxy) service;
        Parcel data = proxy.zza();
        zzc.zzd(data, callback);
        // The account follows the callback in the parcel, so the receiver reads them in that
        // order.
        zzc.zzc(data, account);
        proxy.zzc(3, data);
    }
}

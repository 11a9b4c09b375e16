package com.google.android.gms.internal.auth;

import android.accounts.Account;

import com.google.android.gms.internal.auth.WorkAccountCallbackStub;

/**
 * Callback stub registered under the IWorkAccountCallback descriptor. Both of its result methods
 * throw UnsupportedOperationException, so only an override can accept a result.
 */
class zzah extends WorkAccountCallbackStub {
    public zzah() {
        super("com.google.android.gms.auth.account.IWorkAccountCallback");
    }

    @Override
    public void zzb(Account account) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void zzc(boolean value) {
        throw new UnsupportedOperationException();
    }
}

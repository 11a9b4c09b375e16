// Stand-in for Google Analytics for Firebase's feature flag holder (com.google.android.gms.internal.measurement.zzpf): array values in persisted bundles are supported.
package com.google.android.gms.internal.measurement

object zzpf {
    @JvmStatic
    fun zza(): Boolean = true
}

package app.signin;

import com.google.android.gms.common.api.e_2;
import com.google.android.gms.common.internal.H_2;

import java.util.Arrays;

/**
 * A singleton options type whose equality and hash use no instance state. equals returns true for
 * the same object and false for anything that is not a SignInOptions. Otherwise it returns the
 * result of five H_2.k calls, each on a pair of nulls. hashCode hashes a fixed array, so every
 * instance shares one hash value.
 */
public final class SignInOptions implements e_2 {
    public static final SignInOptions INSTANCE = new SignInOptions();

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SignInOptions)) {
            return false;
        }
        SignInOptions signInOptions = (SignInOptions) obj;
        signInOptions.getClass();
        return H_2.k((Object) null, (Object) null) && H_2.k((Object) null, (Object) null) && H_2.k((Object) null, (Object) null) && H_2.k((Object) null, (Object) null) && H_2.k((Object) null, (Object) null);
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }
}

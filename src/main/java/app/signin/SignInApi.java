/*
 * Builds, once at class load, a named i_2 API object from a client builder created with argument 2
 * and a fresh h_2 key.
 */
package app.signin;

import L6.m_2;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.h_2;
import com.google.android.gms.common.api.i_2;

public abstract class SignInApi {
    public static final m_2 CLIENT_BUILDER;
    public static final i_2 API;

    static {
        h_2 clientKey = new h_2();
        CLIENT_BUILDER = new m_2(2);
        new Scope(1, "profile");
        new Scope(1, "email");
        API = new i_2("SignIn.API", CLIENT_BUILDER, clientKey);
    }
}

package app.settings;

import Ga.o_2;

import f2.b_2;
import f2.e_2;

import ta.D_2;

/**
 * Writes one Boolean under a fixed key. The callback field holds the key given as preferenceKey.
 */
public final class SetBooleanEffect extends za.i_2 implements o_2 {

    public Object scope;

    public final Boolean value;

    public final e_2 callback;

    public SetBooleanEffect(Boolean bool, e_2 preferenceKey, xa.d_2 continuation) {
        super(2, continuation);
        this.value = bool;
        this.callback = preferenceKey;
    }

    @Override
    public final xa.d_2 create(Object obj, xa.d_2 continuation) {
        // Each run gets a fresh instance with the same key and value. Only scope differs between
        // runs.
        SetBooleanEffect e = new SetBooleanEffect(this.value, this.callback, continuation);
        e.scope = obj;
        return e;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetBooleanEffect) create((b_2) obj, (xa.d_2) obj2))
                .invokeSuspend(D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ya.a_2 state = ya.a_2.COROUTINE_SUSPENDED;
        android.support.v4.media.session.a_2.L(result);

        b_2 prefs = (b_2) scope;

        e_2 key = this.callback;
        Boolean value = this.value;

        // Throws NullPointerException before writing if scope was never set.
        prefs.getClass();
        // The value may be null. Unlike SetStringEffect, null is passed on as-is.
        prefs.f(key, value);

        return D_2.a;
    }
}

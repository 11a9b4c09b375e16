package app.settings;

import Ga.o_2;

import f2.b_2;
import f2.e_2;

import ta.D_2;

/**
 * Writes or clears one String under a fixed key. The callback field holds the key given as
 * preferenceKey.
 */
public final class SetStringEffect extends za.i_2 implements o_2 {

    public Object scope;

    public final String value;

    public final e_2 callback;

    public SetStringEffect(String str, e_2 preferenceKey, xa.d_2 continuation) {
        super(2, continuation);
        this.value = str;
        this.callback = preferenceKey;
    }

    @Override
    public final xa.d_2 create(Object obj, xa.d_2 continuation) {
        // Each run gets a fresh instance with the same key and value. Only scope differs between
        // runs.
        SetStringEffect e = new SetStringEffect(this.value, this.callback, continuation);
        e.scope = obj;
        return e;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetStringEffect) create((b_2) obj, (xa.d_2) obj2))
                .invokeSuspend(D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ya.a_2 state = ya.a_2.COROUTINE_SUSPENDED;
        android.support.v4.media.session.a_2.L(result);

        b_2 prefs = (b_2) scope;

        e_2 key = this.callback;
        String value = this.value;

        // A null value removes the entry.
        if (value == null) {
            prefs.d(key);
        } else {
            // Throws NullPointerException if scope was never set. This check is reached only for
            // non-null values.
            prefs.getClass();
            prefs.f(key, value);
        }

        return D_2.a;
    }
}

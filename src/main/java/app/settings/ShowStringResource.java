package app.settings;

import Ga.o_2;

import f2.b_2;

import ta.D_2;

import swipe.r_2;

/**
 * Clears the entry whose key is built from the stored string. Each run copies that string.
 */
public final class ShowStringResource extends za.i_2 implements o_2 {

    public Object scope;

    public final String key;

    public ShowStringResource(String str, xa.d_2 continuation) {
        super(2, continuation);
        this.key = str;
    }

    @Override
    public final xa.d_2 create(Object obj, xa.d_2 continuation) {
        ShowStringResource e = new ShowStringResource(this.key, continuation);
        e.scope = obj;
        return e;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowStringResource) create((b_2) obj, (xa.d_2) obj2))
                .invokeSuspend(D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ya.a_2 state = ya.a_2.COROUTINE_SUSPENDED;
        android.support.v4.media.session.a_2.L(result);

        b_2 prefs = (b_2) scope;

        // Same removal call that SetStringEffect makes for a null value. A null key string is
        // passed to k0 as-is.
        prefs.d(r_2.k0(this.key));

        return D_2.a;
    }
}

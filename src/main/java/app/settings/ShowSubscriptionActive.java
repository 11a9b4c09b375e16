package app.settings;

import Ga.o_2;

import f2.b_2;

import ta.D_2;

import swipe.r_2;

/**
 * Clears the "subscription_is_active" entry from the prefs passed as scope. Nothing is written.
 */
public final class ShowSubscriptionActive extends za.i_2 implements o_2 {

    public Object scope;

    public ShowSubscriptionActive(int arity, xa.d_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final xa.d_2 create(Object obj, xa.d_2 continuation) {
        // Always passes 2, whatever arity this instance was built with.
        ShowSubscriptionActive e = new ShowSubscriptionActive(2, continuation);
        e.scope = obj;
        return e;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowSubscriptionActive) create((b_2) obj, (xa.d_2) obj2))
                .invokeSuspend(D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ya.a_2 state = ya.a_2.COROUTINE_SUSPENDED;
        android.support.v4.media.session.a_2.L(result);

        b_2 prefs = (b_2) scope;

        // Same removal call that SetStringEffect makes for a null value.
        prefs.d(r_2.t("subscription_is_active"));

        return D_2.a;
    }
}

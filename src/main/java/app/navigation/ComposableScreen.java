/*
 * Screen body for a navigation destination. invoke casts its four arguments to a scope, a
 * back-stack entry, a composer and a Number. It passes the Number, scope and entry, with their
 * parameter names, to UiHelpers.checkDestination. It then draws CommonUtils.MenuRoute with flags
 * 0.
 */
package app.navigation;

import kotlin.jvm.functions.Function4;

import a0.m_2;

import app.common.CommonUtils;
import app.ui.UiHelpers;

import kotlin.Unit;

import x.p_2;

import x2.l;

public final class ComposableScreen implements Function4 {
    public static final ComposableScreen INSTANCE = new ComposableScreen();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        p_2 scope = (p_2) obj;
        l entry = (l) obj2;
        m_2 composer = (m_2) obj3;
        Unit unit = Unit.INSTANCE;
        UiHelpers.checkDestination((Number) obj4, scope, "$this$composableDestination", entry, "it");
        CommonUtils.MenuRoute(composer, 0);
        return unit;
    }
}

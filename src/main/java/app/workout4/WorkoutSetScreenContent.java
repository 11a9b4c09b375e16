/*
 * Compose content for one editable set field: invoke wraps the shared modifier with focus handling
 * and a request callback, then passes the value from expandedState, a change callback, the enabled
 * flag, a style from TextStyles.inputStyle and colors to y2_2.a. The index field picks one of two
 * branches that differ only in their R keys and in the tags passed to FocusChangedCallback,
 * RequesterCallback and ValueChangeCallback. Each callback object is rebuilt only when its inputs
 * report a change or H() returns the empty object.
 */
package app.workout4;

import S.k2_2;
import S.p0_2;
import S.y2_2;

import U0.M_2;

import a0.S_2;
import a0.Y_2;

import style.TextStyles;

import ui.RequesterCallback;

public final class WorkoutSetScreenContent implements kotlin.jvm.functions.Function2 {
    public final ec.c_2 scope;
    /**
     * Branch selector for invoke: 0 runs the first branch and every other value the second, which
     * pass tags 1, 7 and 1 instead of 0, 5 and 0 to the callbacks.
     */
    public final int index;
    /**
     * Supplies the field value through getValue and is handed to FocusChangedCallback and
     * ValueChangeCallback; f(expandedState) decides whether those two callbacks are rebuilt.
     */
    public final Y_2 expandedState;
    public final n1.i_2 modifier;
    public final n1.d_2 onDelete;
    public final n1.d_2 focusRequester;
    public final r0.q_2 theme;
    /**
     * Container color, paired with contentColor; the other three color slots of k2_2.d get
     * t0.v_2.h.
     */
    public final long containerColor;
    public final long contentColor;
    /**
     * Only inputDisabled is read: the field is enabled exactly when it is false.
     */
    public final EditorState uiState;
    /**
     * Given to FocusChangedCallback but never checked by f or h, so a new selectedState alone does
     * not rebuild the focus callback.
     */
    public final Y_2 selectedState;

    public WorkoutSetScreenContent(n1.i_2 modifier, r0.q_2 theme, ec.c_2 scope, Y_2 expandedState, n1.d_2 focusRequester, n1.d_2 onDelete, long containerColor, long contentColor, EditorState uiState, Y_2 selectedState, int index) {
        this.index = index;
        this.modifier = modifier;
        this.theme = theme;
        this.scope = scope;
        this.expandedState = expandedState;
        this.focusRequester = focusRequester;
        this.onDelete = onDelete;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.uiState = uiState;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        EditorState uiState = this.uiState;
        n1.i_2 modifier = this.modifier;
        n1.d_2 focusRequester = this.focusRequester;
        n1.d_2 onDelete = this.onDelete;
        Y_2 selectedState = this.selectedState;
        // Compared against what H() returns; a match forces a new callback object.
        S_2 empty = a0.l.a;
        Y_2 expandedState = this.expandedState;
        ec.c_2 scope = this.scope;
        r0.q_2 theme = this.theme;
        m0.m_2 modifierCompanion = m0.m_2.a;
        switch (this.index) {
            case 0:
                {
                    a0.m_2 composer = (a0.m_2) composerArg;
                    // Early exit: when changed & 3 equals 2 and y() is true, L() runs and the
                    // field is not emitted; e.g. changed 6 (binary 110) gives 6 & 3 = 2.
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        a0.q_2 composerImpl = (a0.q_2) composer;
                        if (composerImpl.y()) {
                            composerImpl.L();
                            return unit;
                        }
                    }
                    // theme goes into the first focus modifier; the focus-change callback is
                    // layered on it at focusedModifier.
                    m0.p_2 focusModifier = androidx.compose.ui.focus.a_2.a(modifierCompanion, theme);
                    a0.q_2 composerImpl = (a0.q_2) composer;
                    // R and q(false) bracket each callback lookup, each with its own constant key,
                    // and the default branch uses different keys.
                    composerImpl.R(336787313);
                    // Non-short-circuit | calls both h(scope) and f(expandedState) every time, so
                    // neither check is skipped when the other is true.
                    boolean focusInputsChanged = composerImpl.h(scope) | composerImpl.f(expandedState);
                    Object focusCallback = composerImpl.H();
                    // Otherwise the object from H() is reused, so b0 only ever receives newly made
                    // callbacks.
                    if (focusInputsChanged || focusCallback == empty) {
                        focusCallback = new FocusChangedCallback(scope, selectedState, expandedState, 0);
                        composerImpl.b0(focusCallback);
                    }
                    kotlin.jvm.functions.Function1 onFocusChanged = (kotlin.jvm.functions.Function1) focusCallback;
                    composerImpl.q(false);
                    m0.p_2 focusedModifier = androidx.compose.ui.focus.a_2.b(focusModifier, onFocusChanged);
                    composerImpl.R(336805512);
                    boolean deleteChanged = composerImpl.f(onDelete);
                    Object deleteCallback = composerImpl.H();
                    // Depends on onDelete alone, so a changed scope or expandedState does not
                    // rebuild this callback.
                    if (deleteChanged || deleteCallback == empty) {
                        deleteCallback = new RequesterCallback(onDelete, 5);
                        composerImpl.b0(deleteCallback);
                    }
                    kotlin.jvm.functions.Function1 onRequest = (kotlin.jvm.functions.Function1) deleteCallback;
                    composerImpl.q(false);
                    // Order: focus modifier with its callback first, then modifier.b adds
                    // focusRequester and onRequest, and X2.v_2.m applies L.f_2.a(12) last.
                    m0.p_2 fieldModifier = X2.v_2.m(modifier.b(focusedModifier, focusRequester, onRequest), L.f_2.a(12));
                    M_2 textStyle = M_2.a(TextStyles.inputStyle, 0L, 0L, null, null, 0L, 0L, null, null, 16744447);
                    k2_2 defaults = k2_2.a;
                    long transparent = t0.v_2.h;
                    long contentColor = this.contentColor;
                    p0_2 colors = k2_2.d(containerColor, contentColor, transparent, transparent, transparent, composerImpl, 2096922);
                    // Read on every call, so the field shows expandedState's current value; the
                    // cast assumes it holds an a1.z_2.
                    a1.z_2 value = (a1.z_2) expandedState.getValue();
                    boolean enabled = !uiState.inputDisabled;
                    composerImpl.R(336839807);
                    boolean valueStateChanged = composerImpl.f(expandedState);
                    Object valueCallback = composerImpl.H();
                    // Keyed on expandedState only; tag 0 here is 1 in the other branch.
                    if (valueStateChanged || valueCallback == empty) {
                        valueCallback = new ValueChangeCallback(expandedState, 0);
                        composerImpl.b0(valueCallback);
                    }
                    kotlin.jvm.functions.Function1 onValueChange = (kotlin.jvm.functions.Function1) valueCallback;
                    composerImpl.q(false);
                    y2_2.a(value, onValueChange, fieldModifier, enabled, textStyle, null, null, null, null, 0, 0, null, colors, composerImpl, 0, 0, 524240);
                    return unit;
                }
            // Same steps as the branch above with different R keys and tags, so a change made in
            // one branch must be mirrored in the other.
            default:
                {
                    a0.m_2 composer = (a0.m_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2) {
                        a0.q_2 composerImpl = (a0.q_2) composer;
                        if (composerImpl.y()) {
                            composerImpl.L();
                            return unit;
                        }
                    }
                    m0.p_2 focusModifier = androidx.compose.ui.focus.a_2.a(modifierCompanion, theme);
                    a0.q_2 composerImpl = (a0.q_2) composer;
                    composerImpl.R(336871769);
                    boolean focusInputsChanged = composerImpl.h(scope) | composerImpl.f(expandedState);
                    Object focusCallback = composerImpl.H();
                    if (focusInputsChanged || focusCallback == empty) {
                        // Tag 1 where the first branch passes 0.
                        focusCallback = new FocusChangedCallback(scope, selectedState, expandedState, 1);
                        composerImpl.b0(focusCallback);
                    }
                    kotlin.jvm.functions.Function1 onFocusChanged = (kotlin.jvm.functions.Function1) focusCallback;
                    composerImpl.q(false);
                    m0.p_2 focusedModifier = androidx.compose.ui.focus.a_2.b(focusModifier, onFocusChanged);
                    composerImpl.R(336890308);
                    boolean deleteChanged = composerImpl.f(onDelete);
                    Object deleteCallback = composerImpl.H();
                    if (deleteChanged || deleteCallback == empty) {
                        // Tag 7 where the first branch passes 5.
                        deleteCallback = new RequesterCallback(onDelete, 7);
                        composerImpl.b0(deleteCallback);
                    }
                    kotlin.jvm.functions.Function1 onRequest = (kotlin.jvm.functions.Function1) deleteCallback;
                    composerImpl.q(false);
                    m0.p_2 fieldModifier = X2.v_2.m(modifier.b(focusedModifier, focusRequester, onRequest), L.f_2.a(12));
                    M_2 textStyle = M_2.a(TextStyles.inputStyle, 0L, 0L, null, null, 0L, 0L, null, null, 16744447);
                    k2_2 defaults = k2_2.a;
                    long transparent = t0.v_2.h;
                    long contentColor = this.contentColor;
                    p0_2 colors = k2_2.d(containerColor, contentColor, transparent, transparent, transparent, composerImpl, 2096922);
                    a1.z_2 value = (a1.z_2) expandedState.getValue();
                    boolean enabled = !uiState.inputDisabled;
                    composerImpl.R(336924578);
                    boolean valueStateChanged = composerImpl.f(expandedState);
                    Object valueCallback = composerImpl.H();
                    if (valueStateChanged || valueCallback == empty) {
                        valueCallback = new ValueChangeCallback(expandedState, 1);
                        composerImpl.b0(valueCallback);
                    }
                    kotlin.jvm.functions.Function1 onValueChange = (kotlin.jvm.functions.Function1) valueCallback;
                    composerImpl.q(false);
                    y2_2.a(value, onValueChange, fieldModifier, enabled, textStyle, null, null, null, null, 0, 0, null, colors, composerImpl, 0, 0, 524240);
                    return unit;
                }
        }
    }
}

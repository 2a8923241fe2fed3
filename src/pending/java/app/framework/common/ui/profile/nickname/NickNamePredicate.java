package app.framework.common.ui.profile.nickname;

import ad.l_2;

import nc.k_2;

import w2.h_2;

/**
 * Adapts the stored callback to the test method, so the callback decides the filter.
 */
public final class NickNamePredicate implements k_2 {
    public final l_2 predicate;

    public NickNamePredicate(l_2 predicate) {
        this.predicate = predicate;
    }

    @Override
    public final boolean test(Object value) {
        l_2 tmp0 = this.predicate;
        int defaultState = NickNameFragment.DEFAULT_STATE;
        h_2.i(tmp0, "$tmp0");
        // Unboxing throws NullPointerException on null and ClassCastException on a non-Boolean
        // result.
        return ((Boolean) tmp0.invoke(value)).booleanValue();
    }

}

package app.framework.common.ui.profile.nickname;

import ad.l_2;

import nc.i_2;

import w2.h_2;

/**
 * Adapts the stored callback to the apply method; the callback's result becomes the mapped value.
 */
public final class NickNameMapFunction implements i_2 {
    public final l_2 function;

    public NickNameMapFunction(l_2 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object value) {
        l_2 tmp0 = this.function;
        int defaultState = NickNameFragment.DEFAULT_STATE;
        h_2.i(tmp0, "$tmp0");
        // The cast throws ClassCastException if the callback returns any other non-null type.
        return (String) tmp0.invoke(value);
    }

}

package com.elritix.data;

import ad.l_2;

import nc.g_2;

/**
 * Wraps a function as a consumer. Every kind, including unlisted values, calls the same function
 * and discards its result, so kind has no effect on behaviour.
 */
public final class ActionConsumer implements g_2 {
    public final int kind;
    public final l_2 action;

    public ActionConsumer(l_2 function, int i) {
        this.kind = i;
        this.action = function;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 1:
                {
                    l_2 function = this.action;
                    function.invoke(obj);
                    return;
                }
            case 2:
                {
                    l_2 function = this.action;
                    function.invoke(obj);
                    return;
                }
            case 3:
                {
                    l_2 function = this.action;
                    function.invoke(obj);
                    return;
                }
            default:
                {
                    l_2 function = this.action;
                    function.invoke(obj);
                    return;
                }
        }
    }
}

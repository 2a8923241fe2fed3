package com.elritix.data;

import ad.l_2;

import nc.g_2;

/**
 * Wraps a function as a consumer. Kinds 1 to 3 and every other value call the same function and
 * discard its result, so kind does not change behaviour.
 */
public final class TaskConsumer implements g_2 {
    public final int kind;
    public final l_2 action;

    public TaskConsumer(l_2 function, int i) {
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

package com.elritix.data;

import ad.l_2;

import nc.g_2;

/**
 * A consumer over one function. Kind 0 routes through
 * BenefitsDataRepository$requestActOperation$1.invokeLambda, while kind 1 and any other value call
 * the function directly.
 */
public final class ActOperationConsumer implements g_2 {
    public final int kind;
    public final l_2 action;

    public ActOperationConsumer(l_2 function, int i) {
        this.kind = i;
        this.action = function;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                BenefitsDataRepository$requestActOperation$1.invokeLambda(this.action, obj);
                return;
            case 1:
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

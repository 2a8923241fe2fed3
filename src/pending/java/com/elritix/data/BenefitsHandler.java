package com.elritix.data;

import ad.l_2;

import nc.g_2;
import nc.i_2;

/**
 * Serves as a consumer or a mapper over one function. Only accept with kind 0 differs: it routes
 * through BenefitsDataRepository$getActQuick$1.invokeLambda.
 */
public final class BenefitsHandler implements g_2, i_2 {
    public final int kind;
    public final l_2 action;

    public BenefitsHandler(l_2 function, int i) {
        this.kind = i;
        this.action = function;
    }

    /**
     * accept discards the function's result, and every kind except 0 calls the function directly.
     */
    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 0:
                BenefitsDataRepository$getActQuick$1.invokeLambda(this.action, obj);
                return;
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
            case 4:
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

    /**
     * apply returns the function's result, and it treats kind 0 like every other kind.
     */
    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    l_2 function = this.action;
                    return function.invoke(obj);
                }
            case 1:
                {
                    l_2 function = this.action;
                    return function.invoke(obj);
                }
            case 2:
                {
                    l_2 function = this.action;
                    return function.invoke(obj);
                }
            case 3:
                {
                    l_2 function = this.action;
                    return function.invoke(obj);
                }
            case 4:
                {
                    l_2 function = this.action;
                    return function.invoke(obj);
                }
            default:
                {
                    l_2 function = this.action;
                    return function.invoke(obj);
                }
        }
    }
}

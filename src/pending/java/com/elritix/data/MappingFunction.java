package com.elritix.data;

import ad.l_2;

import nc.i_2;
import nc.k_2;

/**
 * Lets one function act as both mapper and predicate. Kinds 0 to 8 and any other value all call
 * the same function, so kind never changes the result.
 */
public final class MappingFunction implements i_2, k_2 {
    public final int kind;
    public final l_2 mapper;

    public MappingFunction(l_2 function, int i) {
        this.kind = i;
        this.mapper = function;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    l_2 function = this.mapper;
                    return function.invoke(obj);
                }
            case 1:
                {
                    l_2 function = this.mapper;
                    return function.invoke(obj);
                }
            case 2:
                {
                    l_2 function = this.mapper;
                    return function.invoke(obj);
                }
            case 3:
                {
                    l_2 function = this.mapper;
                    return function.invoke(obj);
                }
            case 4:
                {
                    l_2 function = this.mapper;
                    return function.invoke(obj);
                }
            case 5:
                {
                    l_2 function = this.mapper;
                    return function.invoke(obj);
                }
            case 6:
            default:
                {
                    l_2 function = this.mapper;
                    return function.invoke(obj);
                }
            case 7:
                {
                    l_2 function = this.mapper;
                    return function.invoke(obj);
                }
            case 8:
                {
                    l_2 function = this.mapper;
                    return function.invoke(obj);
                }
        }
    }

    /**
     * The function must return a Boolean. Any other type throws ClassCastException, and a null
     * result throws NullPointerException when unboxed.
     */
    @Override
    public final boolean test(Object obj) {
        l_2 function = this.mapper;
        return (Boolean) function.invoke(obj);
    }
}

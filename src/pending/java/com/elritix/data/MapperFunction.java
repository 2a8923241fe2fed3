package com.elritix.data;

import ad.l_2;

import nc.i_2;

/**
 * Wraps a function as a mapper. Kinds 0 to 10 and any other value call the same function and
 * return its result unchanged, so kind never changes the output.
 */
public final class MapperFunction implements i_2 {
    public final int kind;
    public final l_2 mapper;

    public MapperFunction(l_2 function, int i) {
        this.kind = i;
        this.mapper = function;
    }

    /**
     * The input reaches the function untouched, and any exception the function throws propagates
     * to the caller.
     */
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
            case 9:
                {
                    l_2 function = this.mapper;
                    return function.invoke(obj);
                }
            case 10:
                {
                    l_2 function = this.mapper;
                    return function.invoke(obj);
                }
            default:
                {
                    l_2 function = this.mapper;
                    return function.invoke(obj);
                }
        }
    }
}

/*
 * Lets one Kotlin function be handed to RxJava either as a Consumer, for side effects where the
 * result is dropped, or as a Function, where the result becomes the mapped value. Both interface
 * methods switch on the same kind number and call the same stored function with the received
 * object, so one instance used both ways makes identical calls. Which role it plays depends only
 * on where the caller passes it.
 */
package com.elritix.data;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * Serves as a consumer or a mapper over one function; every kind calls it directly.
 */
public final class BenefitsHandler implements Consumer, Function {
    /**
     * Cases 0 through 4 are listed in both switches; any other value, negative included, reaches
     * default with the same outcome.
     */
    public final int kind;
    public final Function1 action;

    public BenefitsHandler(Function1 function, int i) {
        this.kind = i;
        this.action = function;
    }

    /**
     * Invokes the function only for its side effect, so its return value is ignored, and an
     * exception it throws propagates out of accept.
     */
    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 0:
                this.action.invoke(obj);
                return;
            case 1:
                {
                    Function1 function = this.action;
                    function.invoke(obj);
                    return;
                }
            case 2:
                {
                    Function1 function = this.action;
                    function.invoke(obj);
                    return;
                }
            case 3:
                {
                    Function1 function = this.action;
                    function.invoke(obj);
                    return;
                }
            case 4:
                {
                    Function1 function = this.action;
                    function.invoke(obj);
                    return;
                }
            default:
                {
                    Function1 function = this.action;
                    function.invoke(obj);
                    return;
                }
        }
    }

    /**
     * Returns exactly what the function returns, which may be null; RxJava 2 operators such as map
     * treat a null result as an error.
     */
    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    Function1 function = this.action;
                    return function.invoke(obj);
                }
            case 1:
                {
                    Function1 function = this.action;
                    return function.invoke(obj);
                }
            case 2:
                {
                    Function1 function = this.action;
                    return function.invoke(obj);
                }
            case 3:
                {
                    Function1 function = this.action;
                    return function.invoke(obj);
                }
            case 4:
                {
                    Function1 function = this.action;
                    return function.invoke(obj);
                }
            default:
                {
                    Function1 function = this.action;
                    return function.invoke(obj);
                }
        }
    }
}

package app.framework.common.ui.comment;

import ad.l_2;

/**
 * The same function serves as consumer and as mapper. accept drops its result and apply returns
 * it.
 */
public final class FunctionConsumerFunction implements nc.i_2, nc.g_2 {
    public final l_2 function;

    public FunctionConsumerFunction(l_2 function) {
        this.function = function;
    }

    @Override // nc.g_2
    public void accept(Object obj) {
        this.function.invoke(obj);
    }

    @Override // nc.i_2
    public Object apply(Object obj) {
        return this.function.invoke(obj);
    }
}

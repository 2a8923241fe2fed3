package app.framework.common.ui.comment;

import kotlin.jvm.functions.Function1;

/**
 * The same function serves as consumer and as mapper. accept drops its result and apply returns
 * it.
 */
public final class FunctionConsumerFunction implements nc.i_2, nc.g_2 {
    public final Function1 function;

    public FunctionConsumerFunction(Function1 function) {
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

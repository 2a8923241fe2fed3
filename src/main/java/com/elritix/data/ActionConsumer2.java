/*
 * Adapts a Kotlin Function1 to an RxJava Consumer, so a lambda can be used where RxJava expects an
 * accept callback. accept switches on $r8$classId, but every case, default included, calls
 * function.invoke with the received item and returns. Any id therefore gives the same behavior.
 */
package com.elritix.data;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ActionConsumer2 implements Consumer {
    public final int $r8$classId;
    public final Function1 function;

    @Override
    public final void accept(Object obj) {
        switch ($r8$classId) {
            case 0:
                {
                    Function1 function1 = this.function;
                    function1.invoke(obj);
                    return;
                }
            case 1:
                {
                    Function1 function12 = this.function;
                    function12.invoke(obj);
                    return;
                }
            case 2:
                {
                    Function1 function13 = this.function;
                    function13.invoke(obj);
                    return;
                }
            default:
                {
                    Function1 function14 = this.function;
                    function14.invoke(obj);
                    return;
                }
        }
    }

    /**
     * Neither argument is checked, so a null function fails only when accept first runs.
     */
    public ActionConsumer2(Function1 function1, int classId) {
        $r8$classId = classId;
        function = function1;
    }
}

package app.framework.common.ui.reader;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * Rx mapping function: every id invokes the stored function; any id but 0 expects a SingleSource
 * back.
 */
public final /* synthetic */ class ReaderMapFunction implements Function {
    public final /* synthetic */ Function1 function;
    public final /* synthetic */ int id;

    public /* synthetic */ ReaderMapFunction(Function1 function1, int i) {
        id = i;
        function = function1;
    }

    public final Object apply(final Object o) {
        switch (this.id) {
            default:
                final Function1 mapper = this.function;
                Intrinsics.checkNotNullParameter(mapper, "$tmp0");
                // The result must be a SingleSource; any other type throws ClassCastException.
                final SingleSource source = (SingleSource) mapper.invoke(o);
                return source;
            case 0:
                return this.function.invoke(o);
        }
    }
}

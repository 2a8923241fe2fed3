/*
 * Lets a Kotlin Function1 act as an RxJava Consumer. Each id reaches the same call: the stored
 * function is invoked with the emitted value and its result is thrown away. The id only picks a
 * case, and cases 2 and 3 also read a static field first.
 */
package app.framework.common.ui.reader;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import io.reactivex.functions.Consumer;

public final /* synthetic */ class ReaderActionConsumer implements Consumer {
    public final /* synthetic */ Function1 function;
    public final /* synthetic */ int id;

    public /* synthetic */ ReaderActionConsumer(Function1 function1, int i) {
        id = i;
        function = function1;
    }

    /**
     * The function runs on whatever thread delivers the value. Any exception it throws passes
     * straight back to the RxJava caller.
     */
    public final void accept(final Object o) {
        switch (this.id) {
            default:
                final Function1 defaultFunction = this.function;
                Intrinsics.checkNotNullParameter(defaultFunction, "$tmp0");
                defaultFunction.invoke(o);
                return;
            case 0:
                final Function1 firstFunction = this.function;
                Intrinsics.checkNotNullParameter(firstFunction, "$tmp0");
                firstFunction.invoke(o);
                return;
            case 1:
                final Function1 secondFunction = this.function;
                Intrinsics.checkNotNullParameter(secondFunction, "$tmp0");
                secondFunction.invoke(o);
                return;
            case 2:
                final Function1 thirdFunction = this.function;
                // Reading this static field can trigger ReaderFragment's class initialization the
                // first time it runs. Its value is never used.
                ReaderFragment.Companion companion = ReaderFragment.companion;
                Intrinsics.checkNotNullParameter(thirdFunction, "$tmp0");
                thirdFunction.invoke(o);
                return;
            case 3:
                final Function1 fourthFunction = this.function;
                // The flag is read but not used, so case 3 behaves exactly like cases 0 and 1.
                int i = ReaderSettingView.settingsFlag;
                Intrinsics.checkNotNullParameter(fourthFunction, "$tmp0");
                fourthFunction.invoke(o);
                return;
        }
    }
}

/*
 * Adapts one Kotlin Function1 to both RxJava's Function and Consumer interfaces, with an index
 * fixed at construction choosing the branch. As a Consumer, accept runs the mapper and drops its
 * result. As a Function, apply returns the mapper's result cast to the type that the index
 * expects. The same object can be passed to either kind of operator, and nothing in it changes
 * after construction.
 */
package com.elritix.data;


import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.model.Book;
import app.model.Catalog;
import app.model.ComplaintChapter;
import app.model.Notice;
import app.model.RetainPayment;
import app.model.User;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

public final class DispatchingConsumerFunction implements Function, Consumer {

    /**
     * Branch selector. Any value no case matches falls to the default branch of each switch, so 13
     * or -1 in apply takes the Catalog cast.
     */
    public final int index;

    public final Function1 mapper;

    @Override
    public void accept(Object value) {
        // Every branch invokes the mapper once and ignores what it returns. Only index 0 skips the
        // non-null check, so a null mapper there fails on the invoke call instead.
        switch (this.index) {
            case 0:
                this.mapper.invoke(value);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                this.mapper.invoke(value);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                this.mapper.invoke(value);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                this.mapper.invoke(value);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                this.mapper.invoke(value);
                return;
            default:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                this.mapper.invoke(value);
                return;
        }
    }

    @Override
    public Object apply(Object value) {
        // The casts are checked at runtime: if index is 2 and the mapper returns a List, the cast
        // throws ClassCastException, while a null result passes any cast unchanged. Indices 0 and
        // 7 return the result uncast.
        switch (this.index) {
            case 0:
                return this.mapper.invoke(value);
            case 1:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                return (List) this.mapper.invoke(value);
            case 2:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                return (Notice) this.mapper.invoke(value);
            case 3:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                return (Notice) this.mapper.invoke(value);
            case 4:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                return (List) this.mapper.invoke(value);
            case 5:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                return (Book) this.mapper.invoke(value);
            case 6:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                return (ComplaintChapter) this.mapper.invoke(value);
            case 7:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                return this.mapper.invoke(value);
            case 8:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                return (Notice) this.mapper.invoke(value);
            case 9:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                return (RetainPayment) this.mapper.invoke(value);
            case 10:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                return (List) this.mapper.invoke(value);
            case 11:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                return (User) this.mapper.invoke(value);
            case 12:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                return (Catalog) this.mapper.invoke(value);
            default:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                return (Catalog) this.mapper.invoke(value);
        }
    }

    /**
     * Neither argument is checked here; a null mapper is only detected when accept or apply runs.
     */
    public DispatchingConsumerFunction(Function1 mapper, int index) {
        this.index = index;
        this.mapper = mapper;
    }
}

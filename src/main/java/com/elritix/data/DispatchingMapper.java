/*
 * Wraps a Kotlin Function1 as an RxJava Function, with a fixed index choosing which model type the
 * mapper's result is cast to before it goes downstream. The index is set once in the constructor
 * and read on every apply call.
 */
package com.elritix.data;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.model.Banner;
import app.model.BindDevice;
import app.model.ChapterDetail;
import app.model.Notice;
import app.model.PageMessage;
import app.model.Recommend;
import app.model.Score;
import app.model.User;
import io.reactivex.functions.Function;

import java.util.List;

public final class DispatchingMapper implements Function {

    public final int index;

    public final Function1 mapper;

    @Override
    public final Object apply(Object value) {
        // Index 0 returns the result uncast and skips the null check on the mapper. Indices 1 to
        // 10 check the mapper first and then cast. Index 11 or any other value, negatives
        // included, lands in the default Banner cast.
        switch (this.index) {
            case 0:
                return this.mapper.invoke(value);
            case 1:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                // A wrong result type throws ClassCastException here, for example a Score returned
                // under index 1. List is a raw type, so its elements are not checked.
                return (List) this.mapper.invoke(value);
            case 2:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                return (PageMessage) this.mapper.invoke(value);
            case 3:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                return (Score) this.mapper.invoke(value);
            case 4:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                return (Notice) this.mapper.invoke(value);
            case 5:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                return (ChapterDetail) this.mapper.invoke(value);
            case 6:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                return (BindDevice) this.mapper.invoke(value);
            case 7:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                return (Notice) this.mapper.invoke(value);
            case 8:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                return (List) this.mapper.invoke(value);
            case 9:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                return (Recommend) this.mapper.invoke(value);
            case 10:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                return (User) this.mapper.invoke(value);
            default:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                return (Banner) this.mapper.invoke(value);
        }
    }

    public DispatchingMapper(Function1 mapper, int index) {
        this.index = index;
        this.mapper = mapper;
    }
}

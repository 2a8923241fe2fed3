/*
 * Applies a Kotlin Function1 as an RxJava Function, using an index fixed at construction to pick
 * how the result is returned. Index 0 hands the mapper and value to a static helper on another
 * class. The other branches invoke the mapper directly and cast its result to the model type for
 * that index.
 */
package com.elritix.data;

import com.elritix.data.network.model.ChapterDetailModel;

import functions.Function1;
import kotlinjvm.Intrinsics;
import app.model.DedicatedData;
import app.model.Notice;
import app.model.RankingBookList;
import app.model.VipDailyRewards;
import io.reactivex.functions.Function;

import java.util.List;

public final class MappedFunction implements Function {

    public final int index;

    public final Function1 mapper;

    @Override
    public final Object apply(Object value) {
        // Indices 1 to 8 check the mapper for null before invoking it, while index 0 leaves that
        // to the helper. Index 9 and any unmatched value, such as -1, reach the default
        // RankingBookList cast.
        switch (this.index) {
            case 0:
                return BookShelfDataRepository$pullCloudBookShelfAllWithResponse$2.invokeLambda0(this.mapper, value);
            case 1:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                return (List) this.mapper.invoke(value);
            case 2:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                return (List) this.mapper.invoke(value);
            case 3:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                // The Boolean cast throws ClassCastException if the mapper returns any other type,
                // but lets a null result through.
                return (Boolean) this.mapper.invoke(value);
            case 4:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                return (DedicatedData) this.mapper.invoke(value);
            case 5:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                return (ChapterDetailModel) this.mapper.invoke(value);
            case 6:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                return (Notice) this.mapper.invoke(value);
            case 7:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                return (jc.c_2) this.mapper.invoke(value);
            case 8:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                return (VipDailyRewards) this.mapper.invoke(value);
            default:
                Intrinsics.checkNotNullParameter(this.mapper, "$tmp0");
                return (RankingBookList) this.mapper.invoke(value);
        }
    }

    public MappedFunction(Function1 mapper, int index) {
        this.index = index;
        this.mapper = mapper;
    }
}

/*
 * Preset stateless callbacks for RxJava and Epoxy whose apply behaviour depends on kind. Kinds 0
 * and 2 turn a Throwable into an error Resource built from the parsed code and description. Every
 * other kind drops the error and yields an empty list. getSpanSize ignores kind and defers to
 * HomeController.spanSize6Lookup.
 */
package app.framework.common.ui.bookdetail;


import app.framework.common.ui.home.HomeController;
import io.reactivex.functions.Function;



import kotlin.collections.EmptyList;

public final class ReportHandler implements Function, com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback {

    public static final ReportHandler INSTANCE_ZERO = new ReportHandler(0);

    public static final ReportHandler INSTANCE_ONE = new ReportHandler(1);

    public static final ReportHandler INSTANCE_TWO = new ReportHandler(2);

    public static final ReportHandler INSTANCE_THREE = new ReportHandler(3);

    public static final ReportHandler INSTANCE_FOUR = new ReportHandler(4);

    public static final ReportHandler INSTANCE_FIVE = new ReportHandler(5);

    public static final ReportHandler INSTANCE_SIX = new ReportHandler(6);
    /**
     * Selects the branch of apply; instances exist for 0 to 6.
     */
    public final int kind;

    public ReportHandler(int kind) {
        this.kind = kind;
    }

    @Override // com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return HomeController.spanSize6Lookup(totalSpanCount, position, itemCount);
    }

    @Override // functions.ValuePredicate
    public final Object apply(Object obj) {
        switch (this.kind) {
            // The code and description come from the parsed error and form an error state wrapped
            // in a Resource.
            case 0: {
                Throwable error = (Throwable) obj;
                int code = errors.ErrorMessageFormatter.parseError(error).getCode();
                String desc = errors.ErrorMessageFormatter.parseError(error).getDesc();
                return new resource.Resource<>(new resource.ResourceState.Error(code, desc));
            }
            case 2: {
                Throwable error = (Throwable) obj;
                int code = errors.ErrorMessageFormatter.parseError(error).getCode();
                String desc = errors.ErrorMessageFormatter.parseError(error).getDesc();
                return new resource.Resource<>(new resource.ResourceState.Error(code, desc));
            }
            default:
                // obj must be a non-null Throwable, since the cast and the null check throw
                // otherwise. The empty Kotlin list then takes the place of the error.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                return EmptyList.INSTANCE;
        }
    }
}

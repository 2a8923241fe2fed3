/*
 * A deferred task for ReaderFragment. Id 0 hides the setting background and top panel. Any other
 * id reloads the reader: it shows the loading state, then requests book info, subscribed ids and
 * the shield list together. After a 20 ms delay it flat-maps their combined result into a
 * chapter-loading Single. Errors are routed to an error handler, and the subscription is stored in
 * the view model's disposables.
 */
package app.framework.common.ui.reader;

import android.view.View;

import app.framework.common.BaseFragment;
import app.framework.common.widgets.DefaultStateHelper;
import app.framework.common.ui.bookdetail.epoxy_models.DetailCallbackAdapter;
import app.framework.common.ui.payment.LambdaFunctionConsumer;
import app.ui.binding.ReaderBinding;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.Single;

import java.util.concurrent.TimeUnit;

public final /* synthetic */ class ReaderRefreshRunnable implements Runnable {
    public final /* synthetic */ int id;
    public final /* synthetic */ ReaderFragment target;

    public /* synthetic */ ReaderRefreshRunnable(ReaderFragment fragment, int i) {
        target = fragment;
        id = i;
    }

    public final void run() {
        switch (id) {
            case 0:
                final BaseFragment baseFragment = target;
                ReaderFragment.Companion companion = ReaderFragment.companion;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                ((ReaderBinding) baseFragment.getBinding()).readerSettingBackground.setVisibility(View.GONE);
                ((ReaderBinding) baseFragment.getBinding()).topPanel.setVisibility(View.GONE);
                return;
            default:
                ReaderFragment readerFragment = target;
                int flag = ReaderFragment.Holder.flag;
                Intrinsics.checkNotNullParameter(readerFragment, "this$0");
                DefaultStateHelper stateHelper = readerFragment.stateHelper;
                // An unset state helper means the fragment was not set up. The error below stops
                // the refresh before any request starts.
                if (stateHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mStateHelper");
                    throw null;
                }
                stateHelper.showLoading();
                BookReaderViewModel viewModel = readerFragment.getViewModel();
                Single bookInfo = viewModel.requestBookInfo();
                Single subscribeIds = viewModel.requestSubscribeIds();
                Single shieldList = viewModel.requestShieldList();
                RefreshPrepareFunction prepare = new RefreshPrepareFunction(viewModel);
                // zip waits for all three Singles and fails as soon as any one fails. A failure
                // skips the prepare step and goes to the error handler.
                Single zip = Single.zip(bookInfo, subscribeIds, shieldList, new DetailCallbackAdapter(prepare));
                TimeUnit unit = TimeUnit.MILLISECONDS;
                // The delay of 20 ms applies after the zip succeeds and before the chapter load is
                // chosen.
                Single prepared = zip.delay(20L, unit);
                RefreshChapterMapper loadChapter = new RefreshChapterMapper(viewModel);
                // Id 1 makes ReaderMapFunction cast the mapper's result to SingleSource, which
                // flatMap needs.
                ReaderMapFunction mapper = new ReaderMapFunction(loadChapter, 1);
                SingleFlatMap chapter = new SingleFlatMap<>(prepared, mapper);
                RefreshChapterErrorHandler onChapter = new RefreshChapterErrorHandler(viewModel);
                LambdaFunctionConsumer consumer = new LambdaFunctionConsumer(onChapter, 5);
                // The subscription has no success or error handlers of its own. Results are used
                // only through the side effects of the mappers and doOnError.
                Disposable disposable = new io.reactivex.internal.operators.single.SingleDoOnError<>(chapter, consumer).subscribe();
                // Adding the disposable to the view model lets the request be disposed along with
                // the view model's other subscriptions.
                viewModel.disposables.add(disposable);
                return;
        }
    }
}

/*
 * Packs several unrelated callbacks into one object: an RxJava error mapper, a Single source, a
 * three-argument function bridge, and two list-adapter click listeners. Every callback casts the
 * shared target to the owner type it serves: a ranking view model, a recommend dialog view model,
 * a Kotlin Function3, a feedback fragment, or a top view-pager item. Each instance therefore works
 * only with the callback that matches its target's type, and any other callback fails with a
 * ClassCastException.
 */
package app.framework.common.ui.bookdetail.epoxy_models;

import android.view.View;

import app.framework.common.ui.feedback.submit.SubmitFeedBackFragment;
import app.framework.common.ui.feedback.submit.SubmitFeedBackImgAdapter;
import app.framework.common.ui.library.RecommendDialogViewModel;
import app.framework.common.ui.ranking.RankingViewModel;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.noveldawn.app.R;

import errors.ErrorMessageFormatter;

import group.deny.app.reader.BookPageView2;
import group.deny.app.reader.ChapterItem;

import kotlin.jvm.functions.Function3;

import resource.Resource;
import resource.ResourceState;

/**
 * One callback object shared by several unrelated listeners; each callback casts {@link #target}
 * to the owner type it was created for.
 */
public final class DetailCallbackAdapter implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener,
        io.reactivex.SingleOnSubscribe, io.reactivex.functions.Function, io.reactivex.functions.Function3, BookPageView2.OnMenuAreaClickListener, ChapterItem.ReaderHost {
    public final Object target;

    public DetailCallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
        RankingViewModel viewModel = (RankingViewModel) this.target;
        Throwable throwable = (Throwable) obj;
        // Step back to the last page that loaded successfully.
        int page = viewModel.page;
        // The guard keeps the page at 1 or above. A failed page 3 moves back to 2, while a failure
        // on page 1 leaves it at 1.
        if (page > 1) {
            viewModel.page = page - 1;
        }
        // The error code and the description come from two separate parses of the same throwable,
        // and both go into an Error state wrapped in a Resource.
        int code = ErrorMessageFormatter.parse(throwable).getCode();
        String desc = errors.ErrorMessageFormatter.parseError(throwable).getDesc();
        return new Resource<>(new ResourceState.Error(code, desc));
    }

    @Override
    public final void subscribe(io.reactivex.SingleEmitter emitter) {
        RecommendDialogViewModel viewModel = (RecommendDialogViewModel) this.target;
        // The Single emits the view model's current book list as its only success value.
        emitter.onSuccess(viewModel.getBooks());
    }

    @Override
    public final Object apply(Object first, Object second, Object third) {
        Function3 function = (Function3) this.target;
        // Adapts a Kotlin Function3 to RxJava's Function3 by passing the three arguments straight
        // through.
        return function.invoke(first, second, third);
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        SubmitFeedBackFragment fragment = (SubmitFeedBackFragment) this.target;
        Integer viewId;
        // A null view yields a null id, so the click is then ignored.
        if (view != null) {
            viewId = view.getId();
        } else {
            viewId = null;
        }
        if (viewId != null && viewId.intValue() == R.id.item_feed_back_img_remove) {
            fragment.getImgAdapter().remove(position);
            // Put the placeholder entry back once there is room for another image.
            if (fragment.getImgAdapter().getItemCount() < 4) {
                SubmitFeedBackImgAdapter imgAdapter = fragment.getImgAdapter();
                // The contains check keeps at most one placeholder in the list, even after several
                // removals that each leave fewer than 4 items.
                if (!imgAdapter.getData().contains(imgAdapter.addItem)) {
                    SubmitFeedBackImgAdapter currentAdapter = fragment.getImgAdapter();
                    currentAdapter.addData(currentAdapter.addItem);
                }
            }
            // Runs only after a removal on the remove button, once the list and the placeholder
            // are settled.
            fragment.onImagesChanged();
        }
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Forwards the clicked position to the pager item, which selects that page.
        DetailTopViewPagerItem.selectPage((DetailTopViewPagerItem) this.target, position);
    }
}

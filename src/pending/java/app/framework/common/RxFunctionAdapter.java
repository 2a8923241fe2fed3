package app.framework.common;

import app.framework.common.ui.bookdetail.BookDetailFragment;
import app.framework.common.ui.bookdetail.CommentDialogFragment;
import app.framework.common.ui.bookdetail.index.BookIndexFragment;
import app.framework.common.ui.comment.CommentFragment;
import app.framework.common.ui.discover.DiscoverFragment;
import app.framework.common.ui.download.ChapterDownloadFragment;
import app.framework.common.ui.download.manage.ChapterDownloadManageFragment;
import app.framework.common.ui.genre.GenreFragment;
import app.framework.common.ui.genre.more.GenreMoreFragment;
import app.framework.common.ui.gift.giftwall.GiftWallFragment;
import app.framework.common.ui.home.tag.TagBookListFragment;
import app.framework.common.ui.library.LibraryFragment;
import app.framework.common.ui.mine.MineFragment;

import ad.l_2;

import com.elritix.common.transform.RxStore;

import content.ChapterDetail;

import app.model.Pagination;

import nc.g_2;
import nc.i_2;
import nc.k_2;

import resource.Resource;

import w2.h_2;

/**
 * One adapter serves several Rx callback roles. kind chooses the body in apply and accept, while
 * test ignores it.
 */
public final class RxFunctionAdapter implements g_2, i_2, k_2 {
    // selects which wrapped function body runs
    public final int kind;
    public final l_2 function;

    /**
     * kind is fixed at construction. apply handles 0 to 6 explicitly and sends any other value to
     * its last case. accept does the same past 28.
     */
    public RxFunctionAdapter(l_2 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                l_2 function1 = this.function;
                h_2.i(function1, "$tmp0");
                return (Resource) function1.invoke(obj);
            case 1:
                l_2 function12 = this.function;
                h_2.i(function12, "$tmp0");
                return (Resource) function12.invoke(obj);
            case 2:
                l_2 function13 = this.function;
                h_2.i(function13, "$tmp0");
                return (Resource) function13.invoke(obj);
            case 3:
                l_2 function14 = this.function;
                h_2.i(function14, "$tmp0");
                return (ChapterDetail) function14.invoke(obj);
            case 4:
                l_2 function15 = this.function;
                h_2.i(function15, "$tmp0");
                return (ChapterDetail) function15.invoke(obj);
            case 5:
                l_2 function16 = this.function;
                h_2.i(function16, "$tmp0");
                return (Resource) function16.invoke(obj);
            case 6:
                l_2 function17 = this.function;
                h_2.i(function17, "$tmp0");
                return (Resource) function17.invoke(obj);
            // Negative and out-of-range kinds land here as well. A mistaken kind therefore shows
            // up only when the function's result is not a Pagination.
            default:
                l_2 function18 = this.function;
                h_2.i(function18, "$tmp0");
                return (Pagination) function18.invoke(obj);
        }
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 0:
                l_2 function1 = this.function;
                int i = ActionDialogDelegateFragment.ZERO;
                h_2.i(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 1:
                l_2 function12 = this.function;
                h_2.i(function12, "$tmp0");
                function12.invoke(obj);
                return;
            case 2:
                l_2 function13 = this.function;
                BookDetailFragment.Companion companion = BookDetailFragment.Companion;
                h_2.i(function13, "$tmp0");
                function13.invoke(obj);
                return;
            case 3:
                l_2 function14 = this.function;
                h_2.i(function14, "$tmp0");
                function14.invoke(obj);
                return;
            case 4:
                l_2 function15 = this.function;
                h_2.i(function15, "$tmp0");
                function15.invoke(obj);
                return;
            case 5:
                l_2 function16 = this.function;
                CommentDialogFragment.Factory factory = CommentDialogFragment.FACTORY;
                h_2.i(function16, "$tmp0");
                function16.invoke(obj);
                return;
            case 6:
                l_2 function17 = this.function;
                h_2.i(function17, "$tmp0");
                function17.invoke(obj);
                return;
            case 7:
                l_2 function18 = this.function;
                BookIndexFragment.Companion companion2 = BookIndexFragment.Companion;
                h_2.i(function18, "$tmp0");
                function18.invoke(obj);
                return;
            case 8:
                l_2 function19 = this.function;
                CommentFragment.Companion companion3 = CommentFragment.companion;
                h_2.i(function19, "$tmp0");
                function19.invoke(obj);
                return;
            case 9:
                l_2 function110 = this.function;
                h_2.i(function110, "$tmp0");
                function110.invoke(obj);
                return;
            case 10:
                l_2 function111 = this.function;
                int i2 = DiscoverFragment.defaultIndex;
                h_2.i(function111, "$tmp0");
                function111.invoke(obj);
                return;
            case 11:
                l_2 function112 = this.function;
                ChapterDownloadFragment.Companion companion4 = ChapterDownloadFragment.companion;
                h_2.i(function112, "$tmp0");
                function112.invoke(obj);
                return;
            case 12:
                l_2 function113 = this.function;
                h_2.i(function113, "$tmp0");
                function113.invoke(obj);
                return;
            case 13:
                l_2 function114 = this.function;
                ChapterDownloadManageFragment.Companion companion5 = ChapterDownloadManageFragment.Companion;
                h_2.i(function114, "$tmp0");
                function114.invoke(obj);
                return;
            case 14:
                l_2 function115 = this.function;
                int i3 = GenreFragment.ZERO;
                h_2.i(function115, "$tmp0");
                function115.invoke(obj);
                return;
            case 15:
                l_2 function116 = this.function;
                GenreMoreFragment.Companion companion6 = GenreMoreFragment.Companion;
                h_2.i(function116, "$tmp0");
                function116.invoke(obj);
                return;
            case 16:
                l_2 function117 = this.function;
                h_2.i(function117, "$tmp0");
                function117.invoke(obj);
                return;
            case 17:
                l_2 function118 = this.function;
                GiftWallFragment.Companion companion7 = GiftWallFragment.companion;
                h_2.i(function118, "$tmp0");
                function118.invoke(obj);
                return;
            case 18:
                l_2 function119 = this.function;
                TagBookListFragment.Companion companion8 = TagBookListFragment.companion;
                h_2.i(function119, "$tmp0");
                function119.invoke(obj);
                return;
            case 19:
                l_2 function120 = this.function;
                h_2.i(function120, "$tmp0");
                function120.invoke(obj);
                return;
            case 20:
                l_2 function121 = this.function;
                int i4 = LibraryFragment.INIT_FLAG;
                h_2.i(function121, "$tmp0");
                function121.invoke(obj);
                return;
            case 21:
                l_2 function122 = this.function;
                int i5 = LibraryFragment.INIT_FLAG;
                h_2.i(function122, "$tmp0");
                function122.invoke(obj);
                return;
            case 22:
                l_2 function123 = this.function;
                h_2.i(function123, "$tmp0");
                function123.invoke(obj);
                return;
            case 23:
                l_2 function124 = this.function;
                h_2.i(function124, "$tmp0");
                function124.invoke(obj);
                return;
            case 24:
                l_2 function125 = this.function;
                h_2.i(function125, "$tmp0");
                function125.invoke(obj);
                return;
            case 25:
                l_2 function126 = this.function;
                h_2.i(function126, "$tmp0");
                function126.invoke(obj);
                return;
            case 26:
                l_2 function127 = this.function;
                int i6 = MineFragment.DEFAULT_FLAG;
                h_2.i(function127, "$tmp0");
                function127.invoke(obj);
                return;
            case 27:
                l_2 function128 = this.function;
                int i7 = MineFragment.DEFAULT_FLAG;
                h_2.i(function128, "$tmp0");
                function128.invoke(obj);
                return;
            case 28:
                l_2 function129 = this.function;
                h_2.i(function129, "$tmp0");
                function129.invoke(obj);
                return;
            // Kinds 29 and above, and negative kinds, run this case.
            default:
                l_2 function130 = this.function;
                h_2.i(function130, "$tmp0");
                function130.invoke(obj);
                return;
        }
    }

    @Override
    public boolean test(Object obj) {
        l_2 function1 = this.function;
        RxStore rxStore = RxStore.instance;
        h_2.i(function1, "$tmp0");
        return ((Boolean) function1.invoke(obj)).booleanValue();
    }
}

/*
 * Routes several kinds of UI callback through one listener object that holds a target and an
 * integer kind. For item clicks and menu-item clicks, the kind chooses the target type and the
 * behavior. The other callbacks (child clicks, load-more, Rx subscribe and flow-layout tag clicks)
 * each cast the target to one fixed type whatever the kind is. The creator must pair each kind
 * with a target of the matching type, because every branch casts the target without checking and a
 * mismatch throws ClassCastException when the callback fires.
 */
package app.framework.common.ui.comment;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import kotlin.jvm.functions.Function0;

import app.framework.common.ui.bookdetail.BookDetailActivity;
import app.framework.common.ui.bookdetail.BookDetailCache;
import app.framework.common.ui.feedback.detail.FeedBackDetailActivity;
import app.framework.common.ui.feedback.user.UserFeedBackFragment;
import app.framework.common.ui.history.HistoryFragment;
import app.framework.common.ui.library.folder.FolderInfo;
import app.framework.common.ui.library.folder.MoveFolderDialog;
import app.framework.common.ui.login.email.LoginEmailVerifyCodeFragment;
import app.framework.common.ui.ranking.RankingController;
import app.framework.common.ui.ranking.RankingFragment;
import app.framework.common.ui.reader.dialog.comment.CommentFloatFragment;
import app.framework.common.ui.search.hint.SearchHintFragment;
import app.framework.common.ui.search.result.SearchFilterLayout;
import app.framework.common.view.actiondialog.viewmodel.ActionTypeSixViewModel;

import app.ui.binding.EmailVerifyBinding;
import app.ui.binding.HistoryBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.noveldawn.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.elritix.domain.model.RankingSelect;
import com.elritix.domain.model.RankingTab;

import app.model.Book;

import group.deny.app.analytics.AnalyticsHelper;
import group.deny.app.util.InputMethodUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;

import app.model.BookDetailTopBook;
import app.model.BookDetailViewPagerInfo;
import app.model.Image;
import app.model.RankingTitle;

import elritix.io.component.widget.FlowLayout;

public final class CommentMultiListener implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, Toolbar.OnMenuItemClickListener, BaseQuickAdapter.OnItemChildClickListener, FlowLayout.OnItemClickListener, SingleOnSubscribe {
    /**
     * Chooses the branch in onItemClick (1, 3, 5, else) and in onMenuItemClick (2, else). The
     * other callbacks ignore it.
     */
    public final int kind;
    /**
     * The fragment, dialog, view model or layout that the callbacks act on. Each callback casts it
     * to the type it expects.
     */
    public final Object target;

    public CommentMultiListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Delegates to a static handler on the comment float fragment, which receives the adapter,
        // the view and the position unchanged.
        CommentFloatFragment.handleItemChildClick((CommentFloatFragment) this.target, adapter, view, position);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Kinds that are not 1, 3 or 5, such as 0, fall through to the search-hint branch.
        switch (this.kind) {
            case 1:
                {
                    UserFeedBackFragment userFeedBackFragment = (UserFeedBackFragment) this.target;
                    // The adapter's item id is narrowed to int before it is put in the intent, so
                    // the detail screen reads "feed_id" as an int extra.
                    int feedId = (int) userFeedBackFragment.getAdapter().getItemId(position);
                    Context context = userFeedBackFragment.requireContext();
                    Intent intent = new Intent(context, FeedBackDetailActivity.class);
                    intent.putExtra("feed_id", feedId);
                    context.startActivity(intent);
                    return;
                }
            case 3:
                {
                    MoveFolderDialog moveFolderDialog = (MoveFolderDialog) this.target;
                    // Passes the tapped folder's name to the dialog's callback before dismissing,
                    // so the callback runs while the dialog is still attached.
                    moveFolderDialog.getOnOpenBookFolder().invoke(((FolderInfo) moveFolderDialog.getMAdapter().getData().get(position)).getFolderName());
                    moveFolderDialog.dismiss();
                    return;
                }
            case 5:
                {
                    RankingFragment rankingFragment = (RankingFragment) this.target;
                    Collection data = rankingFragment.getMRankingTabAdapter().getData();
                    // Does nothing on an empty tab list, and nothing when the tapped tab is
                    // already selected, so repeated taps don't reload.
                    if (!data.isEmpty()) {
                        List<RankingTab> tabs = rankingFragment.getMRankingTabAdapter().getData();
                        // Switch to the tapped tab, reset its selection and refresh the title bar.
                        if (rankingFragment.getMRankingTabAdapter().selectedPosition != position) {
                            rankingFragment.getMRankingTabAdapter().selectedPosition = position;
                            rankingFragment.getMRankingTabAdapter().notifyDataSetChanged();
                            rankingFragment.setLeftPos(position);
                            int selectCount = 0;
                            // The right-hand selection always restarts at index 0 on a tab switch,
                            // and the title lookup below depends on that.
                            rankingFragment.setRightPos(0);
                            List<RankingSelect> rankingSelectList = tabs.get(position).getRankingSelectList();
                            // Stores the tab's select list only on the first visit to that tab, so
                            // a list already cached for this left position is kept.
                            if (rankingFragment.getMSelectMap().get(rankingFragment.getLeftPos()) == null) {
                                rankingFragment.getMSelectMap().put(rankingFragment.getLeftPos(), rankingSelectList);
                            }
                            RankingController controller = rankingFragment.getMController();
                            RankingTab tab = tabs.get(rankingFragment.getLeftPos());
                            String rankTypeTitle;
                            // A null tab or a null type title both become an empty string, so
                            // RankingTitle never receives null.
                            if (tab == null || (rankTypeTitle = tab.getRankTypeTitle()) == null) {
                                rankTypeTitle = "";
                            }
                            RankingTab currentTab = tabs.get(rankingFragment.getLeftPos());
                            if (currentTab != null) {
                                List<RankingSelect> selectList = currentTab.getRankingSelectList();
                                if (selectList != null) {
                                    selectCount = selectList.size();
                                }
                            }
                            String rankTitle = null;
                            // A sub-title is shown only when the tab has more than one select
                            // entry. With three entries the title comes from entry 0, the reset
                            // right position; with one entry or none it is empty.
                            if (selectCount > 1) {
                                RankingTab selectedTab = tabs.get(rankingFragment.getLeftPos());
                                if (selectedTab != null) {
                                    List<RankingSelect> selectList = selectedTab.getRankingSelectList();
                                    if (selectList != null) {
                                        RankingSelect select = selectList.get(rankingFragment.getRightPos());
                                        if (select != null) {
                                            rankTitle = select.getRankTitle();
                                        }
                                    }
                                }
                            } else {
                                rankTitle = "";
                            }
                            String title = rankTitle != null ? rankTitle : "";
                            controller.setRightTitleView(new RankingTitle(rankTypeTitle, title, false));
                            // Reloads the ranking from page 1 for the newly selected tab, after
                            // the title has been updated.
                            rankingFragment.loadRanking(1);
                        }
                    }
                    return;
                }
            default:
                {
                    SearchHintFragment searchHintFragment = (SearchHintFragment) this.target;
                    Book book = (Book) searchHintFragment.mAdapter.getData().get(position);
                    String bookId = String.valueOf(book.getId());
                    Iterable data = searchHintFragment.mAdapter.getData();
                    // Uses the collection's size as the list capacity, or 10 when the data is not
                    // a Collection.
                    int capacity = CollectionsKt.collectionSizeOrDefault(data, 10);
                    ArrayList list = new ArrayList<>(capacity);
                    // Builds a top-book entry for every book in the adapter, not only the tapped
                    // one, so the detail screen can page through all of the current results.
                    for (Book item : (Iterable<Book>) data) {
                        Image cover = item.getCover();
                        String url;
                        // Falls back to an empty URL when a book has no cover or no vertical
                        // image.
                        if (cover == null || (url = cover.getVert()) == null) {
                            url = "";
                        }
                        int id = item.getId();
                        list.add(new BookDetailTopBook(url, id, 0.0f, "0", 0));
                    }
                    BookDetailViewPagerInfo info = new BookDetailViewPagerInfo(bookId, "", new ArrayList<>(), new ArrayList<>(), list);
                    // The pager info is cached under the search keyword before the activity
                    // starts, so the detail screen can find it when it opens.
                    BookDetailCache.INSTANCE.putBook(searchHintFragment.getSearchKeyword(), info);
                    Context context = searchHintFragment.requireContext();
                    BookDetailActivity.start(context, String.valueOf(book.getId()), "search_explore", Integer.parseInt(searchHintFragment.getSearchKeyword()));
                    // The tapped position is passed for both position arguments of the click
                    // event.
                    AnalyticsHelper.trackBookClick(position, position, searchHintFragment.getSearchKeyword(), "search_explore", String.valueOf(book.getId()));
                    return;
                }
        }
    }

    @Override // androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.kind) {
            case 2:
                HistoryFragment historyFragment = (HistoryFragment) this.target;
                // With no history items, the menu is only tracked and the click is reported as
                // unhandled.
                if (historyFragment.getAdapter().getData().size() == 0) {
                    SensorsDataAutoTrackHelper.trackMenuItem(menuItem);
                } else {
                    // Edit hides menu item 0, shows item 1 and turns on select mode. It returns
                    // true, so the event counts as consumed.
                    if (menuItem.getItemId() == R.id.history_manager_edit) {
                        ((HistoryBinding) historyFragment.binding).toolbar.getMenu().getItem(0).setVisible(false);
                        ((HistoryBinding) historyFragment.binding).toolbar.getMenu().getItem(1).setVisible(true);
                        historyFragment.setSelectMode(true);
                        SensorsDataAutoTrackHelper.trackMenuItem(menuItem);
                        return true;
                    }
                    // Cancel reverses the edit step, showing item 0 again and leaving select mode.
                    // Unlike edit, it falls through and returns false.
                    if (menuItem.getItemId() == R.id.history_manager_cancel) {
                        ((HistoryBinding) historyFragment.binding).toolbar.getMenu().getItem(1).setVisible(false);
                        ((HistoryBinding) historyFragment.binding).toolbar.getMenu().getItem(0).setVisible(true);
                        historyFragment.setSelectMode(false);
                    }
                    SensorsDataAutoTrackHelper.trackMenuItem(menuItem);
                }
                return false;
            default:
                LoginEmailVerifyCodeFragment loginEmailVerifyCodeFragment = (LoginEmailVerifyCodeFragment) this.target;
                // Skip disables the code field, pops the login fragment off the back stack and
                // then runs the success callback if one is set. Every menu click in this branch
                // returns true.
                if (menuItem.getItemId() == R.id.login_skip) {
                    InputMethodUtil.setEditable(((EmailVerifyBinding) loginEmailVerifyCodeFragment.binding).editEmailCode, false);
                    loginEmailVerifyCodeFragment.requireActivity().getSupportFragmentManager().popBackStack();
                    Function0<Unit> onLoginSuccess = loginEmailVerifyCodeFragment.getOnLoginSuccess();
                    if (onLoginSuccess != null) {
                        onLoginSuccess.invoke();
                    }
                }
                SensorsDataAutoTrackHelper.trackMenuItem(menuItem);
                return true;
        }
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener
    public final void onLoadMoreRequested() {
        // Asks the comment fragment's view model for the next page when the adapter reaches the
        // end of its list.
        CommentFragment commentFragment = (CommentFragment) this.target;
        commentFragment.getMViewModel().loadMore();
    }

    @Override // io.reactivex.SingleOnSubscribe
    public final void subscribe(SingleEmitter emitter) {
        ActionTypeSixViewModel viewModel = (ActionTypeSixViewModel) this.target;
        // Emits the view model's detail as the single value when subscribed. Any exception thrown
        // by getDetail propagates out of subscribe.
        emitter.onSuccess(viewModel.getDetail());
    }

    @Override // elritix.io.component.widget.FlowLayout.OnItemClickListener
    public final void onItemClick(View view, View tagView, int position) {
        // The parent view argument is not used; only the tapped tag view reaches the handler.
        onTagClick(view, tagView, position);
    }

    public final void onTagClick(View view, View tagView, int position) {
        SearchFilterLayout.handleTagClick((SearchFilterLayout) this.target, tagView);
    }
}

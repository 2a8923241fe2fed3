package app.framework.common.ui.comment;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import ad.a_2;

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
import com.google.firebase.crashlytics.internal.common.h0_2;
import com.google.firebase.crashlytics.internal.common.y_2;
import com.noveldawn.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.elritix.domain.model.RankingSelect;
import com.elritix.domain.model.RankingTab;

import entity.Book;

import group.deny.app.analytics.AnalyticsHelper;
import group.deny.app.util.InputMethodUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import jc.t_2;
import jc.v_2;

import kotlin.collections.o_2;
import kotlin.m_2;

import app.model.BookDetailTopBook;
import app.model.BookDetailViewPagerInfo;
import app.model.Image;
import app.model.RankingTitle;

import elritix.io.component.widget.FlowLayout;

/**
 * One class serves several screens. kind picks the branch and target is cast to the type that
 * branch expects, so a mismatched pair throws ClassCastException on the first callback. Item
 * clicks: 1 feedback list, 3 folder dialog, 5 ranking tabs, anything else search hints. Menu
 * clicks: 2 history, anything else email verify. The other callbacks ignore kind.
 */
public final class CommentMultiListener implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, Toolbar.OnMenuItemClickListener, BaseQuickAdapter.OnItemChildClickListener, FlowLayout.OnTagClickListener, v_2, q6.a_2 {
    public final int kind;
    public final Object target;

    public CommentMultiListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // q6.a_2
    public final Object then(q6.g_2 task) {
        // target must be non-null and of the expected type. It is not used further.
        Objects.requireNonNull((h0_2) this.target);
        // On success the report file is deleted; the result tells whether the task succeeded.
        boolean succeeded;
        if (task.o()) {
            y_2 report = (y_2) task.k();
            report.c();
            File file = report.b();
            if (file.delete()) {
                file.getPath();
            } else {
                file.getPath();
            }
            // The result follows the task outcome only. A report file that fails to delete still
            // returns true.
            succeeded = true;
        } else {
            task.j();
            succeeded = false;
        }
        return succeeded;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        CommentFloatFragment.handleItemChildClick((CommentFloatFragment) this.target, adapter, view, position);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (this.kind) {
            case 1:
                {
                    UserFeedBackFragment userFeedBackFragment = (UserFeedBackFragment) this.target;
                    // The item id is narrowed to int for the extra, so ids beyond the int range
                    // would wrap.
                    int feedId = (int) userFeedBackFragment.mAdapter.getItemId(position);
                    Context context = userFeedBackFragment.requireContext();
                    Intent intent = new Intent(context, FeedBackDetailActivity.class);
                    intent.putExtra("feed_id", feedId);
                    context.startActivity(intent);
                    return;
                }
            case 3:
                {
                    MoveFolderDialog moveFolderDialog = (MoveFolderDialog) this.target;
                    // The selected folder id is passed on before the dialog closes.
                    moveFolderDialog.mOnFolderSelected.invoke(((FolderInfo) moveFolderDialog.getMAdapter().getData().get(position)).id);
                    moveFolderDialog.dismiss();
                    return;
                }
            case 5:
                {
                    RankingFragment rankingFragment = (RankingFragment) this.target;
                    Collection data = rankingFragment.getMRankingTabAdapter().getData();
                    // A tap is ignored while no tabs are loaded.
                    if (!data.isEmpty()) {
                        List<RankingTab> tabs = rankingFragment.getMRankingTabAdapter().getData();
                        // Switch to the tapped tab, reset its selection and refresh the title bar.
                        if (rankingFragment.getMRankingTabAdapter().selectedPosition != position) {
                            rankingFragment.getMRankingTabAdapter().selectedPosition = position;
                            rankingFragment.getMRankingTabAdapter().notifyDataSetChanged();
                            rankingFragment.mTabPosition = position;
                            int selectCount = 0;
                            // The option selection goes back to the first entry for the new tab.
                            rankingFragment.mSelectPosition = 0;
                            List<RankingSelect> rankingSelectList = tabs.get(position).getRankingSelectList();
                            // Only the first list stored for a tab is kept. Returning to a tab
                            // keeps its earlier entry.
                            if (rankingFragment.getMSelectMap().get(rankingFragment.mTabPosition) == null) {
                                rankingFragment.getMSelectMap().put(rankingFragment.mTabPosition, rankingSelectList);
                            }
                            RankingController controller = rankingFragment.mController;
                            RankingTab tab = tabs.get(rankingFragment.mTabPosition);
                            String rankTypeTitle;
                            // A null tab or a null title becomes an empty string.
                            if (tab == null || (rankTypeTitle = tab.getRankTypeTitle()) == null) {
                                rankTypeTitle = "";
                            }
                            RankingTab currentTab = tabs.get(rankingFragment.mTabPosition);
                            if (currentTab != null) {
                                List<RankingSelect> selectList = currentTab.getRankingSelectList();
                                if (selectList != null) {
                                    selectCount = selectList.size();
                                }
                            }
                            String rankTitle = null;
                            // The right-hand title shows an option's title only when the tab has
                            // more than one option. With 0 or 1 options it stays empty. For
                            // example, with 3 options it shows option 0's title, because
                            // mSelectPosition was just reset.
                            if (selectCount > 1) {
                                RankingTab selectedTab = tabs.get(rankingFragment.mTabPosition);
                                if (selectedTab != null) {
                                    List<RankingSelect> selectList = selectedTab.getRankingSelectList();
                                    if (selectList != null) {
                                        RankingSelect select = selectList.get(rankingFragment.mSelectPosition);
                                        if (select != null) {
                                            rankTitle = select.getRankTitle();
                                        }
                                    }
                                }
                            } else {
                                rankTitle = "";
                            }
                            String title = rankTitle != null ? rankTitle : "";
                            controller.setRightTitleView(new RankingTitle(rankTypeTitle, title, 4));
                            rankingFragment.loadRanking(1);
                        }
                    }
                    return;
                }
            default:
                {
                    SearchHintFragment searchHintFragment = (SearchHintFragment) this.target;
                    Book book = (Book) searchHintFragment.mAdapter.getData().get(position);
                    String bookId = String.valueOf(book.id);
                    Iterable data = searchHintFragment.mAdapter.getData();
                    int capacity = o_2.v(data, 10);
                    ArrayList list = new ArrayList<>(capacity);
                    // The cache gets one pager entry per book, in list order. A missing cover or
                    // url becomes an empty string.
                    for (Book item : (Iterable<Book>) data) {
                        Image cover = item.cover;
                        String url;
                        if (cover == null || (url = cover.url) == null) {
                            url = "";
                        }
                        int id = item.id;
                        list.add(new BookDetailTopBook(url, id, null, 28));
                    }
                    BookDetailViewPagerInfo info = new BookDetailViewPagerInfo(bookId, list, 14);
                    // The cache entry is stored under mPageId before the activity starts. The same
                    // page id is then passed to start.
                    BookDetailCache.INSTANCE.put(searchHintFragment.mPageId, info);
                    Context context = searchHintFragment.requireContext();
                    // mPageId must be numeric, or parseInt throws NumberFormatException.
                    BookDetailActivity.start(context, String.valueOf(book.id), "search_explore", Integer.parseInt(searchHintFragment.mPageId));
                    AnalyticsHelper.trackBookClick(position, position, searchHintFragment.mPageId, "search_explore", String.valueOf(book.id), 192);
                    return;
                }
        }
    }

    @Override // androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.kind) {
            case 2:
                HistoryFragment historyFragment = (HistoryFragment) this.target;
                // With no history items the menu does nothing and the click is not consumed.
                if (historyFragment.getAdapter().getData().size() == 0) {
                    SensorsDataAutoTrackHelper.trackMenuItem(menuItem);
                } else {
                    // These steps rely on menu order: item 0 is edit and item 1 is cancel. Edit
                    // swaps them, enters select mode and is the only case that returns true.
                    if (menuItem.getItemId() == R.id.history_manager_edit) {
                        ((HistoryBinding) historyFragment.mBinding).toolbar.getMenu().getItem(0).setVisible(false);
                        ((HistoryBinding) historyFragment.mBinding).toolbar.getMenu().getItem(1).setVisible(true);
                        historyFragment.setSelectMode(true);
                        SensorsDataAutoTrackHelper.trackMenuItem(menuItem);
                        return true;
                    }
                    // Cancel reverses the swap but still returns false.
                    if (menuItem.getItemId() == R.id.history_manager_cancel) {
                        ((HistoryBinding) historyFragment.mBinding).toolbar.getMenu().getItem(1).setVisible(false);
                        ((HistoryBinding) historyFragment.mBinding).toolbar.getMenu().getItem(0).setVisible(true);
                        historyFragment.setSelectMode(false);
                    }
                    SensorsDataAutoTrackHelper.trackMenuItem(menuItem);
                }
                return false;
            default:
                LoginEmailVerifyCodeFragment loginEmailVerifyCodeFragment = (LoginEmailVerifyCodeFragment) this.target;
                // Skip stops editing of the code field and then runs onLoginSuccess if one is set.
                // Every click in this branch is reported as consumed.
                if (menuItem.getItemId() == R.id.login_skip) {
                    InputMethodUtil.setEditable(((EmailVerifyBinding) loginEmailVerifyCodeFragment.mBinding).codeField, false);
                    loginEmailVerifyCodeFragment.requireActivity().getSupportFragmentManager().U();
                    a_2<m_2> onLoginSuccess = loginEmailVerifyCodeFragment.onLoginSuccess;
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
        CommentFragment commentFragment = (CommentFragment) this.target;
        commentFragment.getMViewModel().loadMore();
    }

    @Override // jc.v_2
    public final void b(t_2 emitter) {
        ActionTypeSixViewModel viewModel = (ActionTypeSixViewModel) this.target;
        // Emits the view model's current dialog as the single success value.
        emitter.onSuccess(viewModel.mDialogInfo.currentDialog);
    }

    @Override // elritix.io.component.widget.FlowLayout.OnTagClickListener
    public final void onTagClick(View view, View tagView, int position) {
        SearchFilterLayout.handleTagClick((SearchFilterLayout) this.target, tagView);
    }
}

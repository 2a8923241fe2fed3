/*
 * Wraps one target o and answers five callback roles. The int n, fixed at construction, picks the
 * body in accept, onItemClick and onItemChildClick, while onToggle and onPageBitmap ignore it.
 * Each branch casts o to its own expected type, so n and the target's type must be chosen together
 * or the cast throws ClassCastException. One n means different things per callback: 4 selects
 * search history in onItemClick, 3 selects feedback images in onItemChildClick, and other values
 * reach each default branch. Click paths look up the tapped item by position in the target's data,
 * then post an event, launch an activity or call a static helper.
 */
package androidx.room;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.framework.common.ui.bookdetail.FolderTextView;
import app.framework.common.ui.bookdetail.epoxy_models.DetailBookIntroItem;
import app.framework.common.ui.feedback.detail.FeedBackDetailFragment;
import app.framework.common.ui.feedback.preview.PreviewActivity;
import app.framework.common.ui.login.LoginActivity;
import app.framework.common.ui.profile.ProfileFragment;
import app.framework.common.ui.search.SearchActivity;
import app.framework.common.ui.search.hint.SearchHintFragment;
import app.framework.common.ui.search.result.SearchFilterLayout;
import app.framework.common.ui.settings.SettingsFragment;
import app.framework.common.ui.settings.account.AccountSettingFragment;
import app.framework.common.ui.settings.email.bindemail.BindEmailOrForgotPwdFragment;
import app.framework.common.ui.settings.email.changeemail.ChangeEmailFragment;
import app.framework.common.ui.settings.email.resetpwd.ResetPwdFragment;
import app.framework.common.ui.subscribe.chaptersub.ChapterSubscribeActivity;
import app.framework.common.ui.subscribe.record.SubscribeRecordFragment;
import app.framework.common.ui.wallet.WalletFragment;
import app.framework.common.ui.web.WebReportDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.noveldawn.app.R;

import feeditem.FeedItem;

import group.deny.app.reader.BookPageView2;
import group.deny.app.reader.ChapterItem;

import app.model.CostBook;

import elritix.io.component.widget.FlowLayout;

/**
 * Listener adapter; {@code n} selects which callback body runs for the wrapped target {@code o}.
 */
public final class b_2 implements io.reactivex.functions.Consumer, FlowLayout.OnItemClickListener, FolderTextView.FoldListener, BaseQuickAdapter.OnItemChildClickListener, ChapterItem.BitmapCallback {
    /**
     * Switch key shared by the three switching callbacks; it never changes after construction.
     */
    public final int n;
    /**
     * Target of every callback; each branch casts it to the type that branch needs.
     */
    public final Object o;

    /**
     * Arguments come target first and selector second, the reverse of the field order.
     */
    public b_2(Object obj, int i10) {
        this.n = i10;
        this.o = obj;
    }

    /**
     * Every n from 0 to 10 forwards obj unchanged to the Function1 held in o. Any other n treats o as
     * a ProfileFragment.
     */
    @Override
    public final void accept(Object obj) {
        // Branches 0 to 10 differ only in the static member they read first; in each of them the
        // value handed to the function is obj itself.
        switch (this.n) {
            case 0:
                kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) this.o;
                SearchActivity.Navigator navigator = SearchActivity.navigator;
                function1.invoke(obj);
                return;
            case 1:
                kotlin.jvm.functions.Function1 function12 = (kotlin.jvm.functions.Function1) this.o;
                function12.invoke(obj);
                return;
            case 2:
                kotlin.jvm.functions.Function1 function13 = (kotlin.jvm.functions.Function1) this.o;
                int i10 = SettingsFragment.INITIAL_VALUE;
                function13.invoke(obj);
                return;
            case 3:
                kotlin.jvm.functions.Function1 function14 = (kotlin.jvm.functions.Function1) this.o;
                int i11 = AccountSettingFragment.DEFAULT_POSITION;
                function14.invoke(obj);
                return;
            case 4:
                kotlin.jvm.functions.Function1 function15 = (kotlin.jvm.functions.Function1) this.o;
                BindEmailOrForgotPwdFragment.Companion companion = BindEmailOrForgotPwdFragment.Companion;
                function15.invoke(obj);
                return;
            case 5:
                kotlin.jvm.functions.Function1 function16 = (kotlin.jvm.functions.Function1) this.o;
                int i12 = ChangeEmailFragment.INITIAL_CODE;
                function16.invoke(obj);
                return;
            case 6:
                kotlin.jvm.functions.Function1 function17 = (kotlin.jvm.functions.Function1) this.o;
                function17.invoke(obj);
                return;
            case 7:
                kotlin.jvm.functions.Function1 function18 = (kotlin.jvm.functions.Function1) this.o;
                int i13 = ResetPwdFragment.DEFAULT_STATE_INDEX;
                function18.invoke(obj);
                return;
            case 8:
                kotlin.jvm.functions.Function1 function19 = (kotlin.jvm.functions.Function1) this.o;
                function19.invoke(obj);
                return;
            case 9:
                kotlin.jvm.functions.Function1 function110 = (kotlin.jvm.functions.Function1) this.o;
                int i14 = WalletFragment.DEFAULT_INDEX;
                function110.invoke(obj);
                return;
            case 10:
                kotlin.jvm.functions.Function1 function111 = (kotlin.jvm.functions.Function1) this.o;
                WebReportDialog.Companion companion2 = WebReportDialog.Companion;
                function111.invoke(obj);
                return;
            default:
                // Default branch: the fragment asks its activity to go back when it has one, then
                // starts the login screen.
                ProfileFragment profileFragment = (ProfileFragment) this.o;
                ProfileFragment.Companion companion3 = ProfileFragment.Companion;
                FragmentActivity activity = profileFragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                // Runs after the back request; requireContext throws IllegalStateException if the
                // fragment has no context, so this path assumes the fragment is still attached.
                LoginActivity.launcher.start(profileFragment.requireContext());
                return;
        }

    }

    @Override
    public void onItemClick(View view, View view2, int i10) {
        // n of 4 reads the history list of a SearchHintFragment. Any other n passes only the
        // tapped child view to a SearchFilterLayout's static tag handler and ignores the position.
        switch (this.n) {
            case 4:
                SearchHintFragment searchHintFragment = (SearchHintFragment) this.o;
                SearchHintFragment.Companion companion = SearchHintFragment.Companion;
                // Position i10 indexes historyWords, and the same keyword event that hot-word taps
                // post is sent, so both lists start a search the same way.
                Object obj = searchHintFragment.historyWords.get(i10);
                String str = (String) obj;
                org.greenrobot.eventbus.EventBus.getDefault().post(
                        SearchActivity.HistoryEvent.EVENT.setKeyword(str));
                return;
            default:
                SearchFilterLayout.onTagItemClicked((SearchFilterLayout) this.o, view2);
                return;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i10) {
        // n of 3 opens image previews for a FeedBackDetailFragment; any other n treats o as a
        // SubscribeRecordFragment.
        switch (this.n) {
            case 3:
                FeedBackDetailFragment feedBackDetailFragment = (FeedBackDetailFragment) this.o;
                FeedBackDetailFragment.Companion companion = FeedBackDetailFragment.Companion;
                // Only Header, AdminReply and UserReply items react; any other item type returns
                // at once.
                FeedItem feedItem = (FeedItem) feedBackDetailFragment.adapter.getData().get(i10);
                // Stays null when view is null, which makes every id test fail, so nothing opens.
                Integer valueOf = null;
                if (feedItem instanceof FeedItem.Header) {
                    // The preview receives the full image array plus the index of the tapped
                    // image.
                    String[] stringArray = feedBackDetailFragment.toStringArray(((FeedItem.Header) feedItem).getFeed().feedImages);
                    if (!(view == null)) {
                        valueOf = Integer.valueOf(view.getId());
                    }
                    // Image ids 1 to 4 map to start indexes 0 to 3; for example, tapping
                    // feedback_detail_image_3 starts the preview at index 2. Ids of other child
                    // views return with no action.
                    if (valueOf != null && valueOf.intValue() == R.id.feedback_detail_image_1) {
                        PreviewActivity.Launcher launcher = PreviewActivity.launcher;
                        Context requireContext = feedBackDetailFragment.requireContext();
                        launcher.start(requireContext, stringArray, 0);
                        return;
                    } else if (valueOf != null && valueOf.intValue() == R.id.feedback_detail_image_2) {
                        PreviewActivity.Launcher launcher2 = PreviewActivity.launcher;
                        Context requireContext2 = feedBackDetailFragment.requireContext();
                        launcher2.start(requireContext2, stringArray, 1);
                        return;
                    } else if (valueOf != null && valueOf.intValue() == R.id.feedback_detail_image_3) {
                        PreviewActivity.Launcher launcher3 = PreviewActivity.launcher;
                        Context requireContext3 = feedBackDetailFragment.requireContext();
                        launcher3.start(requireContext3, stringArray, 2);
                        return;
                    } else if (valueOf != null && valueOf.intValue() == R.id.feedback_detail_image_4) {
                        PreviewActivity.Launcher launcher4 = PreviewActivity.launcher;
                        Context requireContext4 = feedBackDetailFragment.requireContext();
                        launcher4.start(requireContext4, stringArray, 3);
                        return;
                    } else {
                        return;
                    }
                } else if (feedItem instanceof FeedItem.AdminReply) {
                    // Admin replies take their images from the reply itself rather than from a
                    // feed.
                    String[] stringArray2 = feedBackDetailFragment.toStringArray(((FeedItem.AdminReply) feedItem).getReply().getReplyImages());
                    if (!(view == null)) {
                        valueOf = Integer.valueOf(view.getId());
                    }
                    // Same mapping of ids 1 to 4 onto indexes 0 to 3, using the reply image ids.
                    if (valueOf != null && valueOf.intValue() == R.id.feedback_reply_image_1) {
                        PreviewActivity.Launcher launcher5 = PreviewActivity.launcher;
                        Context requireContext5 = feedBackDetailFragment.requireContext();
                        launcher5.start(requireContext5, stringArray2, 0);
                        return;
                    } else if (valueOf != null && valueOf.intValue() == R.id.feedback_reply_image_2) {
                        PreviewActivity.Launcher launcher6 = PreviewActivity.launcher;
                        Context requireContext6 = feedBackDetailFragment.requireContext();
                        launcher6.start(requireContext6, stringArray2, 1);
                        return;
                    } else if (valueOf != null && valueOf.intValue() == R.id.feedback_reply_image_3) {
                        PreviewActivity.Launcher launcher7 = PreviewActivity.launcher;
                        Context requireContext7 = feedBackDetailFragment.requireContext();
                        launcher7.start(requireContext7, stringArray2, 2);
                        return;
                    } else if (valueOf != null && valueOf.intValue() == R.id.feedback_reply_image_4) {
                        PreviewActivity.Launcher launcher8 = PreviewActivity.launcher;
                        Context requireContext8 = feedBackDetailFragment.requireContext();
                        launcher8.start(requireContext8, stringArray2, 3);
                        return;
                    } else {
                        return;
                    }
                } else if (feedItem instanceof FeedItem.UserReply) {
                    // User replies take their images from their feed, as the header does.
                    String[] stringArray3 = feedBackDetailFragment.toStringArray(((FeedItem.UserReply) feedItem).getFeed().feedImages);
                    if (!(view == null)) {
                        valueOf = Integer.valueOf(view.getId());
                    }
                    // Same mapping again with the user-reply image ids; for example,
                    // feedback_reply_user_image_1 starts at index 0.
                    if (valueOf != null && valueOf.intValue() == R.id.feedback_reply_user_image_1) {
                        PreviewActivity.Launcher launcher9 = PreviewActivity.launcher;
                        Context requireContext9 = feedBackDetailFragment.requireContext();
                        launcher9.start(requireContext9, stringArray3, 0);
                        return;
                    } else if (valueOf != null && valueOf.intValue() == R.id.feedback_reply_user_image_2) {
                        PreviewActivity.Launcher launcher10 = PreviewActivity.launcher;
                        Context requireContext10 = feedBackDetailFragment.requireContext();
                        launcher10.start(requireContext10, stringArray3, 1);
                        return;
                    } else if (valueOf != null && valueOf.intValue() == R.id.feedback_reply_user_image_3) {
                        PreviewActivity.Launcher launcher11 = PreviewActivity.launcher;
                        Context requireContext11 = feedBackDetailFragment.requireContext();
                        launcher11.start(requireContext11, stringArray3, 2);
                        return;
                    } else if (valueOf != null && valueOf.intValue() == R.id.feedback_reply_user_image_4) {
                        PreviewActivity.Launcher launcher12 = PreviewActivity.launcher;
                        Context requireContext12 = feedBackDetailFragment.requireContext();
                        launcher12.start(requireContext12, stringArray3, 3);
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            default:
                SubscribeRecordFragment subscribeRecordFragment = (SubscribeRecordFragment) this.o;
                int i11 = SubscribeRecordFragment.DEFAULT_INDEX;
                CostBook costBook = (CostBook) subscribeRecordFragment.getAdapter().getData().get(i10);
                // Only records whose entireSubscription is false open ChapterSubscribeActivity;
                // records with it set to true return without action.
                if (!costBook.entireSubscription) {
                    ChapterSubscribeActivity.Companion companion2 = ChapterSubscribeActivity.companion;
                    Context requireContext13 = subscribeRecordFragment.requireContext();
                    int bookId = costBook.bookId;
                    Intent intent = new Intent(requireContext13, ChapterSubscribeActivity.class);
                    // The book id is sent as an int extra under the key book_id; for example,
                    // bookId 42 yields book_id = 42.
                    intent.putExtra("book_id", bookId);
                    requireContext13.startActivity(intent);
                    return;
                }
                return;
        }
    }

    @Override
    public void onToggle(boolean folded) {
        // Ignores n and passes the new fold state, together with the item, to the item's static
        // helper.
        DetailBookIntroItem.updateFoldState((DetailBookIntroItem) this.o, folded);
    }

    /**
     * The cover page's bitmap: the page view draws the cover into it.
     */
    @Override
    public void onPageBitmap(Bitmap bitmap) {
        // Ignores n, so o must be a BookPageView2 whenever this callback is used.
        BookPageView2 bookPageView2 = (BookPageView2) this.o;
        bookPageView2.drawCover(bitmap);
    }
}

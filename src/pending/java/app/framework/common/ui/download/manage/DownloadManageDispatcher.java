package app.framework.common.ui.download.manage;

import kotlin.jvm.functions.Function1;

import android.database.sqlite.SQLiteDatabase;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.framework.common.ui.feedback.submit.SubmitFeedBackFragment;
import app.framework.common.ui.feedback.submit.SubmitFeedBackLableAdapter;
import app.framework.common.ui.gift.reward.RewardFragment;
import app.framework.common.ui.payment.PaymentFragment;
import app.framework.common.ui.profile.ProfileFragment;
import app.framework.common.ui.rewards.RewardsFragment;
import app.framework.common.ui.search.result.SearchResultFragment;
import app.framework.common.ui.settings.SettingsFragment;
import app.framework.common.ui.settings.email.bindemail.BindEmailOrForgotPwdFragment;
import app.framework.common.ui.settings.email.changeemail.ChangeEmailFragment;
import app.framework.common.ui.settings.email.resetpwd.ResetPwdFragment;
import app.framework.common.ui.subscribe.chaptersub.ChapterSubscribeFragment;
import app.framework.common.ui.wallet.WalletFragment;
import app.framework.common.ui.web.WebReportDialog;
import app.framework.common.view.actiondialog.DialogType6;

import checks.NullChecks;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.play.core.assetpacks.ToastUtils;
import com.google.firebase.crashlytics.internal.common.j0_2;
import com.noveldawn.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.ui.binding.DownloadListBinding;
import app.ui.binding.RewardDialogBinding2;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import eventstore.EventStore;

import app.model.CostDetail;

import storage.StorageFormat;

import tasks.TaskContinuation;
import tasks.TaskOutcome;
import tasks.TaskResultSource;

// Shared callback implementation; kind selects which target and action apply.
public final class DownloadManageDispatcher implements EventStore.DatabaseFunction, BaseQuickAdapter.OnItemChildClickListener, functions.ErrorConsumer, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, Toolbar.OnMenuItemClickListener, TaskContinuation {
    /**
     * Only onMenuItemClick and accept branch on kind. Every other callback casts target to one
     * fixed type whatever kind holds. An instance therefore only works for the callback its target
     * type fits; a mismatch throws ClassCastException on the first call.
     */
    public final int kind;
    public final Object target;

    /**
     * Nothing is checked here. A null or mistyped target only fails when a callback runs.
     */
    public DownloadManageDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // Toolbar.OnMenuItemClickListener
    public boolean onMenuItemClick(MenuItem item) {
        // Any nonzero kind means the payment screen; zero means the chapter download list.
        int kind = this.kind;
        boolean handled = true;
        if (kind != 0) {
            PaymentFragment fragment = (PaymentFragment) this.target;
            PaymentFragment.Companion companion = PaymentFragment.Companion;
            NullChecks.checkParameterNotNull(fragment, "this$0");
            // The restoring flag is set before the request starts, so it is already true while
            // restorePurchases runs. Other item ids change nothing in this branch.
            if (item.getItemId() == R.id.gp_menu_restore) {
                fragment.isRestoring = true;
                fragment.getViewModel().restorePurchases();
            }
            // This branch tracks every item and reports it as handled, including ids it ignores.
            SensorsDataAutoTrackHelper.trackMenuItem(item);
            return true;
        }
        ChapterDownloadManageFragment fragment = (ChapterDownloadManageFragment) this.target;
        ChapterDownloadManageFragment.Companion companion = ChapterDownloadManageFragment.Companion;
        NullChecks.checkParameterNotNull(fragment, "this$0");
        // With no rows there is nothing to select, so edit and cancel are ignored. The click is
        // only tracked and reported as unhandled.
        if (fragment.getAdapter().getData().size() == 0) {
            SensorsDataAutoTrackHelper.trackMenuItem(item);
        } else if (item.getItemId() == R.id.download_manager_edit) {
            // Hides menu item 0 and shows item 1 while select mode is on; the cancel branch swaps
            // them back. Both branches rely on the menu's item order, not on ids.
            Toolbar toolbar = ((DownloadListBinding) fragment.getBinding()).toolbar;
            toolbar.getMenu().getItem(0).setVisible(false);
            Toolbar toolbar2 = ((DownloadListBinding) fragment.getBinding()).toolbar;
            toolbar2.getMenu().getItem(1).setVisible(true);
            fragment.setSelectMode(true);
            SensorsDataAutoTrackHelper.trackMenuItem(item);
            // Only the edit branch reports the click as handled.
            return handled;
        } else {
            if (item.getItemId() == R.id.download_manager_cancel) {
                Toolbar toolbar3 = ((DownloadListBinding) fragment.getBinding()).toolbar;
                toolbar3.getMenu().getItem(1).setVisible(false);
                Toolbar toolbar4 = ((DownloadListBinding) fragment.getBinding()).toolbar;
                toolbar4.getMenu().getItem(0).setVisible(true);
                fragment.setSelectMode(false);
            }
            SensorsDataAutoTrackHelper.trackMenuItem(item);
        }
        // Cancel, unknown ids and the empty list all end here with false.
        return false;
    }

    @Override // BaseQuickAdapter.OnItemChildClickListener
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Target must be a RewardFragment. The tapped position is stored on both the fragment and
        // the adapter, and every row is rebound so the old highlight clears.
        RewardFragment fragment = (RewardFragment) this.target;
        int defaultPosition = RewardFragment.DEFAULT_POSITION;
        NullChecks.checkParameterNotNull(fragment, "this$0");
        fragment.selectedIndex = position;
        fragment.getAdapter().selectedPosition = position;
        fragment.getAdapter().notifyDataSetChanged();
        // Position must index into getRewardItems or get throws. A balance equal to the item value
        // counts as enough: 50 coins against a 50-coin item shows the send text.
        if (fragment.coinBalance >= fragment.getRewardItems().get(position).value) {
            ((RewardDialogBinding2) fragment.getBinding()).dialogRewardCommit.setText(fragment.requireContext().getString(R.string.send_gift_dia));
            ((RewardDialogBinding2) fragment.getBinding()).dialogRewardCommit.setBackgroundResource(R.drawable.dia_send_gift_commit_bg);
            ((RewardDialogBinding2) fragment.getBinding()).dialogRewardCommit.setEnabled(true);
            return;
        }
        ((RewardDialogBinding2) fragment.getBinding()).dialogRewardCommit.setText(fragment.requireContext().getString(R.string.get_coins_dia));
        ((RewardDialogBinding2) fragment.getBinding()).dialogRewardCommit.setBackgroundResource(R.drawable.dia_send_gift_commit_bg);
        // On a short balance a message is shown as well as the get-coins text. The button stays
        // enabled with the same background as in the send state, so only its text tells the two
        // apart.
        ToastUtils.show(fragment.requireContext(), fragment.getString(R.string.insufficient_balance));
        ((RewardDialogBinding2) fragment.getBinding()).dialogRewardCommit.setEnabled(true);
    }

    @Override // BaseQuickAdapter.RequestLoadMoreListener
    public void onLoadMoreRequested() {
        // Target must be a ChapterSubscribeFragment.
        ChapterSubscribeFragment fragment = (ChapterSubscribeFragment) this.target;
        int defaultValue = ChapterSubscribeFragment.DEFAULT_VALUE;
        NullChecks.checkParameterNotNull(fragment, "this$0");
        // The number of rows already in the adapter is passed to loadMore: with 20 cost rows shown
        // it receives 20, and an empty adapter gives 0.
        List<CostDetail> data = fragment.getAdapter().getData();
        NullChecks.checkExpressionNotNull(data, "mAdapter.data");
        fragment.getViewModel().loadMore(data.size());
    }

    @Override // BaseQuickAdapter.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        SubmitFeedBackFragment fragment = (SubmitFeedBackFragment) this.target;
        SubmitFeedBackFragment.Companion companion = SubmitFeedBackFragment.Companion;
        NullChecks.checkParameterNotNull(fragment, "this$0");
        // The selection lives in the label adapter and is redrawn across all rows.
        SubmitFeedBackLableAdapter viewLabelAdapter = fragment.getViewLabelAdapter();
        viewLabelAdapter.selectedPosition = position;
        viewLabelAdapter.notifyDataSetChanged();
        // feedType is one-based: the first label, position 0, gives type 1.
        fragment.feedType = position + 1;
    }

    /**
     * Copies the outcome into the TaskResultSource target: its result on success, its exception
     * otherwise. Always returns null.
     */
    @Override // TaskContinuation
    public Object then(TaskOutcome task) {
        ExecutorService executorService = j0_2.a;
        if (task.isSuccessful()) {
            ((TaskResultSource) this.target).setResult(task.getResult());
            return null;
        }
        Exception exception = task.getException();
        // A failed outcome must carry an exception. A null one throws NullPointerException here
        // and the source is left unset.
        Objects.requireNonNull(exception);
        ((TaskResultSource) this.target).setException(exception);
        return null;
    }

    @Override // EventStore.DatabaseFunction
    public Object apply(Object obj) {
        // Target must be an EventStore, and the argument the SQLiteDatabase to write to.
        EventStore store = (EventStore) this.target;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        StorageFormat format = EventStore.DEFAULT_FORMAT;
        Objects.requireNonNull(store);
        // Dropped-event rows are cleared first, then the upload time is stamped. Both statements
        // run in this order on the same database.
        database.compileStatement("DELETE FROM log_event_dropped").execute();
        // The clock reading is appended to the statement text as a literal rather than bound as a
        // parameter.
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime()).execute();
        return null;
    }

    @Override // ErrorConsumer
    public void accept(Object obj) {
        // Kinds 0 to 14 all treat target as a Function1 and pass obj to it. They differ only in an
        // extra static field read.
        switch (this.kind) {
            case 0: {
                Function1 callback = (Function1) this.target;
                NullChecks.checkParameterNotNull(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 1: {
                Function1 callback = (Function1) this.target;
                NullChecks.checkParameterNotNull(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 2: {
                Function1 callback = (Function1) this.target;
                int defaultIndex = RewardsFragment.DEFAULT_INDEX;
                NullChecks.checkParameterNotNull(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 3: {
                Function1 callback = (Function1) this.target;
                SearchResultFragment.Companion companion = SearchResultFragment.Companion;
                NullChecks.checkParameterNotNull(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 4: {
                Function1 callback = (Function1) this.target;
                int defaultIndex = SettingsFragment.DEFAULT_INDEX;
                NullChecks.checkParameterNotNull(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 5: {
                Function1 callback = (Function1) this.target;
                NullChecks.checkParameterNotNull(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 6: {
                Function1 callback = (Function1) this.target;
                BindEmailOrForgotPwdFragment.Companion companion = BindEmailOrForgotPwdFragment.Companion;
                NullChecks.checkParameterNotNull(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 7: {
                Function1 callback = (Function1) this.target;
                int initialCode = ChangeEmailFragment.INITIAL_CODE;
                NullChecks.checkParameterNotNull(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 8: {
                Function1 callback = (Function1) this.target;
                NullChecks.checkParameterNotNull(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 9: {
                Function1 callback = (Function1) this.target;
                int defaultIndex = ResetPwdFragment.DEFAULT_INDEX;
                NullChecks.checkParameterNotNull(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 10: {
                Function1 callback = (Function1) this.target;
                NullChecks.checkParameterNotNull(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 11: {
                Function1 callback = (Function1) this.target;
                NullChecks.checkParameterNotNull(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 12: {
                Function1 callback = (Function1) this.target;
                int defaultIndex = WalletFragment.DEFAULT_INDEX;
                NullChecks.checkParameterNotNull(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 13: {
                Function1 callback = (Function1) this.target;
                WebReportDialog.Companion companion = WebReportDialog.Companion;
                NullChecks.checkParameterNotNull(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            case 14: {
                Function1 callback = (Function1) this.target;
                int defaultIndex = DialogType6.DEFAULT_INDEX;
                NullChecks.checkParameterNotNull(callback, "$tmp0");
                callback.invoke(obj);
                return;
            }
            // Any other kind expects a ProfileFragment target rather than a function, and ignores
            // obj.
            default:
                ProfileFragment.handleEvent((ProfileFragment) this.target);
                return;
        }
    }
}

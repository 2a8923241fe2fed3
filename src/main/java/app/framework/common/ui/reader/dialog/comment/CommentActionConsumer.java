/*
 * One RxJava Consumer serves many screens, chosen by kind. Kinds 0 through 14 behave alike: each
 * emitted item is passed to the stored Kotlin Function1, and the companion or constant read before
 * each call does not change that. Any other kind treats first as a ProfileFragment and finishes an
 * avatar upload. It shows a toast, reloads the avatar image from the chosen file and dismisses the
 * upload dialog. It then logs the update to Facebook app events and to the platform analytics.
 */
package app.framework.common.ui.reader.dialog.comment;

import app.framework.common.ui.profile.ProfileFragment;
import app.framework.common.ui.reader.end.EndFragment;
import app.framework.common.ui.search.hint.SearchHintFragment;
import app.framework.common.ui.settings.SettingsFragment;
import app.framework.common.ui.settings.email.resetpwd.ResetPwdFragment;
import app.framework.common.ui.subscribe.batchsubscribeLog.BatchSubscribeLogFragment;
import app.framework.common.ui.wallet.WalletFragment;

import app.ui.binding.AccountCenterBinding2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.play.core.assetpacks.ToastUtils;
import com.noveldawn.app.R;

import errors.ErrorMessageFormatter;

import kotlin.jvm.functions.Function1;

import group.deny.app.analytics.BookEventTracker;
import group.deny.platform_api.PlatformAnalytics;


import java.io.File;

import kotlin.text.Regex;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

public final class CommentActionConsumer implements Consumer {
    /**
     * Fixed at construction; decides how first is cast in accept.
     */
    public final int kind;

    /**
     * A Function1 for kinds 0 to 14, a ProfileFragment for any other kind.
     */
    public final Object first;

    @Override // reactive.ErrorConsumer
    public final void accept(Object obj) {
        switch (kind) {
            // Each case from here to 14 throws if first is null, otherwise invokes it with obj and
            // returns.
            case 0:
                Function1 tmp0 = (Function1) this.first;
                CommentFloatFragment.Factory factory = CommentFloatFragment.Factory;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 1:
                tmp0 = (Function1) this.first;
                factory = CommentFloatFragment.Factory;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 2:
                tmp0 = (Function1) this.first;
                Regex spamRegex = CommentsListDialog.spamRegex;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 3:
                tmp0 = (Function1) this.first;
                EndFragment.Companion companion = EndFragment.Companion;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 4:
                tmp0 = (Function1) this.first;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 5:
                tmp0 = (Function1) this.first;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 6:
                tmp0 = (Function1) this.first;
                SearchHintFragment.Companion searchHintCompanion = SearchHintFragment.Companion;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 7:
                tmp0 = (Function1) this.first;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 8:
                tmp0 = (Function1) this.first;
                int tmp = SettingsFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 9:
                tmp0 = (Function1) this.first;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 10:
                tmp0 = (Function1) this.first;
                tmp = ResetPwdFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 11:
                tmp0 = (Function1) this.first;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 12:
                tmp0 = (Function1) this.first;
                final BatchSubscribeLogFragment.Companion batchLogCompanion = BatchSubscribeLogFragment.Companion;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 13:
                tmp0 = (Function1) this.first;
                tmp = WalletFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            case 14:
                tmp0 = (Function1) this.first;
                Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                tmp0.invoke(obj);
                return;
            // Reached for kind 15 and for any value outside 0 to 14, including negatives.
            default:
                ProfileFragment fragment = (ProfileFragment) this.first;
                ProfileFragment.Companion profileCompanion = ProfileFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The toast shows first, so it appears even if a later step throws.
                ToastUtils.show(fragment.getContext(), fragment.getString(R.string.user_info_page_upload_complete));
                // Loads whatever File avatarFile currently holds into the avatar view of the
                // profile binding; checkNotNull below throws if the binding is null.
                RequestBuilder requestBuilder = Glide.with(fragment).asDrawable().load((File) fragment.getMViewModel().avatarFile.getValue());
                ViewBinding viewBinding = fragment.getBinding();
                Intrinsics.checkNotNull(viewBinding);
                requestBuilder.into(((AccountCenterBinding2) viewBinding).avatar);
                // The upload dialog is dismissed only after the image request has been started.
                fragment.getMUploadDialog().dismiss();
                AppEventsLogger mFbLogger = BookEventTracker.mFbLogger;
                // mFbLogger and mAnalytics must both be initialized. A null mFbLogger throws
                // UninitializedPropertyAccessException before any event is logged. A null
                // mAnalytics throws only after the Facebook event has already been logged.
                if (mFbLogger != null) {
                    mFbLogger.logEvent("profile_update_avatar");
                    PlatformAnalytics mAnalytics = BookEventTracker.mAnalytics;
                    if (mAnalytics != null) {
                        mAnalytics.logProfileUpdateAvatar();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mAnalytics");
                        throw null;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("mFbLogger");
                throw null;
        }
    }

    /**
     * Argument order here is first then kind, unlike the reader click listeners, which take kind
     * last.
     */
    public CommentActionConsumer(final Object first, final int kind) {
        this.kind = kind;
        this.first = first;
    }
}

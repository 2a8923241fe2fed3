/*
 * One Action that signals a view model, chosen by kind. Kind 0 pushes true onto the library view
 * model's notifyChangeSubject, where ViewModelActionRunnable pushes false. Kind 1 emits a fresh
 * object on a profile view model's log-out subject. Any other kind refreshes an account settings
 * view model, passing true.
 */
package app.framework.common.ui.library;

import androidx.lifecycle.ViewModel;

import app.framework.common.ui.profile.ProfileViewModel;
import app.framework.common.ui.settings.account.AccountSettingViewModel;

import io.reactivex.functions.Action;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelNotifyRunnable implements Action {

    // Selects which view model callback this instance runs.
    public final int kind;
    public final ViewModel owner;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                LibraryViewModel libraryViewModel = (LibraryViewModel) this.owner;
                Intrinsics.checkNotNullParameter(libraryViewModel, "this$0");
                libraryViewModel.notifyChangeSubject.onNext(Boolean.TRUE);
                return;
            case 1:
                ProfileViewModel profileViewModel = (ProfileViewModel) this.owner;
                Intrinsics.checkNotNullParameter(profileViewModel, "this$0");
                // The emitted object carries no data, and each run sends a new one as the signal.
                profileViewModel.getLogOutSubject().onNext(new Object());
                return;
            default:
                AccountSettingViewModel accountSettingViewModel = (AccountSettingViewModel) this.owner;
                Intrinsics.checkNotNullParameter(accountSettingViewModel, "this$0");
                accountSettingViewModel.refresh(true);
                return;
        }
    }

    /**
     * The owner must be the view model type for its kind, or the cast in run throws a
     * ClassCastException.
     */
    public ViewModelNotifyRunnable(ViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}

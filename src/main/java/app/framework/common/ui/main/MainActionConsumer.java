/*
 * RxJava consumer whose behaviour depends on kind. Kind 0 hands each emitted value to the Kotlin
 * function held in target. Any other kind treats target as a MainActivity, ignores the value and
 * decides whether to show a visitor login reminder. The reminder reads the remind-login time
 * stored by the account manager, saves it on first use and saves it again after the dialog is
 * shown, so the dialog appears at most once per GMT+8 calendar day.
 */
package app.framework.common.ui.main;

import kotlin.jvm.functions.Function1;

import androidx.fragment.app.FragmentManager;

import app.framework.common.injection.RepositoryProvider;
import app.framework.common.ui.dialog.NormalDialog;

import com.noveldawn.app.R;

import java.util.Objects;

import app.util.AppUtils;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class MainActionConsumer implements Consumer {
    public final int kind;
    /**
     * Must be a Function1 for kind 0 and a MainActivity otherwise; a mismatch fails with
     * ClassCastException.
     */
    public final Object target;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((Function1) this.target).invoke(obj);
                return;
            default:
                MainActivity activity = (MainActivity) this.target;
                MainActivity.HomeNavigator homeNavigator = MainActivity.HOME_NAVIGATOR;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                MainViewModel model = activity.getMainViewModel();
                Objects.requireNonNull(model);
                // The first check only records the time; later checks warn once the day has changed.
                boolean showWarning = false;
                // When this is false, no time is read or saved and no dialog appears.
                if (RepositoryProvider.isNormalUser()) {
                    long visitorWarnTime = model.getAccountManager().getRemindLoginTime();
                    if (model.getAccountManager().getRemindLoginTime() == 0) {
                        model.getAccountManager().saveRemindLoginTime();
                    } else if (!AppUtils.isSameDayGmt8(visitorWarnTime, System.currentTimeMillis())) {
                        showWarning = true;
                    }
                }
                if (showWarning) {
                    NormalDialog.Factory factory = NormalDialog.Factory;
                    String title = activity.getString(R.string.visitor_warn_dialog_title);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.visitor_warn_dialog_title)");
                    String description = activity.getString(R.string.visitor_warn_dialog_desc);
                    Intrinsics.checkNotNullExpressionValue(description, "getString(R.string.visitor_warn_dialog_desc)");
                    NormalDialog dialog = factory.newInstance(title, description, activity.getString(R.string.visitor_warn_negative), activity.getString(R.string.visitor_warn_positive));
                    dialog.onPositive = new VisitorLoginShowAction(activity);
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                    dialog.show(supportFragmentManager, (String) null);
                    // Saving now restarts the wait, so the next reminder needs another day change.
                    activity.getMainViewModel().getAccountManager().saveRemindLoginTime();
                    return;
                }
                return;
        }
    }

    public MainActionConsumer(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }
}

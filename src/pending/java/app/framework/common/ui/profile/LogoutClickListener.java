package app.framework.common.ui.profile;

import android.view.View;

import app.framework.common.ui.bookdetail.ConsumerLambdaAdapter;
import app.framework.common.ui.library.ViewModelNotifyRunnable;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.operators.completable.CompletableObserveOn;

import java.util.Objects;

import jc.r_2;

public final class LogoutClickListener implements View.OnClickListener {

    public final ProfileFragment fragment;

    public LogoutClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        ProfileFragment fragment = this.fragment;
        ProfileViewModel viewModel = fragment.getViewModel();
        jc.a_2 logout = viewModel.repository.logout();
        // Completion and errors are delivered on the scheduler returned by lc.a_2.b().
        r_2 scheduler = lc.a_2.b();
        // These checks throw NullPointerException before anything is subscribed.
        Objects.requireNonNull(logout);
        Objects.requireNonNull(scheduler, "scheduler is null");
        jc.a_2 observed = new CompletableObserveOn(logout, scheduler);
        // On success, ViewModelNotifyRunnable kind 1 runs on the view model. Errors go through
        // adapter kind 24 to the logOut error handler.
        ViewModelNotifyRunnable onComplete = new ViewModelNotifyRunnable(viewModel, 1);
        ProfileViewModel$logOut$disposable$2 onError = new ProfileViewModel$logOut$disposable$2(viewModel);
        ConsumerLambdaAdapter errorConsumer = new ConsumerLambdaAdapter(onError, 24);
        CallbackCompletableObserver observer = new CallbackCompletableObserver(errorConsumer, onComplete);
        observed.b(observer);
        // Subscription happens first. The observer is then registered with the view model's
        // disposables so a pending logout can be disposed along with them.
        viewModel.disposables.b(observer);

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}

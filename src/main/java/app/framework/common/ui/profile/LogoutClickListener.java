package app.framework.common.ui.profile;

import android.view.View;


import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public final class LogoutClickListener implements View.OnClickListener {

    public final ProfileFragment fragment;

    public LogoutClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        ProfileFragment fragment = this.fragment;
        ProfileViewModel viewModel = fragment.getMViewModel();
        // Completion and errors are delivered on the main thread; either way logOutSubject hears
        // it (the error through LogOutErrorHandler).
        LogOutErrorHandler onError = new LogOutErrorHandler(viewModel);
        Disposable observer = viewModel.getAccountManager().logout()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> viewModel.getLogOutSubject().onNext(new Object()), onError::invoke);
        // The observer is registered with the view model's disposables so a pending logout can be
        // disposed along with them.
        viewModel.getDisposables().add(observer);

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}

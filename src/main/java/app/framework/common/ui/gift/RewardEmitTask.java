/*
 * Emits a reward result when run as an RxJava Action: the two ints are packed into a Pair, wrapped
 * in a Resource and pushed to the view model's rewardSubject.
 */
package app.framework.common.ui.gift;

import kotlin.Pair;

import io.reactivex.functions.Action;

import kotlin.jvm.internal.Intrinsics;

import resource.Resource;

public final class RewardEmitTask
implements Action {
    public final RewardViewModel viewModel;
    public final int first;
    public final int second;

    public RewardEmitTask(RewardViewModel viewModel, int first, int second) {
        this.viewModel = viewModel;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        Pair<Integer, Integer> pair;
        RewardViewModel rewardViewModel = this.viewModel;
        int first = this.first;
        int second = this.second;
        Intrinsics.checkNotNullParameter(rewardViewModel, "this$0");
        io.reactivex.subjects.PublishSubject<Resource<Pair<Integer, Integer>>> subject = rewardViewModel.rewardSubject;
        pair = new Pair<Integer, Integer>(first, second);
        // A PublishSubject reaches only observers subscribed at this moment; for first 3 and
        // second 10 they receive a Resource holding Pair(3, 10).
        subject.onNext(new Resource<Pair<Integer, Integer>>(pair));
    }
}

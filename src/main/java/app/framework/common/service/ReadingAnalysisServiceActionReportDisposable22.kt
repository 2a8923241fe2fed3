/*
 * Maps an attempt number to a one-shot timer of that many seconds; for example, 2 emits a single
 * 0L after two seconds.
 */
package app.framework.common.service

import java.util.concurrent.TimeUnit

import io.reactivex.Observable
import io.reactivex.ObservableSource

/* package */ internal object ReadingAnalysisServiceActionReportDisposable22: (Int) -> ObservableSource<out Long> {
    override fun invoke(it: Int): ObservableSource<out Long> {
        return Observable.timer(it.toLong(), TimeUnit.SECONDS)
    }
}

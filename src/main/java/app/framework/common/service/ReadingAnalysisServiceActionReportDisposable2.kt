/*
 * Turns a stream of errors into delay signals: the n-th error, for n from 1 to 3, emits after n
 * seconds, and the three-value range caps the pairings.
 */
package app.framework.common.service

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.BiFunction

/* package */ private object ReadingAnalysisServiceActionReportDisposable2: (Observable<Throwable>) -> ObservableSource<*> {
    override fun invoke(attempts: Observable<Throwable>): ObservableSource<*> {
        return attempts.zipWith(Observable.range(1, 3), BiFunction<Throwable, Int, Int> { _, i ->
            i
        }).flatMap { ReadingAnalysisServiceActionReportDisposable22.invoke(it) }
    }
}

/*
 * Forwards each wrapped payment result to the given RestoreBillViewModel's restoreResultSubject,
 * so its subscribers receive it.
 */
package app.framework.common.ui.main

import resource.Resource
import app.model.PaymentResult

internal class RestoreBillViewModelCompleteGooglePlaySubscriptionDisposable3(private val viewModel: RestoreBillViewModel) :
    Function1<Resource<PaymentResult>, Unit> {
    override fun invoke(p1: Resource<PaymentResult>) {
        val r: Resource<PaymentResult> = p1
        this.viewModel.restoreResultSubject.onNext(r)
    }
}

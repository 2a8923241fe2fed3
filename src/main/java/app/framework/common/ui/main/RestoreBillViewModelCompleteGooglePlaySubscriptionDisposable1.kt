/*
 * Wraps a PaymentResult in a Resource, matching the element type that restoreResultSubject
 * expects.
 */
package app.framework.common.ui.main

import resource.Resource
import app.model.PaymentResult

internal object RestoreBillViewModelCompleteGooglePlaySubscriptionDisposable1 : Function1<PaymentResult, Resource<PaymentResult>> {
    override fun invoke(p1: PaymentResult): Resource<PaymentResult> {
        val result: PaymentResult = p1
        return Resource(result)
    }
}

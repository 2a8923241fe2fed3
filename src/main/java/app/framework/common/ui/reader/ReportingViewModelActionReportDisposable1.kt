/*
 * Predicate that ignores its Int and passes only while RepositoryProvider.getStoreState() is above
 * zero.
 */
package app.framework.common.ui.reader

import app.framework.common.injection.RepositoryProvider

internal class ReportingViewModelActionReportDisposable1 : Function1<Int, kotlin.Boolean> {
    override fun invoke(it: Int): kotlin.Boolean {
        return RepositoryProvider.getStoreState() > 0
    }
}

/*
 * Implements several listener interfaces in one class and picks behaviour by casting target, and
 * in some methods by switching on kind. Mine-screen banner clicks open the operation link and
 * report it, or fall back to login. Premium and cost-detail row clicks navigate or open the batch
 * log, and status-item clicks go to a FilterLayout. As an RxJava Consumer it hands results to a
 * function target. As a Play services Continuation it either releases a latch or pulls an id
 * string out of a Bundle result.
 */
package app.framework.common.ui.home.tag

import route.ReportSubmitter
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.framework.common.ui.login.LoginActivity
import app.framework.common.ui.mine.MineFragment
import app.framework.common.ui.payment.premium.PremiumListFragment
import app.framework.common.ui.settings.SettingsFragment
import app.framework.common.ui.subscribe.batchsubscribeLog.BatchSubscribeLogActivity
import app.framework.common.ui.subscribe.chaptersub.ChapterSubscribeFragment
import io.reactivex.functions.Consumer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.navigation.NavigationBarView
import com.google.firebase.encoders.EncodingException
import group.deny.app.analytics.AnalyticsHelper
import group.deny.app.analytics.BookEventTracker
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.CountDownLatch
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import app.model.ActOperation
import app.model.CostDetail
import app.model.PremiumDetail
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import elritix.io.component.widget.BannerView
import elritix.io.component.widget.FlowLayout

/**
 * Shared callback whose behaviour depends on [kind]; [target] is the object the callback works on.
 */
class TagListCallback(val target: Any, val kind: Int) : FlowLayout.OnItemClickListener,
    BannerView.OnBannerClickListener, BaseQuickAdapter.OnItemChildClickListener,
    Continuation<Any?, Any?>, Consumer<Any?> {

    /**
     * Ignores kind: target must be a MineFragment and data an ActOperation, or the casts throw
     * ClassCastException.
     */
    override fun onBannerClick(position: Int, data: Any?) {
        (target as MineFragment).apply {
            val context = requireContext()
            val model = data as ActOperation
            // The boolean from navigate picks the branch. True reports the operation id and logs
            // the click with its position, title and type. False opens LoginActivity with source
            // page mine.
            val handled = ReportSubmitter().navigate(context, model.url, "mine")
            if (handled) {
                BookEventTracker.setOperationId(model.id.toString())
                BookEventTracker.report()
                AnalyticsHelper.logOperationClick(model.id.toString(), model.popPosition.toString(), model.title,
                    model.popType.toString()
                )
            }
            if (!handled) {
                val intent = Intent(requireContext(), LoginActivity::class.java)
                intent.putExtra("source_page", "mine")
                startActivity(intent)
            }
        }
    }

    /**
     * The function casts only check that target is a one-argument function. A target expecting
     * another parameter type fails only when it is invoked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun accept(result: Any?) {
        // Kinds 0 through 9 all do the same thing: they call target with the result. Any other
        // kind treats target as a SettingsFragment.
        when(kind){
            0->(target as (Any?) -> Unit)(result)
            1->(target as (Any?) -> Unit)(result)
            2->(target as (Any?) -> Unit)(result)
            3->(target as (Any?) -> Unit)(result)
            4->(target as (Any?) -> Unit)(result)
            5->(target as (Any?) -> Unit)(result)
            6->(target as (Any?) -> Unit)(result)
            7->(target as (Any?) -> Unit)(result)
            8->(target as (Any?) -> Unit)(result)
            9->(target as (Any?) -> Unit)(result)
            else->(target as SettingsFragment).apply {
                // If activity is null the back press is skipped, but requireContext still throws
                // when the fragment is detached.
                activity?.onBackPressed()
                LoginActivity.start(requireContext())
            }
        }
    }

    /**
     * Ignores kind and position and passes the clicked child view to the FilterLayout target.
     */
    override fun onItemClick(targetView: View, view: View, position: Int) {
        (target as FilterLayout).onStatusItemClick(view)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View,position: Int) {
        // Kind 3 treats target as a PremiumListFragment, and every other kind as a
        // ChapterSubscribeFragment.
        when(kind){
            3->(target as PremiumListFragment).apply {
                val context = requireContext()
                // The !! throws if the adapter returns no item at position, and a
                // non-PremiumDetail item fails the cast.
                val item = adapter.getItem(position)!!
                val model = item as PremiumDetail
                // When the action is not handled, the login screen opens instead.
                if (!ReportSubmitter().navigate(context, model.action)) {
                    LoginActivity.start(requireContext())
                }
            }
            else->(target as ChapterSubscribeFragment).apply {
                val costDetail = adapter.data[position] as CostDetail
                // Only batch rows react. They start the batch log with the row's bookId as book_id
                // and its own id as batch_id. Non-batch rows do nothing.
                if (costDetail.batch) {
                    val context = requireContext()
                    val intent = Intent(context, BatchSubscribeLogActivity::class.java)
                    intent.putExtra("book_id", costDetail.bookId)
                    intent.putExtra("batch_id", costDetail.id)
                    context.startActivity(intent)
                }
            }
        }
    }

    override fun then(task: Task<Any?>): Any? {
        // Kind 6 uses the task only as a signal: it counts down the latch and returns null
        // whatever the task's outcome.
        when(kind){
            6->{
                (target as CountDownLatch).countDown()
                return null
            }
            else->{
                // getResult rethrows an IOException the task failed with, and a null bundle is
                // treated as SERVICE_NOT_AVAILABLE.
                val bundle = task.getResult(IOException::class.java) as Bundle?
                    ?: throw IOException("SERVICE_NOT_AVAILABLE")
                // The lookup order is registration_id, then unregistered, and the first non-null
                // value is returned.
                var string = bundle.getString("registration_id")
                if (string == null) {
                    string = bundle.getString("unregistered")
                    if (string == null) {
                        val error = bundle.getString("error")
                        // With neither key present, the error value decides what is thrown. For
                        // example, error RST throws INSTANCE_ID_RESET, error X throws X, and no
                        // error throws SERVICE_NOT_AVAILABLE.
                        if ("RST" == error) {
                            throw IOException("INSTANCE_ID_RESET")
                        }
                        if (error != null) {
                            throw IOException(error)
                        }
                        bundle.toString()
                        Throwable()
                        throw IOException("SERVICE_NOT_AVAILABLE")
                    }
                }
                return string
            }
        }
    }

}

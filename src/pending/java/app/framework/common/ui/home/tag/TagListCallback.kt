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
import callback.ValueConsumer
import cct.CctTransportBackend
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.navigation.NavigationBarView
import com.google.firebase.encoders.EncodingException
import group.deny.app.analytics.AnalyticsHelper
import group.deny.app.analytics.BookEventTracker
import iid.RegistrationRpc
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
import logging.Logging
import app.model.ActOperation
import app.model.CostDetail
import app.model.PremiumDetail
import response.LogResponse
import response.ParsedLogResponse
import tasks.Continuation
import tasks.Task
import elritix.io.component.widget.BannerView
import elritix.io.component.widget.FlowLayout

/**
 * Shared callback whose behaviour depends on [kind]; [target] is the object the callback works on.
 */
class TagListCallback(val target: Any, val kind: Int) : FlowLayout.OnItemClickListener, NavigationBarView.OnItemSelectedListener,
    BannerView.OnBannerClickListener, BaseQuickAdapter.OnItemChildClickListener,
    Continuation<Any?, Any?>, ValueConsumer {

    override fun onBannerClick(position: Int, data: Any?) {
        (target as MineFragment).apply {
            val context = requireContext()
            val model = data as ActOperation
            val handled = ReportSubmitter().navigate(context, model.actionUrl, "mine")
            // Analytics are reported only when the submitter handled the action URL; otherwise
            // login opens, tagged with the "mine" source page.
            if (handled) {
                BookEventTracker.setOperationId(model.id.toString())
                BookEventTracker.report()
                AnalyticsHelper.logOperationClick(model.id.toString(), model.positionId.toString(), model.title,
                    model.displayType.toString()
                )
            }
            if (!handled) {
                val intent = Intent(requireContext(), LoginActivity::class.java)
                intent.putExtra("source_page", "mine")
                startActivity(intent)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(result: Any?) {
        // Kinds 0 to 9 all treat target as a one-argument function; any other kind expects a
        // SettingsFragment.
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
                // The fragment leaves the back stack before the login screen starts.
                activity?.onBackPressed()
                LoginActivity.start(requireContext())
            }
        }
    }

    override fun onClick(targetView: View, view: View, position: Int) {
        (target as FilterLayout).onStatusItemClick(view)
    }

    /**
     * Posts the gzip-compressed request body and maps connection failures to 500 and
     * encoding failures to 400 responses.
     */
    @Throws(IOException::class)
    fun send(p1: Any?): Any? {
        val backend = target as CctTransportBackend
        val request = p1 as CctTransportBackend.HttpRequest
        Logging.debug("Making request to: %s", request.url)
        val connection = request.url.openConnection() as HttpURLConnection
        connection.connectTimeout = 30000
        connection.readTimeout = backend.readTimeout
        connection.doOutput = true
        // Redirects are not followed here, so their status and Location reach the branch below
        // instead of being replaced by the target's response.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.7"))
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.apiKey
        // The API key header is sent only when the request has a key.
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            // Closing the GZIP stream writes the gzip trailer and then closes the connection's
            // output, so the body is complete before responseCode is read.
            connection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { stream ->
                    backend.dataEncoder.encode(request.requestBody, BufferedWriter(OutputStreamWriter(stream)))
                }
            }
        } catch (e: ConnectException) {
            Logging.error("CctTransportBackend")
            return CctTransportBackend.HttpResponse(500, null, 0L)
        } catch (e: UnknownHostException) {
            Logging.error("CctTransportBackend")
            return CctTransportBackend.HttpResponse(500, null, 0L)
        } catch (e: EncodingException) {
            Logging.error("CctTransportBackend")
            return CctTransportBackend.HttpResponse(400, null, 0L)
        } catch (e: IOException) {
            Logging.error("CctTransportBackend")
            return CctTransportBackend.HttpResponse(400, null, 0L)
        }
        // Failures while reading the status are not caught and propagate as IOException.
        val responseCode = connection.responseCode
        Logging.debug("Status Code: %d", responseCode)
        Logging.debugWithTag("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
        Logging.debugWithTag("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))
        // 301, 302 and 307 skip the body and return the Location header as the redirect URL with
        // zero wait; the caller decides whether to follow.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            // Any other non-200 status is returned without reading the body, with no redirect and
            // zero wait.
            if (responseCode != 200) {
                return CctTransportBackend.HttpResponse(responseCode, null, 0L)
            }
            connection.inputStream.use { inputStream ->
                val stream: InputStream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                    GZIPInputStream(inputStream)
                } else {
                    inputStream
                }
                stream.use {
                    val nextRequestMillis =
                        (LogResponse.fromJson(BufferedReader(InputStreamReader(it))) as ParsedLogResponse).nextRequestWaitMillis
                    return CctTransportBackend.HttpResponse(responseCode, null, nextRequestMillis)
                }
            }
        }
        val location = connection.getHeaderField("Location")
        // If a redirect has no Location header, URL construction throws MalformedURLException, an
        // IOException that propagates to the caller.
        return CctTransportBackend.HttpResponse(responseCode, URL(location), 0L)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View,position: Int) {
        when(kind){
            3->(target as PremiumListFragment).apply {
                val context = requireContext()
                // Throws if the adapter has no item at this position.
                val item = mAdapter.getItem(position)!!
                val model = item as PremiumDetail
                if (!ReportSubmitter().navigate(context, model.actionUrl)) {
                    LoginActivity.start(requireContext())
                }
            }
            else->(target as ChapterSubscribeFragment).apply {
                val costDetail = getAdapter().data[position] as CostDetail
                // Only batch entries open the batch log; clicks on other entries are ignored.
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
        when(kind){
            // Kind 6 only releases the waiting latch and ignores the task result.
            6->{
                (target as CountDownLatch).countDown()
                return null
            }
            else->{
                target as RegistrationRpc
                // A failed task rethrows its IOException, and a null bundle is reported as
                // SERVICE_NOT_AVAILABLE.
                val bundle = task.getResult(IOException::class.java) as Bundle?
                    ?: throw IOException("SERVICE_NOT_AVAILABLE")
                // "registration_id" is preferred; "unregistered" is the fallback. An "RST" error
                // maps to INSTANCE_ID_RESET, and any other error text is thrown as is.
                var string = bundle.getString("registration_id")
                if (string == null) {
                    string = bundle.getString("unregistered")
                    if (string == null) {
                        val error = bundle.getString("error")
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

/*
 * Drives a StatusLayout between its loading, content, error, empty and empty-with-recommendations
 * states, and fills in each state's text, image and click handling. Every state call goes through
 * the nullable statusLayout, so once the bound lifecycle is destroyed the helper drops the layout
 * and all later calls do nothing. The set… methods only change views found inside one state layout
 * and return the helper for chaining, while the show… methods switch which state is visible.
 */
package app.framework.common.widgets

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.noveldawn.app.R

/**
 * 默认的加载状态帮助类
 */
class DefaultStateHelper constructor(
    @JvmField
    var statusLayout: StatusLayout? = null
) : LifecycleEventObserver {

    /**
     * Kept so the observer can remove itself from this same lifecycle on destroy; it is not
     * cleared afterwards.
     */
    var lifecycleOwner: LifecycleOwner? = null

    /** [attachLifecycle] under the name the comment and detail screens use. */
    fun bindLifecycle(lifecycleOwner: LifecycleOwner): DefaultStateHelper = attachLifecycle(lifecycleOwner)

    fun attachLifecycle(lifecycleOwner: LifecycleOwner): DefaultStateHelper {
        this.lifecycleOwner = lifecycleOwner
        // Registering with the lifecycle is what lets onStateChanged release statusLayout; a
        // helper that is never attached keeps its layout.
        lifecycleOwner.lifecycle.addObserver(this)
        return this
    }

    fun showLoading() {
        statusLayout?.showLoading()
    }

    fun showContent() {
        statusLayout?.show(StatusLayout.State.CONTENT, false)
    }

    fun showError() {
        statusLayout?.show(StatusLayout.State.ERROR, false)
    }

    /**
     * 自定义空状态提示
     */
    fun setEmptyState(
        stateRs: Int,
        string: String?
    ): DefaultStateHelper {

        // Views are looked up by id inside the EMPTY state layout and cast. The image comes from
        // the stateRs resource, and a null string leaves the description empty.
        statusLayout?.let { statusLayout ->
            (statusLayout.findStateView(StatusLayout.State.EMPTY, R.id.state_empty_desc) as TextView).text = string
            val iamgeResource = statusLayout.findStateView(StatusLayout.State.EMPTY, R.id.state_empty_image) as ImageView
            iamgeResource.setImageResource(stateRs)
        }

        return this

    }

    /**
     * 自定义错误界面
     */
    fun setErrorState(errorDesc: String?, listener: View.OnClickListener?): DefaultStateHelper {

        // The error image is always the fixed error drawable, and errorDesc only sets the text.
        // The listener goes on the retry view, where null removes any earlier handler.
        statusLayout?.let { statusLayout ->
            (statusLayout.findStateView(StatusLayout.State.ERROR, R.id.state_error_desc) as TextView).text = errorDesc
            val iamgeResource = statusLayout.findStateView(StatusLayout.State.ERROR, R.id.state_error_image) as ImageView
            iamgeResource.setImageResource(R.drawable.img_error_state)
            val errorView = statusLayout.findStateView(StatusLayout.State.ERROR, R.id.state_error_retry) as TextView
            errorView.setOnClickListener(listener)
        }

        return this

    }

    fun setErrorDesc(desc: String?) {

        statusLayout?.let { statusLayout ->
            (statusLayout.findStateView(StatusLayout.State.ERROR, R.id.state_error_desc) as TextView).text = desc
        }


    }

    fun setEmptyRecommend(
        desc: String?,
        recommendTitle: String,
        layoutManager: RecyclerView.LayoutManager?,
        mAdapter: RecyclerView.Adapter<*>,
        listener: OnItemClickListener,
        renderListener: RecyclerView.ItemDecoration
    ): DefaultStateHelper {

        // Nested scrolling is turned off on the recommendation list. Each call adds another item
        // decoration and touch listener to the same RecyclerView, so calling it twice stacks them.
        statusLayout?.let { statusLayout ->
            (statusLayout.findStateView(StatusLayout.State.EMPTY_RECOMMEND, R.id.state_empty_desc) as TextView).text = desc
            (statusLayout.findStateView(StatusLayout.State.EMPTY_RECOMMEND, R.id.state_empty_recommend_title) as TextView).text =
                recommendTitle
            val mRecommend = statusLayout.findStateView(StatusLayout.State.EMPTY_RECOMMEND, R.id.state_empty_recommend) as RecyclerView
            mRecommend.isNestedScrollingEnabled = false
            mRecommend.layoutManager = layoutManager
            mRecommend.adapter = mAdapter
            mRecommend.addItemDecoration(renderListener)
            (statusLayout.findStateView(StatusLayout.State.EMPTY_RECOMMEND, R.id.state_empty_image) as ImageView)
                .setImageResource(R.drawable.img_list_empty_state)
            mRecommend.addOnItemTouchListener(listener)
        }

        return this

    }

    fun showEmpty() {
        statusLayout?.show(StatusLayout.State.EMPTY, false)
    }

    fun showEmptyRecommend() {
        statusLayout?.show(StatusLayout.State.EMPTY_RECOMMEND, false)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_DESTROY is acted on: the observer is removed from the stored owner's lifecycle
        // and the layout reference is nulled, which turns later calls into no-ops.
        if (event == Lifecycle.Event.ON_DESTROY) {
            lifecycleOwner?.lifecycle?.removeObserver(this)
            statusLayout = null
        }
    }

    /**
     * 自定义错误界面
     */
    fun setErrorWithRetry(errorDesc: String?, listener: View.OnClickListener?): DefaultStateHelper {
        setErrorState(errorDesc, listener)
        return this
    }

}

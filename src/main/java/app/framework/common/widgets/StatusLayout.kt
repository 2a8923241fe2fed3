package app.framework.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.noveldawn.app.R
import java.util.EnumMap

/**
 * Shows either its content (the children it is given) or one state view in their place: loading,
 * empty, empty with recommended books, or error. The state views are built here, holding the
 * views the state helpers look up by id.
 */
class StatusLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    enum class State { CONTENT, LOADING, EMPTY, EMPTY_RECOMMEND, ERROR }

    var state = State.CONTENT
        private set
    private val stateViews = EnumMap<State, View>(State::class.java)

    fun showLoading() = show(State.LOADING, false)

    fun show(state: State, animate: Boolean) {
        this.state = state
        if (state != State.CONTENT) stateView(state)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val shown = if (child in stateViews.values) stateViews[state] === child else state == State.CONTENT
            child.visibility = if (shown) View.VISIBLE else View.GONE
            if (shown && animate) child.animate().alpha(1f).setDuration(200).withStartAction { child.alpha = 0f }
        }
    }

    /** The empty-with-recommendations state view, built on first use. */
    val emptyRecommendView: View get() = stateView(State.EMPTY_RECOMMEND)

    fun findStateView(state: State, id: Int): View? = stateView(state).findViewById(id)

    /** A view of a state's view by id; the empty state's own view is R.id.state_empty_view. */
    fun getStateView(state: State, id: Int): View = findStateView(state, id)!!

    private fun stateView(state: State): View = stateViews.getOrPut(state) {
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            visibility = View.GONE
        }
        fun text(id: Int) = column.addView(TextView(context).apply { this.id = id; gravity = Gravity.CENTER })
        fun image(id: Int) = column.addView(ImageView(context).apply { this.id = id })
        when (state) {
            State.LOADING -> column.addView(ProgressBar(context))
            State.EMPTY -> {
                column.id = R.id.state_empty_view
                image(R.id.state_empty_image); text(R.id.state_empty_desc); text(R.id.state_empty_action)
                // Says the list is empty until a screen gives its own words (setEmptyState).
                column.findViewById<TextView>(R.id.state_empty_desc)!!.setText(R.string.there_is_nothing)
            }
            State.EMPTY_RECOMMEND -> {
                image(R.id.state_empty_image); text(R.id.state_empty_desc); text(R.id.state_empty_recommend_title)
                column.addView(RecyclerView(context).apply { id = R.id.state_empty_recommend })
            }
            State.ERROR -> { image(R.id.state_error_image); text(R.id.state_error_desc); text(R.id.state_error_retry) }
            State.CONTENT -> Unit
        }
        addView(column, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        column
    }
}

/*
 * Shows rating stars with an emoji for the chosen score, loads a book's saved score and submits a
 * new one through ScoreViewModel. setViewModel subscribes to the model's score and submit streams
 * on the main thread, then requests the saved score for bookId, so bookId must be set first. Star
 * changes update the emoji and call the score listener, and submit sends a score only when it is
 * above zero.
 */
package app.framework.common.ui.bookdetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.ui.binding.StoryRatingBinding
import com.google.android.play.core.assetpacks.ToastUtils
import com.noveldawn.app.R
import resource.ResourceState
import io.reactivex.android.schedulers.AndroidSchedulers
import errors.ErrorMessageFormatter
import io.reactivex.disposables.CompositeDisposable

class ScoreView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    enum class Score(val score: Int, val iconRes: Int) {
        HEAT(1, R.drawable.score_view_emoji_heat),
        BAD(2, R.drawable.score_view_emoji_bad),
        GENERAL(3, R.drawable.score_view_emoji_general),
        HAPPY(4, R.drawable.score_view_emoji_happy),
        LOVE(5, R.drawable.score_view_emoji_love);

        companion object {
            // Scores start at 1, so the entry sits one position lower.
            fun fromScore(score: Int): Score = values()[score - 1]
        }
    }

    /**
     * The layout is inflated without a parent and attached in init through addView.
     */
    private val mBinding = StoryRatingBinding.bind(
        LayoutInflater.from(context)
            .inflate(R.layout.book_detail_score_view_layout, null, false)
    )

    private lateinit var mViewModel: ScoreViewModel

    /**
     * The setter gets another JVM name so it does not clash with setBookId(Int), which would
     * compile to the same signature.
     */
    @set:JvmName("assignBookId")
    var bookId = 0

    private var submitListener: SubmitListener? = null

    private var mScoreChangeListener: ((Int, Int) -> Unit) = { _, _ -> }

    /** This view's subscriptions to the view model, which may outlive it; released when it leaves the window. */
    private val disposables = CompositeDisposable()

    init {
        addView(mBinding.root)
    }

    fun getRating() = mBinding.storyDevelopmentRating.rating.toInt()

    fun getStarView() = mBinding.storyDevelopmentRating

    /** The score the stars show now (what the user would submit). */
    val targetScore get() = getRating()

    /**
     * Passes 0 and the whole-star rating to the score listener, then reports whether anything is
     * chosen: 3.5 stars give 3 and true, no stars give false.
     */
    fun notifyScoreChanged(): Boolean {
        val rating = mBinding.storyDevelopmentRating.rating.toInt()
        mScoreChangeListener(0, rating)
        return rating > 0
    }

    fun setViewModel(viewModel: ScoreViewModel) {
        this.mViewModel = viewModel
        viewModel.observeScore()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Only a Success makes the view visible; an Error leaves visibility as it was, and
                // a Success with null data shows the view without changing the stars.
                if (it.state == ResourceState.Success) {
                    visibility = View.VISIBLE
                    val score = it.data
                    score?.let {
                        mBinding.storyDevelopmentRating.rating = score.target.toFloat()
                        // The rating is read back from the bar, and the emoji is shown only for a
                        // positive score, which keeps fromScore within its range.
                        if (mBinding.storyDevelopmentRating.rating > 0) {
                            val rating = mBinding.storyDevelopmentRating.rating.toInt()
                            mBinding.storyDevelopmentEmoji.setImageResource(Score.fromScore(rating).iconRes)
                            mBinding.storyDevelopmentEmoji.visibility = View.VISIBLE
                        } else {
                            mBinding.storyDevelopmentEmoji.visibility = View.GONE
                        }
                    }
                }
            }
            .subscribe()
            .let(disposables::add)
        mViewModel.observeSubmit()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                val state = it.state
                if (state == ResourceState.Success) {
                    submitListener?.onSubmitFailure()
                } else if (state is ResourceState.Error) {
                    val message = ErrorMessageFormatter
                        .format(
                            context, state.code, state.desc
                        )
                    ToastUtils.show(context, message)
                    submitListener?.onSubmitSuccess()
                }
            }
            .subscribe()
            .let(disposables::add)
        // This runs after both subscriptions because the subjects are PublishSubjects, and a reply
        // arriving before subscription would be lost.
        mViewModel.searchScore(bookId)
    }

    fun submit() {
        val shouldSubmit = notifyScoreChanged()
        if (shouldSubmit) {
            // setViewModel must have run first, or reading the lateinit mViewModel throws; 4.6
            // stars give getRating() 4, so submit(bookId, 4) is sent.
            mViewModel.submit(bookId, getRating())
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clear, unlike dispose, leaves the container usable, so a later setViewModel can add new
        // subscriptions.
        disposables.clear()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        mBinding.storyDevelopmentRating.setOnRatingChangeListener {
            mBinding.storyDevelopmentEmoji.setImageResource(
                if (it > 0) {
                    Score.fromScore(it.toInt()).iconRes
                } else {
                    0
                }
            )
            mBinding.storyDevelopmentEmoji.isVisible = (it > 0)
            notifyScoreChanged()
        }
    }

    fun setOnScoreChangeListener(listener: (Int, Int) -> Unit) {
        mScoreChangeListener = listener
    }

    fun setOnSubmitListener(listener: SubmitListener) {
        submitListener = listener
    }

    /** Clears the picked stars (rating back to NO_SCORE), as when the rating dialog is cancelled. */
    fun reset() {
        mBinding.storyDevelopmentRating.rating = NO_SCORE.toFloat()
    }

    interface SubmitListener {
        fun onSubmitSuccess()

        fun onSubmitFailure()
    }

    companion object {
        const val NO_SCORE = 0
        /** Read as a static int by the Java adapters (MultiLambdaAdapter, ConsumerLambdaAdapter). */
        const val initMarker = 0
    }

    /** The names RateDialog calls: the book to score, the chosen score and its submission. */
    fun setBookId(id: Int) {
        bookId = id
    }

    fun getScore() = getRating()

    fun submitScore() = submit()
}

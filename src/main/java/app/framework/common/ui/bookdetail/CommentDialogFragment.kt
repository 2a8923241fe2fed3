/*
 * Shows a bottom-anchored dialog for writing a comment, optionally with a star rating, and submits
 * the rating, the comment or both. Arguments are set by Factory and read lazily. score holds the
 * rating loaded from ScoreViewModel, while scoreView.targetScore holds the user's current pick.
 * updateSubmitState compares the two, together with the trimmed input length, to enable and dim
 * the submit button. A submit click passes a throttle and a spam filter, then either sends the
 * rating first through scoreView or sends the comment alone; CommentEditViewModel results
 * re-enable the inputs and, on success, notify listener and dismiss.
 */
package app.framework.common.ui.bookdetail

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.play.core.assetpacks.ToastUtils
import com.noveldawn.app.R
import app.ui.binding.CommentEditBinding
import errors.ErrorMessageFormatter
import group.deny.app.analytics.AnalyticsHelper
import group.deny.app.util.InputMethodUtil
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import java.util.concurrent.TimeUnit
import resource.ResourceState
import com.jakewharton.rxbinding3.widget.afterTextChangeEvents
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.android.schedulers.AndroidSchedulers

class CommentDialogFragment : DialogFragment() {

    companion object {
        /**
         * 过滤的正则规则，
         * 匹配纯数字、重复4次及以上的字符串、以5位及以上数字开头的内容、包含3个及以上连续空白的内容
         */
        private val SPAM_REGEX =
            Regex("(?:^\\d+\$)|(?:(\\S+\\s*)\\1{3,})+|(?:\\d{5,}.*)|(?:.*\\s{3,}.*)")

        @JvmField
        val FACTORY = Factory()

        /**
         * The alpha set here is read back by the submit handler: any value other than 1 makes a
         * click pulse a view instead of submitting.
         */
        private fun updateSubmitState(fragment: CommentDialogFragment) {
            val score = fragment.score
            // With no saved rating on a type 1 dialog, the button is disabled only while the input
            // is blank and the star pick is still 0. It is dimmed to 0.3 when exactly one of text
            // and new rating is present, for example three letters typed but no star picked.
            if (score == 0 && fragment.type == 1) {
                fragment.binding.commentEditSubmit.isEnabled =
                    !((fragment.binding.commentEditInput.text?.trim()?.length
                        ?: 0
                            ) <= 0 && fragment.binding.scoreView.targetScore == score)
                fragment.binding.commentEditSubmit.alpha =
                    if ((fragment.binding.commentEditInput.text?.trim()?.length
                            ?: 0
                                ) == 0 && fragment.binding.scoreView.targetScore != score
                    )
                        0.3F
                    else if ((fragment.binding.commentEditInput.text?.trim()?.length
                            ?: 0
                                ) > 0 && fragment.binding.scoreView.targetScore == score
                    )
                        0.3F
                    else 1f
            } else {
                fragment.binding.commentEditSubmit.isEnabled = true
                fragment.binding.commentEditSubmit.alpha =
                    if ((fragment.binding.commentEditInput.text?.trim()?.length
                            ?: 0
                                ) != 0
                    )
                        1f
                    else 0.3F
            }
        }
    }

    /**
     * Assigned in onCreateView; updateSubmitState and every subscription read it, so none may run
     * before the view exists.
     */
    lateinit var binding: CommentEditBinding
    /**
     * Told the chapter id and paragraph index after a completed submit for types 1 and 5.
     */
    var listener: BookDetailCallback? = null

    private val commentViewModel by lazy {
        ViewModelProvider(this, CommentEditViewModel.Factory()).get(CommentEditViewModel::class.java)
    }
    private val scoreViewModel by lazy {
        ViewModelProvider(this, ScoreViewModel.Factory()).get(ScoreViewModel::class.java)
    }
    /**
     * Missing arguments fall back to 1, the type that wires up the rating view.
     */
    private val type by lazy { arguments?.getInt("type", 1) ?: 1 }
    private val disposables = CompositeDisposable()
    private val bookId by lazy { arguments?.getInt("book_id", 0) ?: 0 }
    val chapterId by lazy { arguments?.getInt("chapter_id", 0) ?: 0 }
    private val indexOfParagraph by lazy { arguments?.getInt("index_of_paragraph", 0) ?: 0 }
    private val chapterCode by lazy { arguments?.getInt("chapter_code", 0) ?: 0 }
    private val chapterParagraphText by lazy { arguments?.getString("chapter_paragraph_text") ?: "" }

    /**
     * Baseline rating from ScoreViewModel; stays 0 until a Success with data arrives.
     */
    private var score = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding =
            CommentEditBinding.bind(
                layoutInflater.inflate(
                    R.layout.dialog_comment_edit,
                    null,
                    false
                )
            )

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        disposables.dispose()
    }

    override fun onStart() {
        super.onStart()

        // Spans the full width and sits on the bottom edge, like an input sheet.
        dialog?.window?.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.BOTTOM)
        }

        binding.commentEditInput.apply {
            // Focus comes first so the soft keyboard opens for the comment field.
            requestFocus()

            InputMethodUtil.setSoftInputVisible(this, true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A paragraph comment shows the quoted text instead of the rating view; the two are never
        // visible together.
        binding.scoreView.visibility = if (chapterParagraphText.isEmpty()) View.VISIBLE else View.GONE
        binding.chaptersParagraphContent.visibility =
            if (chapterParagraphText.length > 0) View.VISIBLE else View.GONE
        binding.chaptersParagraphContent.text = chapterParagraphText

        // Because the dialog cannot be cancelled, this button and a completed submit are the only
        // ways to close it.
        binding.commentEditClose.clicks().doOnNext({ dismiss() }).subscribe()

        // throttleFirst drops further taps within 400 ms of the first one, so a double tap sends
        // one request.
        binding.commentEditSubmit
            .clicks()
            .throttleFirst(400L, TimeUnit.MILLISECONDS)
            // 取输入框中去除首尾空白后的文本
            .map { binding.commentEditInput.text.toString().trim() }
            .filter {
                // 过滤掉纯数字、重复4次及以上的字符串等不符合规则的评论
                val spam = SPAM_REGEX.matches(it)
                // A rejected text only shows a rule toast; that click goes no further.
                if (spam) {
                    ToastUtils.show(context, context?.getString(R.string.message_comment_error_rule))
                }

                !spam
            }
            .doOnNext({ totalContent ->
                if (binding.scoreView.targetScore != score) {
                    // The rating was changed. If the button is dimmed, only the input pulses,
                    // because the comment part is still missing.
                    if (binding.commentEditSubmit.alpha != 1f) {
                        ObjectAnimator.ofPropertyValuesHolder(
                            binding.commentEditInput,
                            PropertyValuesHolder.ofFloat(
                                View.SCALE_X,
                                1f, 1.08f,
                                1f, 1.08f,
                                1f
                            ),
                            PropertyValuesHolder.ofFloat(
                                View.SCALE_Y,
                                1f, 1.08f,
                                1f, 1.08f,
                                1f
                            )
                        ).apply {
                            duration = 500

                            interpolator = LinearInterpolator()
                            start()
                        }
                        return@doOnNext
                    }

                    // Both stay disabled until the score view or a comment result reports back.
                    binding.commentEditSubmit.isEnabled = false
                    binding.commentEditInput.isEnabled = false

                    // The listener is replaced on every submit, so each callback captures the text
                    // of the latest click.
                    binding.scoreView.setOnSubmitListener(object : ScoreView.SubmitListener {
                        override fun onSubmitSuccess() {
                            binding.commentEditSubmit.isEnabled = true
                            binding.commentEditInput.isEnabled = true
                        }

                        // A blank comment on a type 5 or 1 dialog is reported as done and the
                        // dialog closes. Otherwise the comment goes out with paragraph index 0,
                        // and its result arrives through observeResults.
                        override fun onSubmitFailure() {
                            if (totalContent.isEmpty()) {
                                if (type == 5 || type == 1) {
                                    listener?.onUpdate(
                                        chapterId = chapterId,
                                        indexOfParagraph = indexOfParagraph
                                    )
                                    ToastUtils.show(
                                        context,
                                        resources.getString(R.string.detail_comment_success)
                                    )
                                    dismiss()
                                }
                            } else {
                                // 提交评论
                                commentViewModel.submitComment(
                                    type, bookId,
                                    chapterId, totalContent, 0
                                )
                            }
                        }
                    })

                    // Sends the rating; the comment, if any, follows from the callback above.
                    binding.scoreView.submit()
                } else {
                    // The rating is unchanged. A dimmed button pulses the input when a saved score
                    // exists, and otherwise the stars, pointing at whichever part is missing.
                    if (binding.commentEditSubmit.alpha != 1f) {
                        val view = if (score != 0) binding.commentEditInput else binding.scoreView.getStarView()

                        ObjectAnimator.ofPropertyValuesHolder(
                            view,
                            PropertyValuesHolder.ofFloat(
                                View.SCALE_X,
                                1f, 1.08f,
                                1f, 1.08f,
                                1f
                            ),
                            PropertyValuesHolder.ofFloat(
                                View.SCALE_Y,
                                1f, 1.08f,
                                1f, 1.08f,
                                1f
                            )
                        ).apply {
                            duration = 500

                            interpolator = LinearInterpolator()
                            start()
                        }

                        return@doOnNext
                    }

                    // Stays locked until observeResults emits.
                    binding.commentEditSubmit.isEnabled = false
                    binding.commentEditInput.isEnabled = false

                    // 提交评论
                    commentViewModel.submitComment(
                        type, bookId,
                        chapterId, totalContent, indexOfParagraph
                    )
                }
            }).subscribe()

        // The counter shows the raw length, including spaces, while the button state uses the
        // trimmed length.
        binding.commentEditInput.afterTextChangeEvents().doOnNext {
            binding.editCount.text = ((it.editable?.length ?: 0).toString())

            binding.editCount.setTextColor(
                resources
                    .getColor(
                        if ((it.editable?.length ?: 0) > 0) R.color.colorAccent
                        else R.color.color_666666
                    )
            )

            updateSubmitState(this)
        }.filter {
            // Only edits that push the text past 500 characters reach the truncation step.
            return@filter (it.editable?.length ?: 0) > 500
        }.doOnNext({
            binding.editCount.text = ("500")
            // Cuts everything after index 500, so pasting 520 characters removes the last 20.
            it.editable?.delete(500, it.editable?.length ?: 0)
        }).subscribe()

        commentViewModel
            .observeResults()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext({
                // Every result, error or success, unlocks the inputs disabled at submit.
                binding.commentEditSubmit.isEnabled = true
                binding.commentEditInput.isEnabled = true
            })
            .subscribe({
                when (val result = it.state) {
                    is ResourceState.Error -> {
                        val err = it.state as ResourceState.Error
                        // The toast text is built from the error's code and message.
                        val message =
                            ErrorMessageFormatter.format(requireContext(), err.code, err.message)
                        ToastUtils.show(
                            context, message
                        )
                    }

                    // Only types 5 and 1 notify the listener, but every success shows a toast,
                    // logs analytics and closes the dialog.
                    ResourceState.Success -> {
                        if (type == 5 || type == 1) {
                            listener?.onUpdate(chapterId = chapterId, indexOfParagraph = indexOfParagraph)
                        }

                        ToastUtils.show(context, resources.getString(R.string.detail_comment_success))

                        AnalyticsHelper.logCommentSubmitted(
                            type.toString(),
                            bookId.toString()
                        )

                        dismiss()
                    }

                    else -> {
                    }
                }
            }, Functions.ON_ERROR_MISSING)
            .let(disposables::add)

        // Only type 1 binds the rating view to the book and view model. Every rating change
        // re-runs updateSubmitState so the button tracks the star pick.
        if (type == 1) {
            binding.scoreView.run {
                bookId = this@CommentDialogFragment.bookId
                setViewModel(scoreViewModel)
                setOnScoreChangeListener { _, _ ->
                    updateSubmitState(this@CommentDialogFragment)
                }
            }
        }

        scoreViewModel
            .observeScore()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext({
                // A loaded rating becomes the new baseline that later changes are compared
                // against.
                if (it.state == ResourceState.Success) {
                    it.data?.let { data ->
                        score = data.target
                        updateSubmitState(this)
                    }
                }
            })
            .subscribe()
            .let(disposables::add)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.InputDialog).apply {
            // Neither back press nor a touch outside closes the dialog, so a typed comment is not
            // lost by accident.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    class Factory {
        /**
         * Always builds a type 1 book comment with zero chapter and paragraph values and no quoted
         * text, so the rating view is shown.
         */
        fun newInstance(bookId: Int) = CommentDialogFragment().apply {
            arguments = Bundle().apply {
                putInt("type", 1)
                putInt("book_id", bookId)
                putInt("chapter_id", 0)
                putInt("index_of_paragraph", 0)
                putInt("chapter_code", 0)
                putString("chapter_paragraph_text", "")
            }
        }
    }
}

/*
 * Slides views horizontally across the full screen width for e-mail settings screens, pairing each
 * move with an alpha change over 400 ms. Each slide method builds one ObjectAnimator, starts it
 * and keeps it in its own field, and listeners clear that field when the animation ends or is
 * cancelled. Enter animators make the target visible as they start. Exit animators hide the view
 * and restore its translation and alpha at the end. onDestroyView cancels any animator still
 * running so none outlives the fragment's view.
 */
package app.framework.common.ui.settings.email

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import app.framework.common.BaseFragment
import androidx.viewbinding.ViewBinding

abstract class EmailBaseFragment<VB : ViewBinding> : BaseFragment<VB>() {
    /**
     * The width is read on first use, so the first slide call must come after the fragment is
     * attached, because requireContext throws before that; later calls reuse the cached value.
     */
    private val mScreenWidth: Float by lazy { requireContext().resources.displayMetrics.widthPixels.toFloat() }
    /**
     * Each field holds the animator of one direction while it runs, or null, and onDestroyView
     * reads them.
     */
    private var enterLeftAnimator: ObjectAnimator? = null
    private var enterRightAnimator: ObjectAnimator? = null
    private var exitLeftAnimator: ObjectAnimator? = null
    private var exitRightAnimator: ObjectAnimator? = null

    /**
     * Moves target from one screen width off the left edge to its resting place while fading from
     * half to full opacity; on a 1080 px wide screen translationX runs from -1080 to 0 and alpha
     * from 0.5 to 1.
     */
    fun slideInFromLeft(target: View) {
        val slideInLeftXHolder = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, -mScreenWidth, 0f)
        val fadeInLeftAlphaHolder = PropertyValuesHolder.ofFloat(View.ALPHA, 0.5f, 1f)
        val animatorLeft = ObjectAnimator.ofPropertyValuesHolder(
            target,
            slideInLeftXHolder,
            fadeInLeftAlphaHolder
        ).apply {
            duration = 400
            addListener(object : Animator.AnimatorListener {
                // Sets the start offset before turning the view visible, so a view that was GONE
                // appears already off screen.
                override fun onAnimationStart(animation: Animator) {
                    target.translationX = -mScreenWidth
                    target.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                    enterLeftAnimator = null
                }

                override fun onAnimationCancel(animation: Animator) {
                    enterLeftAnimator = null
                }

                override fun onAnimationRepeat(animation: Animator) {
                    // no op
                }
            })
        }
        animatorLeft.start()
        enterLeftAnimator = animatorLeft
    }


    /**
     * Mirror of slideInFromLeft from the right edge: translationX runs from the screen width, e.g.
     * 1080, down to 0, and alpha stays at 1 throughout.
     */
    fun slideInFromRight(target: View) {
        val slideInXHolder = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, mScreenWidth, 0f)
        val fadeInAlphaHolder = PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 1f)
        val animatorRight = ObjectAnimator.ofPropertyValuesHolder(
            target,
            slideInXHolder,
            fadeInAlphaHolder
        ).apply {
            duration = 400
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    target.translationX = mScreenWidth
                    target.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                    enterRightAnimator = null
                }

                override fun onAnimationCancel(animation: Animator) {
                    enterRightAnimator = null
                }

                override fun onAnimationRepeat(animation: Animator) {
                    // no op
                }
            })
        }
        animatorRight.start()
        enterRightAnimator = animatorRight
    }

    /**
     * Moves the view from its resting place one screen width to the left while fading it to 0.2
     * alpha; SlideLeftAnimatorListener then hides it and resets its properties.
     */
    fun slideOutToLeft(view: View) {
        val slideOutLeftXHolder =
            PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f, -mScreenWidth)
        val slideOutLeftAlphaHolder = PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0.2f)
        val animatorLeft = ObjectAnimator.ofPropertyValuesHolder(
            view,
            slideOutLeftXHolder,
            slideOutLeftAlphaHolder
        ).apply {
            duration = 400
            addListener(SlideLeftAnimatorListener(view, this@EmailBaseFragment))
        }
        animatorLeft.start()
        exitLeftAnimator = animatorLeft
    }

    /**
     * Same as slideOutToLeft but toward the right edge, e.g. translationX 0 to 1080 on a 1080 px
     * screen, fading to 0.4 alpha.
     */
    fun slideOutToRight(view: View) {
        val slideOutXHolder = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f, mScreenWidth)
            val slideOutAlphaHolder = PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0.4f)
            val animatorRight = ObjectAnimator.ofPropertyValuesHolder(
                view,
                slideOutXHolder,
                slideOutAlphaHolder
            ).apply {
                duration = 400
                addListener(SlideRightAnimatorListener(view, this@EmailBaseFragment))
            }
            animatorRight.start()
            exitRightAnimator = animatorRight
    }

    /**
     * Only running animators are cancelled. Animator.cancel calls onAnimationEnd after
     * onAnimationCancel, so an exit listener still hides and resets its view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // 动画的清理
        enterLeftAnimator?.let {
            if (it.isRunning) {
                it.cancel()
            }
        }
        enterRightAnimator?.let {
            if (it.isRunning) {
                it.cancel()
            }
        }
        exitRightAnimator?.let {
            if (it.isRunning) {
                it.cancel()
            }
        }
        exitLeftAnimator?.let {
            if (it.isRunning) {
                it.cancel()
            }
        }
    }

    /**
     * A nested, not inner, class that reaches the fragment only through f. After the left exit it
     * leaves the view GONE with translationX 0 and alpha 1, ready for a later slide-in.
     */
    class SlideLeftAnimatorListener(
        private val view: View,
        private val f: EmailBaseFragment<*>
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            // no op
        }

        override fun onAnimationRepeat(animation: Animator) {
            // no op
        }

        override fun onAnimationEnd(animation: Animator) {
            view.visibility = View.GONE
            view.translationX = 0f
            view.alpha = 1f
            f.exitLeftAnimator = null
        }

        /**
         * Only the field is cleared here; the view reset is left to onAnimationEnd, which follows
         * a cancel.
         */
        override fun onAnimationCancel(animation: Animator) {
            f.exitLeftAnimator = null
        }
    }

    /**
     * Right-hand counterpart of SlideLeftAnimatorListener, clearing exitRightAnimator instead.
     */
    class SlideRightAnimatorListener(
        private val view: View,
        private val f: EmailBaseFragment<*>
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            // no op
        }

        override fun onAnimationRepeat(animation: Animator) {
            // no op
        }

        override fun onAnimationEnd(animation: Animator) {
            view.visibility = View.GONE
            view.translationX = 0f
            view.alpha = 1f
            f.exitRightAnimator = null
        }

        override fun onAnimationCancel(animation: Animator) {
            f.exitRightAnimator = null
        }
    }

    companion object {
        const val INITIAL_OFFSET = 0
    }
}

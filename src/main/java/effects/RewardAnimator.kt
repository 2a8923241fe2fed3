package effects

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import imageloader.GlideApp

/**
 * Plays the gift-sent effect over a screen: the frame shows the gift's picture for a moment and
 * then hides again, unless the screen has gone by then.
 */
object RewardAnimator {
    private const val SHOW_MILLIS = 2000L

    /** The picture is a drawable resource. */
    @JvmStatic
    fun showReward(frame: View, image: ImageView, drawableRes: Int, owner: LifecycleOwner) {
        image.setImageResource(drawableRes)
        play(frame, owner)
    }

    /** The picture is loaded from a url; a null url shows the frame empty. */
    @JvmStatic
    fun showMessage(frame: View, image: ImageView, url: String?, owner: LifecycleOwner) {
        GlideApp.with(image).load(url).into(image)
        play(frame, owner)
    }

    private fun play(frame: View, owner: LifecycleOwner) {
        frame.visibility = View.VISIBLE
        frame.postDelayed({
            if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) frame.visibility = View.GONE
        }, SHOW_MILLIS)
    }
}

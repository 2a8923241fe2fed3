package animation

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import effects.RewardAnimator

/** The gift-sent effect with a drawable picture, as the end page calls it: RewardAnimator.showReward. */
fun showGiftSuccess(frame: View, image: ImageView, drawableRes: Int, owner: LifecycleOwner) =
    RewardAnimator.showReward(frame, image, drawableRes, owner)

/** The gift-sent effect with a picture from a url: RewardAnimator.showMessage. */
fun showGiftSuccessDialog(frame: View, image: ImageView, url: String?, owner: LifecycleOwner) =
    RewardAnimator.showMessage(frame, image, url, owner)

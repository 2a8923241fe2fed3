package app.framework.common.ui.bookdetail

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRatingBar

/**
 * A row of five stars showing a score; rating is the number of stars lit.
 */
class StarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatRatingBar(context, attrs) {

    init {
        numStars = 5
        stepSize = 1f
    }

    /** Calls listener with the new rating whenever it changes. */
    fun setOnRatingChangeListener(listener: (Float) -> Unit) {
        setOnRatingBarChangeListener { _, rating, _ -> listener(rating) }
    }
}

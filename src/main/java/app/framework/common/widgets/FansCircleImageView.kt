package app.framework.common.widgets

import android.content.Context
import android.util.AttributeSet
import de.hdodenhof.circleimageview.CircleImageView

/** A fan's round avatar. */
class FansCircleImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CircleImageView(context, attrs)

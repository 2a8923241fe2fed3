package app.framework.common.ui.bookdetail.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.noveldawn.app.R

/** One of a book's tags; a tap reports the tag. */
class DetailTagItem(context: Context) : FrameLayout(context) {
    private val tagView: TextView by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.item_book_detail_tag, this, false)
        addView(view)
        view.findViewById<TextView>(R.id.tag)!!
    }

    var listener: ((String) -> Unit)? = null
    var tagText: String? = null

    fun afterPropsSet() {
        val tag = tagText.orEmpty()
        tagView.text = tag
        setOnClickListener { onTagClick(it) }
    }

    /** Reports this tag to the listener (the shared detail click dispatcher calls it too). */
    fun onTagClick(view: android.view.View) {
        listener?.invoke(tagText.orEmpty())
    }
}

package app.framework.common.ui.subscribe.chaptersub

import androidx.recyclerview.widget.RecyclerView
import imageloader.GlideApp

/** Holds back the list's image loads while it is flung and lets them run again once it settles. */
class ChapterSubscribeScrollListener : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val requests = GlideApp.with(recyclerView)
        if (newState == RecyclerView.SCROLL_STATE_SETTLING) requests.pauseRequests() else requests.resumeRequests()
    }
}

package app.framework.common.ui.bookdetail.epoxy_models

import app.framework.common.ui.bookdetail.ViewClickDispatcher
import app.framework.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import app.ui.binding.HintBinding

abstract class DetailCommentEntrance : ViewBindingEpoxyModelWithHolder<HintBinding>() {

    override fun HintBinding.bind() {
        // Root taps are routed through ViewClickDispatcher with action 2.
        root.setOnClickListener(ViewClickDispatcher(this@DetailCommentEntrance, 2))
    }
}

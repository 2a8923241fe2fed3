package app.framework.common.ui.home.model_helpers

import android.view.ViewParent
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyModelWithHolder

/** An Epoxy model that binds its data through the view binding T of its layout. */
abstract class ViewBindingEpoxyModelWithHolder<T : ViewBinding> : EpoxyModelWithHolder<ViewBindingHolder>() {
    abstract fun T.bind()

    @Suppress("UNCHECKED_CAST")
    override fun bind(holder: ViewBindingHolder) {
        (holder.viewBinding as T).bind()
    }

    override fun createNewHolder(parent: ViewParent): ViewBindingHolder = ViewBindingHolder(javaClass)
}

package app.framework.common.ui.home.model_helpers

import android.view.View
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyHolder
import java.lang.reflect.ParameterizedType

/**
 * Holds the view binding of a [ViewBindingEpoxyModelWithHolder]'s view, made by the static
 * bind(View) of the binding class the model names as its type argument.
 */
class ViewBindingHolder(private val modelClass: Class<*>) : EpoxyHolder() {
    lateinit var viewBinding: ViewBinding

    override fun bindView(itemView: View) {
        viewBinding = bindingClass(modelClass).getMethod("bind", View::class.java)
            .invoke(null, itemView) as ViewBinding
    }

    private fun bindingClass(type: Class<*>): Class<*> {
        var current: Class<*> = type
        while (current.superclass != ViewBindingEpoxyModelWithHolder::class.java) {
            current = current.superclass ?: error("$type is not a ViewBindingEpoxyModelWithHolder")
        }
        return (current.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
    }
}

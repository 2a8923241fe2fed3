/*
 * Abstract Epoxy model bound to a plain View; it adds no members or behaviour.
 */
package app.framework.common.ui.bookdetail.epoxy_models

import android.view.View
import com.airbnb.epoxy.EpoxyModel

abstract class BookDetailHolderEpoxyModel : EpoxyModel<View>()

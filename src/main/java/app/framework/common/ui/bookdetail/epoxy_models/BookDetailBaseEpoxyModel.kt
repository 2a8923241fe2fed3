/*
 * Abstract Epoxy model bound to a plain View; it declares no members of its own.
 */
package app.framework.common.ui.bookdetail.epoxy_models

import android.view.View
import com.airbnb.epoxy.EpoxyModel

abstract class BookDetailBaseEpoxyModel : EpoxyModel<View>()

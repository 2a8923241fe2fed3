package app.framework.common.ui.bookdetail.epoxy_models

import com.airbnb.epoxy.q_2

/**
 * Book-detail holder models extend this type. It adds no members.
 */
abstract class BookDetailHolderEpoxyModel : q_2()

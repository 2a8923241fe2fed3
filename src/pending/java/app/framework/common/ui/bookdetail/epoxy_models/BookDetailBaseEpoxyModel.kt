package app.framework.common.ui.bookdetail.epoxy_models

import com.airbnb.epoxy.q_2

/**
 * Book-detail Epoxy models extend this type. It adds no members.
 */
abstract class BookDetailBaseEpoxyModel : q_2()

/*
 * Copies a network shelf-quick model's id, title, icon and link into ShelfQuick.
 */
package shelf

import com.elritix.data.drawer.network.model.ShelfQuickModel
import domain.ShelfQuick

fun ShelfQuickModel.toShelfQuick(): ShelfQuick = ShelfQuick(id, title, icon, link)

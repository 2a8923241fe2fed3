package com.elritix.data.network.model

/** The search placeholder's wire form, under the package the search callables import it from. */
typealias PlaceholderListModel = com.elritix.data.search.network.model.PlaceholderListModel

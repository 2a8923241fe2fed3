package com.elritix.data.network.model

/** The hot words' wire form, under the package the search callables import it from. */
typealias SearchHotModel = com.elritix.data.search.network.model.SearchHotModel

/*
 * One query with no parameters, which emits a single Catalog or an error.
 */
package app.service

import app.model.Catalog
import io.reactivex.Single

interface CatalogApi {
    fun loadCatalog(): Single<Catalog>
}

package mapper

import app.model.Banner2
import com.elritix.data.network.model.BannerModel

/** A store banner as the app's Banner2, field for field. */
fun BannerModel.toBanner(): Banner2 = Banner2(bannerId, cover, type, bookId, url, desc, popPosition)

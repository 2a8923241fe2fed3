/*
 * Content provider used only for its onCreate hook, which initializes the Mobile Ads SDK when the
 * system creates the provider; every query and write is a no-op returning null or 0.
 */
package app.framework.common.ads

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import com.google.android.gms.ads.MobileAds

class AdProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        // A null context skips initialization; true is still returned so the provider counts as
        // loaded.
        context?.also { MobileAds.initialize(it) }
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        return 0
    }
}

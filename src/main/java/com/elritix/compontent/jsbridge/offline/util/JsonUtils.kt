/*
 * Keeps the preferences store for offline H5 packages and turns a JSON array of package entries
 * into OfflinePackageInfo objects.
 */
package com.elritix.compontent.jsbridge.offline.util

import android.content.Context
import android.content.SharedPreferences
import app.offline.ErrorReporter
import app.offline.OfflinePackageInfo
import org.json.JSONArray
import org.json.JSONException

object JsonUtils {

    /**
     * Opened on first access through ErrorReporter.app and kept for the life of the object.
     */
    val sharedPreferences: SharedPreferences by lazy {
        // ErrorReporter.app must be set before the first access, or the !! throws a
        // NullPointerException.
        ErrorReporter.app!!.getSharedPreferences("sp_h5_offline", Context.MODE_PRIVATE)
    }

    /**
     * When isParse is false, filePath is not read and stays null in every result.
     */
    fun parseModels(jsonArr: JSONArray, isParse: Boolean): MutableList<OfflinePackageInfo> {
        val models: MutableList<OfflinePackageInfo> = mutableListOf()
        // The try wraps the whole loop, so the first bad entry stops parsing and only the entries
        // before it are returned. For example, if index 2 of 5 lacks "size", the list holds 2
        // items.
        try {
            for (i in 0 until jsonArr.length()) {
                val jsonObj = jsonArr.getJSONObject(i)

                // Each get call throws JSONException when its key is missing or has an
                // unconvertible type.
                val updateTime = jsonObj.getInt("update_time")
                val modelName = jsonObj.getString("name")
                val offlinePath = jsonObj.getString("url")
                val size = jsonObj.getLong("size")
                var filePath: String? = null
                if (isParse) {
                    // 本地文件夹路径
                    filePath = jsonObj.getString("filePath")
                }
                val moduleModel = OfflinePackageInfo(updateTime, modelName, offlinePath, size, filePath)
                models.add(moduleModel)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return models
    }
}

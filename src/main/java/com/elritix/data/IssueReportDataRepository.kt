package com.elritix.data

import com.elritix.common.transform.ExceptionTransform
import com.elritix.data.cache.CacheClient
import io.reactivex.Single
import app.util.AppUtils
import mapper.toMessage
import app.model.Notice
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.service.ReadingApi
import java.io.File

/**
 * Network calls here map replies to Notice and pass errors through
 * ExceptionTransform.single.
 */
class IssueReportDataRepository(val store: CoreStore) : ReadingApi {

    override fun saveReadingRecord(
        bookId: Int,
        chapterId: Int,
        errorType: Int,
        feedContent: String,
        contact: String
    ): Single<Notice> {
        // Ids are sent as strings in a form map.
        return store.remoteProvider.api.addChapterErrorReport(
            mapOf(
                "book_id" to bookId.toString(),
                "chapter_id" to chapterId.toString(),
                "feed_type" to errorType.toString(),
                "feed_content" to feedContent,
                "chapter_error_content" to contact
            )
        ).map { it.toMessage() }.compose(ExceptionTransform.single())
    }

    /**
     * Keeps a JSON list of book ids in the cache. Each id is added at most once.
     */
    override fun setCurrentBook(bookId: String) {
        val cache = store.cache
        // the list is kept in the cache as a JSON string
        val json = cache.getString("json_error_log", "")
        // A blank stored value, or JSON that parses to null, starts from an empty list.
        val list: List<Any?> = if (json.isBlank()) {
            emptyList()
        } else {
            AppUtils.fromJsonList((cache.n as CacheClient).moshi(), String::class.java, json) ?: emptyList()
        }
        val newList = list.toMutableList()
        // The cache is written back only when a new id was added, so a repeated id causes no
        // write.
        if (!newList.contains(bookId)) {
            newList.add(bookId)
            val newJson = AppUtils.toJsonList((cache.n as CacheClient).moshi(), String::class.java, newList)
            cache.putString("json_error_log", newJson)
        }
    }

    fun reportWebError(content: String, contact: String?, file: File?): Single<Notice> {
        // The photo part is optional; with no file, null is sent in its place.
        val photo = file?.let {
            MultipartBody.Part.createFormData(
                "photo",
                it.name,
                it.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            )
        }
        // content goes as a text/plain body, while contact is passed as given and may be null.
        val textPlain = "text/plain".toMediaTypeOrNull()
        return store.remoteProvider.api.uploadErrorLog(
            content.toRequestBody(textPlain),
            contact,
            photo
        )
            .map { it.toMessage() }.compose(ExceptionTransform.single())
    }
}

/*
 * Holds ChapterDownloadItem entries plus integer wholeSubscribe and dedicatedPremium values.
 */
package app.model

data class ChapterDownloadList(
    val data: List<ChapterDownloadItem>,
    val wholeSubscribe: Int,
    val dedicatedPremium: Int
)

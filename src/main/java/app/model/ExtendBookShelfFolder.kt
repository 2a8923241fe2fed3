/*
 * Mutable folder record holding its books; every field is a var.
 */
package app.model

/**
 * The two flags default to false.
 */
data class ExtendBookShelfFolder(
    var tId: String, //文件夹Id
    var folderName: String,
    var order: Float,//分类排序
    var top: Int,
    var createTime: Long,
    var books: List<ExtendBookShelf>,
    var addFolderType: Boolean = false,
    var bookUpdateState: Boolean = false
)

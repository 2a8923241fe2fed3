/*
 * Holds one topic; all six fields, popPosition and id included, are non-null Strings.
 */
package app.model

data class Topic(
        val id: String,
        val name: String,        // 标题
        val desc: String,        // 描述
        val link: String,        // 链接地址
        val image: String,       // 图片地址
        val popPosition: String
)

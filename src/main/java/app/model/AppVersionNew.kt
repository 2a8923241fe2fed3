package app.model

// App版本信息实体，返回版本信息
data class AppVersionNew(
        val content: String,
        val downloadUrl: String,
        val forcedUpdate: Int,
        val siteName: String,
        val title: String,
        val updateVersion: Int,
        val version: String,
        val versionCode: Int,
        val abTest: Boolean
)

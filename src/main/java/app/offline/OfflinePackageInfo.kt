/*
 * Describes one offline package by update time, model name, URL and size, plus the mutable
 * pendingUpgrade and filePath. Equality and hashing use all six values, so changing a mutable
 * field moves an instance stored in a hash set or map.
 */
package app.offline

class OfflinePackageInfo(
        val updateTime: Int,
        val modelName: String,
        val url: String,
        val packageSize: Long,

        filePath: String?
) {
    /**
     * Starts true for every instance, and no constructor argument sets it.
     */
    var pendingUpgrade = true

    var filePath: String? = filePath

    override fun toString(): String {
        return "OfflinePackageInfo(updateTime=$updateTime, modelName=$modelName, url=$url, packageSize=$packageSize, pendingUpgrade=$pendingUpgrade, filePath=$filePath)"
    }
    override fun hashCode(): Int {
        var result = updateTime
        result = 31 * result + modelName.hashCode()
        result = 31 * result + url.hashCode()
        // Folds the Long into an Int by xoring its high and low halves, so 2^32 + 5 gives 5 xor 1
        // = 4.
        result = 31 * result + (packageSize xor (packageSize ushr 32)).toInt()
        result = 31 * result + (if (pendingUpgrade) 1 else 0)
        result = 31 * result + (filePath?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OfflinePackageInfo) {
            return false
        }
        return updateTime == other.updateTime && modelName == other.modelName && url == other.url && packageSize == other.packageSize && pendingUpgrade == other.pendingUpgrade && filePath == other.filePath
    }
}

/*
 * Describes a folder as a name and a count and makes it Parcelable, so that lists of folders can
 * travel inside a Bundle. Equality and hashing use both fields. This lets two folders count as the
 * same only when both the name and the count match.
 */
package app.framework.common.ui.library.folder

import android.os.Parcel
import android.os.Parcelable

class FolderInfo(val folderName: String, val folderSize: Int) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them, name then size. A null name read
     * back becomes an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(folderName)
        parcel.writeInt(folderSize)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "FolderInfo(folderName=$folderName, folderSize=$folderSize)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FolderInfo) return false

        if (folderName != other.folderName) return false
        return folderSize == other.folderSize
    }

    override fun hashCode(): Int {
        var result = folderName.hashCode()
        // Combines both fields, for example a name hashing to 97 with size 3 gives 31 * 97 + 3 =
        // 3010.
        result = 31 * result + folderSize
        return result
    }

    /**
     * Android locates this companion by the name CREATOR when it rebuilds instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<FolderInfo> {
        override fun createFromParcel(parcel: Parcel): FolderInfo {
            return FolderInfo(parcel)
        }

        override fun newArray(size: Int): Array<FolderInfo?> {
            return arrayOfNulls(size)
        }
    }
}

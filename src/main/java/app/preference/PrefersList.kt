/*
 * Holds one tag value and its type, both as strings. Two instances are equal when both strings
 * match, and the hash is 31 times the value's hash plus the type's hash.
 */
package app.preference

class PrefersList {
    val tagValue: String

    val tagType: String

    override fun toString(): String {
        return "PrefersList(tagValue=$tagValue, tagType=$tagType)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PrefersList) {
            return false
        }
        return tagValue == other.tagValue && tagType == other.tagType
    }

    override fun hashCode(): Int {
        var result = tagValue.hashCode()
        result = 31 * result + tagType.hashCode()
        return result
    }


    constructor(tagValue: String, tagType: String) {
        this.tagValue = tagValue
        this.tagType = tagType
    }
}

/*
 * Describes one selectable tag within a section, with a mutable selection flag and a fixed section
 * id, title, type and value. Every field, the flag included, takes part in equality and hashing.
 */
package app.preference

class Item {
    /**
     * This is mutable but still part of equals and hashCode. Changing it makes the item unequal to
     * a copy taken before and gives it a different hash while it sits in a hash-based collection.
     */
    var isSelect: Int = 0

    val sectionId: Int

    val tagTitle: String

    val tagType: Int

    val tagValue: String

    override fun hashCode(): Int {
        var result = isSelect
        result = 31 * result + sectionId
        result = 31 * result + tagTitle.hashCode()
        result = 31 * result + tagType
        result = 31 * result + tagValue.hashCode()
        return result
    }

    override fun toString(): String {
        return "Item(isSelect=$isSelect, sectionId=$sectionId, tagTitle=$tagTitle, tagType=$tagType, tagValue=$tagValue)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Item) {
            return false
        }
        return isSelect == other.isSelect && sectionId == other.sectionId && tagTitle == other.tagTitle && tagType == other.tagType && tagValue == other.tagValue
    }


    constructor(isSelect: Int, sectionId: Int, tagTitle: String, tagType: Int, tagValue: String) {
        this.isSelect = isSelect
        this.sectionId = sectionId
        this.tagTitle = tagTitle
        this.tagType = tagType
        this.tagValue = tagValue
    }
}

/*
 * Describes one preference class by id and name with a checked flag, and compares and hashes on
 * all three values.
 */
package app.preference

class Prefer {
    val classId: Int

    val className: String

    /**
     * JvmField exposes this to Java as a public field with no getter or setter. Any write to it
     * changes equality and the hash.
     */
    @JvmField
    var isChecked: Int = 0

    override fun hashCode(): Int {
        var result = classId
        result = 31 * result + className.hashCode()
        result = 31 * result + isChecked
        return result
    }

    override fun toString(): String {
        return "Prefer(classId=$classId, className=$className, isChecked=$isChecked)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Prefer) {
            return false
        }
        return classId == other.classId && className == other.className && isChecked == other.isChecked
    }

    constructor(classId: Int, className: String, isChecked: Int) {
        this.classId = classId
        this.className = className
        this.isChecked = isChecked
    }
}

/*
 * Plain class, so equality is by identity; @JvmField exposes prompt as a Java field.
 */
package app.model

class Prompt(
    val id: Int,
    val duration: Long,
    @JvmField
    val prompt: String
)

package highlight

/**
 * Where a guide's tip view sits against the view it highlights: one side (below, above) and one
 * alignment (start, end, centre). Two combine into a list with + or and().
 */
enum class TipConstraints(val vertical: Int, val horizontal: Int) {
    BelowHighlight(BELOW, NONE),
    AboveHighlight(ABOVE, NONE),
    AlignHighlightStart(NONE, START),
    AlignHighlightEnd(NONE, END),
    BelowTarget(BELOW, NONE),
    AlignTargetStart(NONE, START),
    BottomToTopOfTarget(ABOVE, NONE),
    EndToEndOfTarget(NONE, END),
    Vertical(BELOW, NONE),
    Horizontal(NONE, CENTER);

    operator fun plus(other: TipConstraints): MutableList<TipConstraints> = mutableListOf(this, other)

    fun and(other: TipConstraints) = plus(other)

    /** A named tip placement; DEFAULT is the target's default: below the highlight, start-aligned. */
    enum class Placement { DEFAULT }

    companion object {
        /** The constraints of [placement]. */
        fun constraintsFor(placement: Placement): MutableList<TipConstraints> = when (placement) {
            Placement.DEFAULT -> BelowHighlight + AlignHighlightStart
        }
    }
}

private const val NONE = 0
internal const val BELOW = 1
internal const val ABOVE = 2
internal const val START = 1
internal const val END = 2
internal const val CENTER = 3

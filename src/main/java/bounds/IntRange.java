/*
 * Holds integer bounds and computes the midpoint of low and high.
 */
package bounds;

public final class IntRange {

    public int low, count, high;
    public int lower, upper;

    public final int midpoint() {
        // Subtracting first avoids overflowing low + high; low 2 and high 9 give 2 + 3 = 5.
        return low + (high - low) / 2;
    }

}

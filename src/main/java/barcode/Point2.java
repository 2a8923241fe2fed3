/*
 * Value type with no fields whose hashCode and text form always describe the point at zero.
 */
package barcode;

import java.util.Objects;

// Always the origin: every instance equals every other one.
public class Point2 {
    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Point2) {
            // instanceof has already excluded null, so this check never throws.
            Objects.requireNonNull((Point2) obj);
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // floatToIntBits(0.0f) is 0, so the hash is always 0, which agrees with equals.
        return Float.floatToIntBits(0.0f) + (Float.floatToIntBits(0.0f) * 31);
    }

    @Override
    public final String toString() {
        return "(0.0,0.0)";
    }
}

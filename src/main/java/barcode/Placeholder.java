/*
 * A bare type whose only behavior is a toString that returns null.
 */
package barcode;

public final class Placeholder {
    @Override
    public final String toString() {
        return null;
    }
}

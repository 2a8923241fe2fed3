/*
 * A function that ignores its input and always returns the MaybeSource given at construction.
 */
package androidx.room;

public final class i0_2 implements io.reactivex.functions.Function {
    public final io.reactivex.MaybeSource n;

    public i0_2(io.reactivex.MaybeSource value) {
        n = value;
    }

    @Override
    public final Object apply(Object t) throws Exception {
        return n;
    }
}

package androidx.room;

public final class i0_2 implements nc.ValuePredicate {
    public final jc.OptionalSource n;

    public i0_2(jc.OptionalSource value) {
        n = value;
    }

    /**
     * Ignores its argument and always returns the source given to the constructor.
     */
    @Override
    public final Object apply(Object t) throws Exception {
        return n;
    }
}

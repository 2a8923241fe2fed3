package androidx.room;

public abstract class m_2<T> extends l0_2 {
    public m_2(RoomDatabase database) {
        super(database);
    }

    public abstract void e(v0.SupportStatement statement, T entity);

    /**
     * Binds the entity to the shared statement, runs it and returns its int result.
     *
     * @param entity The entity to bind.
     */
    public final int f(T entity) {
        v0.SupportStatement stmt = a();
        try {
            e(stmt, entity);
            return stmt.executeUpdateDelete();
        } finally {
            // Runs even when binding or execution throws, so the shared statement is always
            // released for the next caller.
            d(stmt);
        }
    }
}

package androidx.room;

public abstract class n_2<T> extends l0_2 {
    public n_2(RoomDatabase database) {
        super(database);
    }

    public abstract void e(v0.SupportStatement statement, T entity);

    /**
     * Binds the entity to the shared statement and runs it.
     *
     * @param entity The entity to bind.
     */
    public final void g(T entity) {
        v0.SupportStatement stmt = a();
        try {
            e(stmt, entity);
            stmt.executeInsert();
        } finally {
            d(stmt);
        }
    }

    /**
     * Binds each entity to the shared statement and runs it.
     *
     * @param entities The entities to bind.
     */
    public final void f(Iterable<? extends T> entities) {
        v0.SupportStatement stmt = a();
        try {
            // The same statement is rebound for each entity. An empty iterable runs nothing, and a
            // throw stops the loop, leaving later entities unwritten.
            for (T entity : entities) {
                e(stmt, entity);
                stmt.executeInsert();
            }
        } finally {
            // Releases the shared statement even when an insert throws.
            d(stmt);
        }
    }
}

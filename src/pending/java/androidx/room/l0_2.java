/*
 * Hands out compiled statements for the SQL returned by c and reuses one cached statement while it
 * is free. a claims the cache through a_5, and a caller that finds it taken gets a fresh
 * statement. d frees the cache only when it is handed the cached statement.
 */
package androidx.room;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class l0_2 {
    public volatile v0.SupportStatement c;

    public final RoomDatabase b;
    public final AtomicBoolean a_5 = new AtomicBoolean(false);

    public l0_2(RoomDatabase database) {
        this.b = database;
    }

    public abstract String c();

    public final v0.SupportStatement b() {
        String query = c();
        RoomDatabase database = this.b;
        database.a();
        database.b();
        return database.d.openTransaction().compileStatement(query);
    }

    public final v0.SupportStatement a() {
        b.a();
        if (a_5.compareAndSet(false, true)) {
            if (c == null) {
                c = b();
            }
            return c;
        } else {
            return b();
        }
    }

    public final void d(v0.SupportStatement statement) {
        // Identity check, so returning a fresh uncached statement leaves the flag untouched.
        if (statement == c) {
            a_5.set(false);
        }
    }
}

/*
 * Holds the settings a database is built with: the open-helper factory, context, name, migration
 * container, callbacks, journal mode, query and transaction executors, and migration flags. All
 * fields are final and set once in the constructor. The only logic is a, which decides for a given
 * version change whether the fallback flag m applies.
 */
package androidx.room;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public final class k_2 {
    public final v0.OpenHelper.Factory a;
    public final Context b;
    public final String c;
    public final RoomDatabase.c_2 d;
    public final List<RoomDatabase.b_2> e;
    public final boolean h;
    public final RoomDatabase.JournalMode i;
    public final Executor j;
    public final Executor k;
    public final boolean l;
    public final boolean m;
    public final boolean n;
    public final List<Object> f;
    public final List<actions.MigrationSpec> g;

    @SuppressLint("LambdaLast")
    public k_2(Context context,
               String name,
               v0.OpenHelper.Factory openHelperFactory,
               RoomDatabase.c_2 migrationContainer,
               List callbacks,
               boolean requireMigration,
               RoomDatabase.JournalMode journalMode,
               Executor queryExecutor,
               Executor transactionExecutor,
               boolean allowMigrationFallback,
               boolean requireMigrationOnDowngrade) {
        this.a = openHelperFactory;
        this.b = context;
        this.c = name;
        this.d = migrationContainer;
        this.e = callbacks;
        this.h = requireMigration;
        this.i = journalMode;
        this.j = queryExecutor;
        this.k = transactionExecutor;
        // l is always false, because the constructor takes no argument for it.
        this.l = false;
        this.m = allowMigrationFallback;
        this.n = requireMigrationOnDowngrade;
        // f and g are set to immutable empty lists, so they stay empty.
        this.f = Collections.emptyList();
        this.g = Collections.emptyList();
    }

    /**
     * Returns {@code m}, except for a downgrade while {@code n} is set, which returns false.
     */
    public final boolean a(int fromVersion, int toVersion) {
        final boolean isDowngrade = fromVersion > toVersion;
        // Example: going from 3 to 2 with n true gives false whatever m is; going from 2 to 3, or
        // between equal versions, returns m.
        return (!isDowngrade || !n) && m;
    }
}

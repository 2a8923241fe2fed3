/*
 * Creates RoomDatabase builders in two ways that differ only in the name passed to
 * RoomDatabase.Builder: a checked non-blank name, or null for the in-memory case.
 */
package androidx.room;

import android.content.Context;

public final class Room {

    public static <T extends RoomDatabase> RoomDatabase.Builder<T> databaseBuilder(Context context,
                                                                  Class<T> klass, String name) {
        // Null is tested before trim, and trim makes whitespace-only names such as "  " fail the
        // check along with "".
        if (name == null || name.trim().length() == 0) {
            throw new IllegalArgumentException("Cannot build a database with null or empty name."
                    + " If you are trying to create an in memory database, use Room"
                    + ".inMemoryDatabaseBuilder");
        }
        return new RoomDatabase.Builder<>(context, klass, name);
    }

    public static <T extends RoomDatabase> RoomDatabase.Builder<T> inMemoryDatabaseBuilder(Context context,
                                                                          Class<T> klass) {
        return new RoomDatabase.Builder<>(context, klass, null);
    }
}

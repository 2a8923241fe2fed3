/*
 * Wraps another open helper n. Name and write-ahead-logging calls pass straight through, and
 * getDelegate exposes n. close goes through the a_2 object in o and rethrows its IOException
 * without declaring it.
 */
package androidx.room;

import java.io.IOException;
import java.util.Objects;

public final class h_2 implements v0.OpenHelper, l_2 {
    /**
     * Must be set before any delegating method is called, since each one dereferences it without a
     * check.
     */
    public v0.OpenHelper n;
    public h_2.a_2 o;

    @Override
    public final String getDatabaseName() {
        return n.getDatabaseName();
    }

    @Override
    public final void setWriteAheadLoggingEnabled(boolean enabled) {
        n.setWriteAheadLoggingEnabled(enabled);
    }

    @Override
    public final v0.OpenHelper getDelegate() {
        return n;
    }

    @Override
    public final v0.ActionVisitor openTransaction() {
        Objects.requireNonNull(this.o);
        throw null;
    }

    @Override
    public final void close() {
        try {
            o.close();
        } catch (IOException e) {
            // sneakyThrow never returns; the throw keyword only marks this line as leaving the
            // method.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class a_2 implements v0.ActionVisitor {
        @Override
        public final void close() throws IOException {
            throw null;
        }
    }
}

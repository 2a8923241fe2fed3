/*
 * Runs tasks one at a time on another Executor. Each submitted task is wrapped so that, when it
 * finishes, it hands the next queued task to n.
 */
package androidx.room;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class n0_2 implements Executor {
    public final ArrayDeque<Runnable> o = new ArrayDeque<>();
    public final Executor n;
    /**
     * The task currently handed to n, or null when idle; execute starts the queue only while this
     * is null.
     */
    public Runnable p;

    public n0_2(Executor executor) {
        this.n = executor;
    }

    @Override
    public final synchronized void execute(final Runnable command) {
        o.offer(new Runnable() {
            @Override
            public final void run() {
                try {
                    command.run();
                } finally {
                    // Placed in finally so that a task that throws still starts the next one.
                    n0_2.this.a();
                }
            }
        });

        if (this.p == null) {
            this.a();
        }
    }

    public final synchronized void a() {
        if ((this.p = this.o.poll()) != null) {
            this.n.execute(this.p);
        }
    }
}

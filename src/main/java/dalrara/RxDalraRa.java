/*
 * Error sink and scheduler initialiser for RxJava code. reportError normalises the throwable and
 * hands it to the optional errorConsumer. If there is no consumer, or the consumer throws, it
 * prints the error and passes it to the current thread's uncaught exception handler.
 */
package dalrara;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.Objects;
import java.util.concurrent.Callable;

import io.reactivex.Scheduler;

import io.reactivex.functions.Consumer;

public final class RxDalraRa {

    /**
     * Volatile, so a consumer set on one thread is seen by reporters on other threads; null means
     * no hook is installed.
     */
    public static volatile Consumer<? super Throwable> errorConsumer;

    /**
     * Rejects a null scheduler; any throwable from the callable or from the null check goes
     * through ExceptionHelper.wrapOrThrow.
     */
    public static Scheduler initScheduler(Callable<Scheduler> defaultScheduler) {
        try {
            Scheduler scheduler = defaultScheduler.call();
            return Objects.requireNonNull(scheduler, "Scheduler Callable result can't be null");
        } catch (Throwable ex) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
    }

    public static void reportError(Throwable e) {

        // Copied to a local so the null check and the call use the same consumer even if the field
        // changes in between.
        Consumer consumer = RxDalraRa.errorConsumer;

        if (e == null) {
            e = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else {

            boolean check = isOnError(e);

            // Throwables outside the six listed types are wrapped; for example, an IOException
            // reaches the consumer as an UndeliverableException whose cause is that IOException.
            if (!check) {
                e = new UndeliverableException(e);
            }
        }

        if (consumer != null) {
            try {
                consumer.accept(e);
                return;
            } catch (Throwable ex) {
                ex.printStackTrace();
                Thread currentThread = Thread.currentThread();
                currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, ex);
            }
        }
        e.printStackTrace(); // NOPMD
        Thread currentThread = Thread.currentThread();
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, e);
    }

    /**
     * Returns true for the six listed types and their subclasses, and false for anything else.
     */
    private static boolean isOnError(Throwable e) {
        boolean check = false;

        if (e instanceof OnErrorNotImplementedException
                || e instanceof MissingBackpressureException
                || e instanceof IllegalStateException
                || e instanceof NullPointerException
                || e instanceof IllegalArgumentException
                || e instanceof CompositeException) {
            check = true;
        }
        return check;
    }
}

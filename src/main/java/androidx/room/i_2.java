/*
 * One object serves four callback interfaces, with the int n chosen at construction deciding what
 * apply does. The thirteen shared instances cover kinds 0 to 12. Kind 0 runs an insert statement.
 * Kind 1 returns a main-thread scheduler. Kind 2 turns an error into an empty page. Kinds 4 to 11
 * turn a Throwable into an error Resource or a Notice through ErrorMessageFormatter. Every other
 * kind serializes a messaging extension to bytes. getSpanSize ignores the kind and always
 * delegates to DetailController.
 */
package androidx.room;

import android.os.Looper;

import app.framework.common.ui.bookdetail.DetailController;

import app.model.Notice;
import app.model.Pagination;

import resource.Resource;
import resource.ResourceState;

import errors.ErrorMessageFormatter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.Callable;

import kotlin.collections.EmptyList;

public final class i_2 implements
        androidx.arch.core.util.Function,
        io.reactivex.functions.Function,
        com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback,
        com.google.android.datatransport.Transformer {
    /**
     * One shared instance per kind; the field letter is not the kind number, so o is kind 0 and A
     * is kind 12.
     */
    public static final i_2 o = new i_2(0);
    public static final i_2 p = new i_2(1);
    public static final i_2 q = new i_2(2);
    public static final i_2 r = new i_2(3);
    public static final i_2 s = new i_2(4);
    public static final i_2 t = new i_2(5);
    public static final i_2 u = new i_2(6);
    public static final i_2 v = new i_2(7);
    public static final i_2 w = new i_2(8);
    public static final i_2 x = new i_2(9);
    public static final i_2 y = new i_2(10);
    public static final i_2 z = new i_2(11);
    public static final i_2 A = new i_2(12);
    /**
     * Selects the branch of apply; kind 3 has no case of its own, so it falls to the default
     * branch like kind 12.
     */
    public final int n;

    public i_2(int kind) {
        n = kind;
    }

    @Override
    public final int getSpanSize(int i, int i2, int i3) {
        // Every kind uses the same span rule, so the switch holds only a default branch.
        switch (n) {
            default:
                return DetailController.spanSizeFour(i, i2, i3);
        }
    }

    @Override
    public final Object apply(Object o) {
        switch (n) {
            case 0:
                // Kind 0 executes the statement as an insert and returns the long result boxed,
                // which is the new row id or -1 when the insert fails.
                return ((androidx.sqlite.db.SupportSQLiteStatement) o).executeInsert();
            case 1:
                {
                    Callable callable = (Callable) o;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callable, "it");
                    // The callable is only null-checked and otherwise unused; the result is always
                    // a scheduler on the main looper.
                    return io.reactivex.android.schedulers.AndroidSchedulers.from(Looper.getMainLooper());
                }
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Throwable) o, "it");
                // Any error becomes an empty page with no items, the values 0 and -1 and an empty
                // string, so the caller gets an empty result instead of a failure.
                return new Pagination<>(EmptyList.INSTANCE, 0, -1, "");
            case 4:
                {
                    Throwable error = (Throwable) o;
                    // Kinds 4 and 6 to 11 all build the same error Resource from the parsed code
                    // and description; the formatter is called once for each field.
                    int code = ErrorMessageFormatter.parse(error).getCode();
                    String desc = ErrorMessageFormatter.parse(error).getDesc();
                    return new Resource<>(new ResourceState.Error(code, desc));
                }
            case 5:
                {
                    Throwable error = (Throwable) o;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "it");
                    // Kind 5 checks the error for null first and wraps the same code and
                    // description in a Notice instead of a Resource.
                    return new Notice(ErrorMessageFormatter.parse(error).getCode(), ErrorMessageFormatter.parse(error).getDesc());
                }
            case 6:
                {
                    Throwable error = (Throwable) o;
                    int code = ErrorMessageFormatter.parse(error).getCode();
                    String desc = ErrorMessageFormatter.parse(error).getDesc();
                    return new Resource<>(new ResourceState.Error(code, desc));
                }
            case 7:
                {
                    Throwable error = (Throwable) o;
                    int code = ErrorMessageFormatter.parse(error).getCode();
                    String desc = ErrorMessageFormatter.parse(error).getDesc();
                    return new Resource<>(new ResourceState.Error(code, desc));
                }
            case 8:
                {
                    Throwable error = (Throwable) o;
                    int code = ErrorMessageFormatter.parse(error).getCode();
                    String desc = ErrorMessageFormatter.parse(error).getDesc();
                    return new Resource<>(new ResourceState.Error(code, desc));
                }
            case 9:
                {
                    Throwable error = (Throwable) o;
                    int code = ErrorMessageFormatter.parse(error).getCode();
                    String desc = ErrorMessageFormatter.parse(error).getDesc();
                    return new Resource<>(new ResourceState.Error(code, desc));
                }
            case 10:
                {
                    Throwable error = (Throwable) o;
                    int code = ErrorMessageFormatter.parse(error).getCode();
                    String desc = ErrorMessageFormatter.parse(error).getDesc();
                    return new Resource<>(new ResourceState.Error(code, desc));
                }
            case 11:
                {
                    Throwable error = (Throwable) o;
                    int code = ErrorMessageFormatter.parse(error).getCode();
                    String desc = ErrorMessageFormatter.parse(error).getDesc();
                    return new Resource<>(new ResourceState.Error(code, desc));
                }
            default:
                {
                    // Kind 3, kind 12 and any other value end here, so their input must be a
                    // MessagingClientEventExtension or the cast throws ClassCastException.
                    final com.google.firebase.messaging.reporting.MessagingClientEventExtension request = (com.google.firebase.messaging.reporting.MessagingClientEventExtension) o;
                    Objects.requireNonNull(request);
                    // Since we are using an in-memory stream, we should not have any more exceptions
                    // compared to what a stream can throw.
                    final ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    try {
                        request.writeTo(stream);
                    } catch (IOException e) {
                    }
                    // If writeTo fails partway, the bytes written so far are still returned.
                    return stream.toByteArray();
                }
        }
    }
}

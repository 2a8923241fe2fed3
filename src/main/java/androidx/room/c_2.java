package androidx.room;

import android.database.Cursor;


import app.framework.common.ui.bookdetail.DetailController;
import app.framework.common.ui.genre.GenreController;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import errors.ErrorMessageFormatter;

import java.util.List;

import resource.Resource;
import resource.ResourceState;

/**
 * Shared stateless callbacks; {@code n} selects which body runs.
 */
public final class c_2 implements io.reactivex.functions.Function, ComponentRegistrarProcessor, com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback, androidx.arch.core.util.Function {
    /**
     * Shared instances carrying n from 0 to 6 in declaration order. For example, r has n of 3 and
     * maps a Throwable to an error Resource in apply.
     */
    public static final c_2 o = new c_2(0);
    public static final c_2 p = new c_2(1);
    public static final c_2 q = new c_2(2);
    public static final c_2 r = new c_2(3);
    public static final c_2 s = new c_2(4);
    public static final c_2 t = new c_2(5);
    public static final c_2 u = new c_2(6);
    public final int n;


    public c_2(int i10) {
        this.n = i10;
    }

    /**
     * n of 0 asks the database obj whether it is in a transaction. n of 3 wraps a Throwable as an error Resource built from its code
     * and description. Any other n reads a long from a cursor.
     */
    @Override
    public final Object apply(Object obj) {
        switch (this.n) {
            case 0:
                return ((androidx.sqlite.db.SupportSQLiteDatabase) obj).inTransaction();
            case 3:
                Throwable th = (Throwable) obj;
                int a10 = ErrorMessageFormatter.parse(th).getCode();
                String desc = ErrorMessageFormatter.parse(th).getDesc();
                return new Resource<>(new ResourceState.Error(a10, desc));
            default:
               Cursor cursor = (Cursor) obj;
                // Reads column 0 of the next row only. An empty cursor yields 0L, never null.
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
        }
    }

    /**
     * n of 1 uses the detail layout's span rule. Every other n uses the genre rule.
     */
    @Override
    public int getSpanSize(int i10, int i11, int i12) {
        switch (this.n) {
            case 1:
                return DetailController.spanSizeThree(i10, i11, i12);
            default:
               return GenreController.spanSize2(i10, i11, i12);
        }
    }

    /**
     * Ignores n. It returns the registrar's components as given.
     */
    @Override
    public final List processRegistrar(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }
}

package androidx.room;

import android.database.Cursor;
import android.util.JsonReader;

import androidx.appcompat.widget.o_2;
import androidx.recyclerview.widget.m_2;

import app.framework.common.ui.bookdetail.DetailController;
import app.framework.common.ui.genre.GenreController;

import com.google.firebase.components.ComponentRegistrar;

import java.io.IOException;
import java.util.List;

import resource.Resource;
import resource.ResourceState;

/**
 * Shared stateless callbacks; {@code n} selects which body runs.
 */
public final class c_2 implements nc.i_2, m8.a_2.a_3, f8.e_2, n4.t_2.a_2, com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback, l.a_2 {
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
     * n of 0 calls n0() on obj. n of 3 wraps a Throwable as an error Resource built from its code
     * and description. Any other n reads a long from a cursor.
     */
    @Override
    public final Object apply(Object obj) {
        switch (this.n) {
            case 0:
                return ((v0.b_2) obj).n0();
            case 3:
                Throwable th = (Throwable) obj;
                int a10 = o_2.a(th, "it", th);
                String desc = m_2.d(th, "desc");
                return new Resource<>(new ResourceState.Error(a10, desc));
            default:
               Cursor cursor = (Cursor) obj;
                d4.b_2 encoding = n4.t_2.s;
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
    public final List a(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    @Override
    public final Object b(JsonReader jsonReader) throws IOException {
        return m8.a_2.d(jsonReader);
    }
}

/*
 * Supplies shared RxJava mappers and an Epoxy span-size callback from one class, with each
 * instance's id selecting its behaviour. Ten static instances hold ids 0 to 9, one per field. For
 * id 0, apply turns a scheduler into the main-thread scheduler; for ids 2 and 4 to 9 it turns a
 * throwable into an error Resource; for every other id it throws. getSpanSize forwards to
 * DetailController for id 1 and to GenreController otherwise. Instances hold nothing but the id,
 * so the shared ones can be reused across streams.
 */
package app.framework.common;

import android.os.Looper;

import app.framework.common.ui.bookdetail.DetailController;
import app.framework.common.ui.genre.GenreController;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import kotlin.jvm.internal.Intrinsics;

import resource.Resource;
import resource.ResourceState;

// Shared stateless callbacks; the id picks the behaviour of each instance.
public final class SwitchFunction implements io.reactivex.functions.Function, com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback {

    /**
     * Id 0: apply ignores the incoming scheduler apart from a null check and returns a scheduler
     * bound to the main looper.
     */
    public static final SwitchFunction mainLooperSupplier = new SwitchFunction(0);
    /**
     * Id 1 routes getSpanSize to DetailController; any of the other shared instances would route
     * to GenreController.
     */
    public static final SwitchFunction detailSpanSizeCallback = new SwitchFunction(1);
    /**
     * Ids 2 and 4 to 9 take branches with the same steps in apply, so these seven instances map a
     * throwable to the same kind of result.
     */
    public static final SwitchFunction errorResultMapper2 = new SwitchFunction(2);
    public static final SwitchFunction dbOpenErrorMapper = new SwitchFunction(3);
    public static final SwitchFunction errorResultMapper4 = new SwitchFunction(4);
    public static final SwitchFunction errorResultMapper5 = new SwitchFunction(5);
    public static final SwitchFunction errorResultMapper6 = new SwitchFunction(6);
    public static final SwitchFunction errorResultMapper7 = new SwitchFunction(7);
    public static final SwitchFunction errorResultMapper8 = new SwitchFunction(8);

    public static final SwitchFunction errorResultMapper9 = new SwitchFunction(9);

    public final int id;

    public SwitchFunction(int i) {
        this.id = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.id) {
            case 0:
                io.reactivex.Scheduler scheduler = (io.reactivex.Scheduler) obj;
                int i = MatrixApplication.classInitTrigger;
                Intrinsics.checkNotNullParameter(scheduler, "it");
                // RxAndroid's AndroidSchedulers.from builds a Scheduler that runs work on the
                // given looper, here the main thread's.
                return io.reactivex.android.schedulers.AndroidSchedulers.from(Looper.getMainLooper());
            case 2:
                // Mapping anything other than a Throwable fails here with ClassCastException.
                Throwable th = (Throwable) obj;
                // The int and the string are both derived from the same throwable, by o_2.a and
                // m_2.d, and become the two arguments of ResourceState.Error.
                int code = androidx.appcompat.widget.o_2.a(th, "it", th);
                String str = androidx.recyclerview.widget.m_2.d(th, "desc");
                // Returning rather than throwing gives the caller an error Resource as an ordinary
                // result.
                return new Resource(new ResourceState.Error(code, str));
            case 4:
                Throwable th2 = (Throwable) obj;
                int code2 = androidx.appcompat.widget.o_2.a(th2, "it", th2);
                String str2 = androidx.recyclerview.widget.m_2.d(th2, "desc");
                return new Resource(new ResourceState.Error(code2, str2));
            case 5:
                Throwable th3 = (Throwable) obj;
                int code3 = androidx.appcompat.widget.o_2.a(th3, "it", th3);
                String str3 = androidx.recyclerview.widget.m_2.d(th3, "desc");
                return new Resource(new ResourceState.Error(code3, str3));
            case 6:
                Throwable th4 = (Throwable) obj;
                int code4 = androidx.appcompat.widget.o_2.a(th4, "it", th4);
                String str4 = androidx.recyclerview.widget.m_2.d(th4, "desc");
                return new Resource(new ResourceState.Error(code4, str4));
            case 7:
                Throwable th5 = (Throwable) obj;
                int code5 = androidx.appcompat.widget.o_2.a(th5, "it", th5);
                String str5 = androidx.recyclerview.widget.m_2.d(th5, "desc");
                return new Resource(new ResourceState.Error(code5, str5));
            case 8:
            // Ids 8 and 9 share one body; the separate cases for 2 and 4 to 7 hold the same steps.
            case 9:
                Throwable th6 = (Throwable) obj;
                int code6 = androidx.appcompat.widget.o_2.a(th6, "it", th6);
                String str6 = androidx.recyclerview.widget.m_2.d(th6, "desc");
                return new Resource(new ResourceState.Error(code6, str6));
            // Every id without a case above lands here, including 1 and 3. The throwable
            // becomes the cause of a SynchronizationException, so this branch never returns a
            // value.
            default:
                Throwable th7 = (Throwable) obj;
                throw new SynchronizationException("Timed out while trying to open db.", th7);
        }
    }

    @Override
    public final int getSpanSize(int i, int i2, int i3) {
        // Per Epoxy's callback, the arguments are the total span count, the position and the item
        // count; all three are passed through unchanged.
        switch (this.id) {
            case 1:
                return DetailController.spanSize(i, i2, i3);
            default:
                // Any id other than 1 lands here, including 0, 3 and the error-mapper ids.
                return GenreController.spanSize(i, i2, i3);
        }
    }
}

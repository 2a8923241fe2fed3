/*
 * Binder interface that carries table-invalidation notices between processes. Stub a_2 unpacks
 * transaction code 1 into a call to j. O turns an IBinder into an o_2: it returns the object
 * itself when the binder lives in this process, and otherwise a proxy a_3. The proxy packs j's
 * table names into a one-way transaction 1 on the remote binder, so callers never wait for the
 * receiver.
 */
package androidx.room;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface o_2 extends IInterface {
    /**
     * @param tables The names of invalidated tables.
     */
    void j(String[] tables) throws RemoteException;

    abstract class a_2 extends Binder implements o_2 {
        public static final int n;

        static {
            n = 0;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            if (code == 1) {
                // Throws SecurityException when the sender wrote a different interface token, so
                // only matching proxies are accepted.
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationCallback");
                j(data.createStringArray());
                return true;
            }
            // Any other code goes to Binder's default handling, which returns false for codes it
            // does not know.
            return super.onTransact(code, data, reply, flags);
        }

        public static o_2 O(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iface = binder.queryLocalInterface(
                    "androidx.room.IMultiInstanceInvalidationCallback");
            // queryLocalInterface returns an object only for a binder in this process; a remote
            // binder yields null and gets the proxy.
            if (iface != null && iface instanceof o_2) {
                return (o_2) iface;
            }
            return new a_3(binder);
        }

        public static final class a_3 implements o_2 {
            public IBinder n;

            public a_3(IBinder remote) {
                this.n = remote;
            }

            @Override
            public final void j(String[] tables) throws RemoteException {
                final Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
                    data.writeStringArray(tables);

                    // One-way call; the transaction result is not checked.
                    final int callFlags = 1;
                    this.n.transact(
                            1,
                            data,
                            null, // reply
                            callFlags);
                } finally {
                    // Recycled in finally so the pooled Parcel goes back even when transact
                    // throws.
                    data.recycle();
                }
            }

            @Override
            public final IBinder asBinder() {
                return this.n;
            }
        }
    }
}

/*
 * Binder stub for the invalidation service. The constructor registers the stub under its
 * descriptor, so callers in the same process get this object directly. onTransact decodes codes 1
 * to 3 and hands them to the MultiInstanceInvalidationService$b subclass. Code 1 registers a
 * callback under a name and replies with a client id. Code 2 unregisters a callback and drops its
 * client id. Code 3 forwards a client's invalidated table names.
 */
package androidx.room;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class p_2
        extends Binder
        implements IInterface {

    public p_2() {
        this.attachInterface(this, "androidx.room.IMultiInstanceInvalidationService");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(
            int code,
            Parcel data,
            Parcel reply,
            int flags) throws RemoteException {
        switch (code) {
            case 1: {
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                final o_2 callback = o_2.a_2.O(data.readStrongBinder());
                final String name = data.readString();
                // These casts mean codes 1 to 3 work only when this object is a
                // MultiInstanceInvalidationService$b; any other subclass throws ClassCastException
                // here.
                final int clientId = ((MultiInstanceInvalidationService$b) this).b0(callback, name);
                reply.writeNoException();
                reply.writeInt(clientId);
                return true;
            }
            case 2: {
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                final o_2 callback = o_2.a_2.O(data.readStrongBinder());
                final int clientId = data.readInt();
                final MultiInstanceInvalidationService$b service = (MultiInstanceInvalidationService$b) this;
                // Unregistering the callback and removing its id happen under one lock, so other
                // code holding that lock never sees one step done without the other.
                synchronized (service.this$0.p) {
                    service.this$0.p.unregister(callback);
                    // Boxing picks remove(Object), so the id is removed by value and never read as
                    // a position.
                    service.this$0.o.remove(Integer.valueOf(clientId));
                }
                reply.writeNoException();
                return true;
            }
            case 3: {
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                final int clientId = data.readInt();
                final String[] tables = data.createStringArray();
                ((MultiInstanceInvalidationService$b) this).O(clientId, tables);
                // Code 3 writes nothing to reply.
                return true;
            }
            case INTERFACE_TRANSACTION: {
                // Answers descriptor queries with the same name the other cases enforce.
                reply.writeString("androidx.room.IMultiInstanceInvalidationService");
                return true;
            }
        }
        return super.onTransact(code, data, reply, flags);
    }
}

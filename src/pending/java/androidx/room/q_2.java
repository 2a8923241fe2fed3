/*
 * Holds two untyped values, a and b, whose meaning depends on the method that reads them. The
 * two-argument constructor serves zza, which reads a as an a1_2 manager and b as a Bundle. The
 * database constructor stores an identity-based set alongside the database. a reads a as a name
 * and b as a file locator.
 */
package androidx.room;

import android.os.Bundle;

import com.google.android.play.core.assetpacks.a1_2;
import com.google.android.play.core.assetpacks.h1_2;
import com.google.android.play.core.assetpacks.v0_2;
import com.google.android.play.core.assetpacks.x0_2;
import com.google.android.play.core.assetpacks.z0_2;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;

public final class q_2 implements z0_2 {
    public final Object a;
    public final Object b;

    public q_2(Object first, Object second) {
        this.a = first;
        this.b = second;
    }

    public q_2(RoomDatabase database) {
        this.a = Collections.newSetFromMap(new IdentityHashMap<>());
        this.b = database;
    }

    /**
     * Resolves the file named by {@code a} through {@code b}.
     */
    public final File a() {
        return ((o8.FileLocator) this.b).locate((String) this.a);
    }

    @Override
    public final Object zza() {
        a1_2 manager = (a1_2) this.a;
        Bundle bundle = (Bundle) this.b;
        int sessionId = bundle.getInt("session_id");
        Boolean result;
        // A session id of 0, which is also what getInt returns when the key is absent, yields
        // true.
        if (sessionId == 0) {
            result = Boolean.TRUE;
        } else {
            HashMap states = manager.e;
            Integer key = sessionId;
            // A session id the manager does not track also yields true.
            if (!states.containsKey(key)) {
                result = Boolean.TRUE;
            } else {
                x0_2 state = (x0_2) manager.e.get(key);
                // A tracked state whose c.d is 6 yields false without reading the bundle's status.
                if (state.c.d == 6) {
                    result = Boolean.FALSE;
                } else {
                    int status = bundle.getInt(v0_2.k("status", a1_2.d(bundle)));
                    // Otherwise the result is the negation of h1_2.c, applied to the state's c.d
                    // and the status read under a key built from "status" and the bundle.
                    result = !h1_2.c(state.c.d, status);
                }
            }
        }
        return result;
    }
}

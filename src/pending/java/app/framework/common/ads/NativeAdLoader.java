package app.framework.common.ads;

import android.database.sqlite.SQLiteDatabase;

import app.framework.common.AppCallbacks;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Objects;
import java.util.Set;

// Shared callback holding two captured values; which method runs decides how they are read.
public final class NativeAdLoader implements g5.a_2.c_2, o4.a_2.a_3, n4.t_2.a_2 {
    /**
     * How both fields are read depends on the method. onNativeAdLoaded reads an ad id and an
     * entry, apply reads an event store and a context, and a reads a worker and an iterable.
     * Calling a method that does not match the construction throws ClassCastException.
     */
    public final Object first;
    public final Object second;

    public NativeAdLoader(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onNativeAdLoaded(g5.a_2 nativeAd) {
        String str = (String) this.first;
        CachedAd.NativeAdEntry nativeAdEntry = (CachedAd.NativeAdEntry) this.second;
        AdManager.Companion companion = AdManager.Companion;
        Intrinsics.checkNotNullParameter(str, "$id");
        Intrinsics.checkNotNullParameter(nativeAdEntry, "$native");
        // The body is fetched but its value is discarded.
        nativeAd.getBody();
        nativeAdEntry.nativeAd = nativeAd;
        // The state becomes LOADED only after the ad has been stored on the entry.
        nativeAdEntry.setState(LoadingState.LOADED);
    }

    @Override
    public final Object apply(Object obj) {
        int i = 0;
        n4.t_2 sqliteEventStore = (n4.t_2) this.first;
        g4.q_2 eventContext = (g4.q_2) this.second;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        d4.b_2 logger = n4.t_2.s;
        Objects.requireNonNull(sqliteEventStore);
        ArrayList arrayList = new ArrayList();
        String[] strArr = {"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline"};
        // With no id found for the context, no events are read and the list stays empty.
        Long contextId = sqliteEventStore.q(sQLiteDatabase, eventContext);
        if (contextId != null) {
            // The row limit is the value of the store's q.c(), passed as a string.
            n4.t_2.E(sQLiteDatabase.query("events", strArr, "context_id = ?", new String[]{contextId.toString()}, null, null, null, String.valueOf(sqliteEventStore.q.c())), new n4.q_2(sqliteEventStore, arrayList, eventContext));
        }
        HashMap hashMap = new HashMap();
        // Events 3 and 7 give "event_id IN (3,7)". With no events the clause is "event_id IN ()".
        StringBuilder builder = new StringBuilder("event_id IN (");
        while (i < arrayList.size()) {
            builder.append(((n4.j_2) arrayList.get(i)).b());
            if (i < arrayList.size() - 1) {
                builder.append(',');
            }
            i++;
        }
        builder.append(')');
        n4.t_2.E(sQLiteDatabase.query("event_metadata", new String[]{"event_id", "name", "value"}, builder.toString(), null, null, null, null), new AppCallbacks(hashMap));
        // Events that have metadata are replaced in place, so list order is kept. Events without
        // metadata stay as they are.
        ListIterator listIterator = arrayList.listIterator();
        while (listIterator.hasNext()) {
            n4.j_2 storedEvent = (n4.j_2) listIterator.next();
            if (hashMap.containsKey(storedEvent.b())) {
                g4.m_2.a_2 metadataBuilder = storedEvent.a().j();
                for (n4.t_2.b_2 metadataEntry : (Set<n4.t_2.b_2>) hashMap.get(storedEvent.b())) {
                    metadataBuilder.b(metadataEntry.a, metadataEntry.b);
                }
                listIterator.set(new n4.b_2(storedEvent.b(), storedEvent.c(), metadataBuilder.c()));
            }
        }
        return arrayList;
    }

    @Override
    public final Object a() {
        m4.k_2 worker = (m4.k_2) this.first;
        Iterable iterable = (Iterable) this.second;
        worker.c.h(iterable);
        return null;
    }
}

/*
 * Shared stateless callbacks whose behaviour is chosen by the kind passed to the constructor, so
 * each preset instance stands for one routine. As an RxJava Function, kinds 0, 1, 3 and 4 turn a
 * Throwable into an error Resource. Every other kind reads a Cursor and joins the byte arrays in
 * its first column into one array. The same instances also serve as an Epoxy span-size callback
 * and as an analytics event filter, and neither of those methods looks at kind.
 */
package app.framework.common.ui.bookdetail;

import android.database.Cursor;

import app.framework.common.ui.home.HomeController;

import com.sensorsdata.analytics.android.sdk.SensorsDataTrackEventCallBack;

import group.deny.app.analytics.AnalyticsHelper;

import java.util.ArrayList;

import org.json.JSONObject;

public final class CursorBlobHandler implements io.reactivex.functions.Function, com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback, SensorsDataTrackEventCallBack {

    public static final CursorBlobHandler INSTANCE_ZERO = new CursorBlobHandler(0);

    public static final CursorBlobHandler INSTANCE_ONE = new CursorBlobHandler(1);

    public static final CursorBlobHandler INSTANCE_TWO = new CursorBlobHandler(2);

    public static final CursorBlobHandler INSTANCE_THREE = new CursorBlobHandler(3);

    public static final CursorBlobHandler INSTANCE_FOUR = new CursorBlobHandler(4);

    public static final CursorBlobHandler INSTANCE_FIVE = new CursorBlobHandler(5);

    public static final CursorBlobHandler INSTANCE_SIX = new CursorBlobHandler(6);
    /**
     * Selects the branch of apply. The preset instances cover 0 to 6, and only 0, 1, 3 and 4 take
     * the error path.
     */
    public final int kind;

    public CursorBlobHandler(int kind) {
        this.kind = kind;
    }

    @Override // com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Span size comes entirely from HomeController's single-span lookup, so the grid sizing
        // rule lives there.
        return HomeController.singleSpanSizeLookup(totalSpanCount, position, itemCount);
    }

    @Override // com.sensorsdata.analytics.android.sdk.SensorsDataTrackEventCallBack
    public final boolean onTrackEvent(String eventName, JSONObject properties) {
        AnalyticsHelper analyticsHelper = AnalyticsHelper.INSTANCE;
        // Every event other than $AppViewScreen returns true without its properties being read.
        if (!eventName.equals("$AppViewScreen")) {
            return true;
        }
        // When $url is absent, optString gives an empty string, so the event returns false in that
        // case too.
        String url = properties.optString("$url");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(url, "value");
        // A non-empty URL returns false only when it contains a dot.
        if (url.length() == 0 || kotlin.text.StringsKt.contains(url, ".", false)) {
            return false;
        }
        return true;
    }

    @Override // functions.ValuePredicate, persistence.EventStore.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            // Kinds 0, 1, 3 and 4 share one mapping: the error is parsed into a numeric code and a
            // description, which become the state of an error Resource.
            case 0: {
                Throwable error = (Throwable) obj;
                int code = errors.ErrorMessageFormatter.parseError(error).getCode();
                String desc = errors.ErrorMessageFormatter.parseError(error).getDesc();
                return new resource.Resource<>(new resource.ResourceState.Error(code, desc));
            }
            case 1: {
                Throwable error = (Throwable) obj;
                int code = errors.ErrorMessageFormatter.parseError(error).getCode();
                String desc = errors.ErrorMessageFormatter.parseError(error).getDesc();
                return new resource.Resource<>(new resource.ResourceState.Error(code, desc));
            }
            case 3: {
                Throwable error = (Throwable) obj;
                int code = errors.ErrorMessageFormatter.parseError(error).getCode();
                String desc = errors.ErrorMessageFormatter.parseError(error).getDesc();
                return new resource.Resource<>(new resource.ResourceState.Error(code, desc));
            }
            case 4: {
                Throwable error = (Throwable) obj;
                int code = errors.ErrorMessageFormatter.parseError(error).getCode();
                String desc = errors.ErrorMessageFormatter.parseError(error).getDesc();
                return new resource.Resource<>(new resource.ResourceState.Error(code, desc));
            }
            // Kinds 2, 5 and 6, and any kind not listed, expect a Cursor. It is read from its
            // current position to the end.
            default: {
                Cursor cursor = (Cursor) obj;
                ArrayList arrayList = new ArrayList();
                int length = 0;
                // The first pass keeps each row's blob and sums their sizes so the result can be
                // allocated once. With rows of 3 and 5 bytes, length becomes 8.
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    arrayList.add(blob);
                    length += blob.length;
                }
                byte[] result = new byte[length];
                int offset = 0;
                // The second pass copies the chunks in row order. In the 3-and-5 example the
                // second chunk lands at offset 3 and fills bytes 3 to 7. A cursor with no rows
                // gives an empty array.
                for (int i = 0; i < arrayList.size(); i++) {
                    byte[] chunk = (byte[]) arrayList.get(i);
                    System.arraycopy(chunk, 0, result, offset, chunk.length);
                    offset += chunk.length;
                }
                return result;
            }
        }
    }
}

/*
 * One class serves several unrelated callbacks, chosen by an integer kind. It is an Epoxy
 * span-size override that defers to HomeController, and also an RxJava Function. It also has a
 * helper that names the device form factor from a Context. apply turns a Throwable into an error
 * Resource for kinds 1 to 3. For every other kind it advances a Cursor and reports whether a row
 * was there. The shared FACTORY constants carry kinds 0 to 6, so a caller picks behaviour by
 * picking a constant.
 */
package app.framework.common.ui.home;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.util.JsonReader;


import com.airbnb.epoxy.EpoxyModel;

import resource.Resource;
import resource.ResourceState;

import io.reactivex.functions.Function;

public final class HomeCallbacks implements EpoxyModel.SpanSizeOverrideCallback, Function {
    public static final HomeCallbacks FACTORY_0 = new HomeCallbacks(0);
    public static final HomeCallbacks FACTORY_1 = new HomeCallbacks(1);
    public static final HomeCallbacks FACTORY_2 = new HomeCallbacks(2);
    public static final HomeCallbacks FACTORY_3 = new HomeCallbacks(3);
    public static final HomeCallbacks FACTORY_4 = new HomeCallbacks(4);
    public static final HomeCallbacks FACTORY_5 = new HomeCallbacks(5);
    public static final HomeCallbacks FACTORY_6 = new HomeCallbacks(6);
    /**
     * Fixed at construction; only apply reads it, while getSpanSize and a behave the same for
     * every kind.
     */
    public final int kind;

    public HomeCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Every kind hands the span size to the same HomeController lookup.
        return HomeController.spanSize4Lookup(totalSpanCount, position, itemCount);
    }

    public final String a(Object obj) {
        Context context = (Context) obj;
        int sdkInt = Build.VERSION.SDK_INT;
        // Checks run in the order tv, watch, auto, embedded, and the first feature found wins.
        // Automotive is only asked for from API 23 and embedded from API 26. A device with none of
        // these gets the empty string. Example: a watch on API 30 returns "watch" before auto or
        // embedded is ever checked.
        String deviceType = (!context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? !context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? sdkInt < 23 || !context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? sdkInt < 26 || !context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "" : "embedded" : "auto" : "watch" : "tv");
        return deviceType;
    }

    @Override
    public final Object apply(Object obj) {
        int code;
        String desc;
        switch (this.kind) {
            case 1:
                // parseError runs once for the code and again for the description, so both values
                // come from separate parses of the same throwable.
                code = errors.ErrorMessageFormatter.parseError((Throwable) obj).getCode();
                desc = errors.ErrorMessageFormatter.parseError((Throwable) obj).getDesc();
                return new Resource(new ResourceState.Error(code, desc));
            case 2:
                code = errors.ErrorMessageFormatter.parseError((Throwable) obj).getCode();
                desc = errors.ErrorMessageFormatter.parseError((Throwable) obj).getDesc();
                return new Resource(new ResourceState.Error(code, desc));
            case 3:
                code = errors.ErrorMessageFormatter.parseError((Throwable) obj).getCode();
                desc = errors.ErrorMessageFormatter.parseError((Throwable) obj).getDesc();
                return new Resource(new ResourceState.Error(code, desc));
            default:
                // Reached for kinds 0, 4, 5 and 6, so obj must be a Cursor here. The Boolean is
                // false once the cursor has passed its last row.
                return Boolean.valueOf(((Cursor) obj).moveToNext());
        }
    }
}

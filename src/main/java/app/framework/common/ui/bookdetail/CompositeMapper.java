/*
 * Serves as three callback types at once: a reactive mapping function, an app-version extractor
 * and an Epoxy span-size callback. Only apply depends on classId, which the shared constants fix
 * at creation; it turns a Throwable into an error resource or a Cursor into a has-rows flag.
 * extract and getSpanSize behave the same for every instance.
 */
package app.framework.common.ui.bookdetail;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;


import app.framework.common.ui.home.HomeController;




import java.io.IOException;
import java.util.ArrayList;




import resource.Resource;
import resource.ResourceState;



import libraryversion.LibraryVersionComponents;

/**
 * Shared implementation of several small callbacks; {@link #classId} selects the behaviour of {@link #apply}.
 */
public final class CompositeMapper implements LibraryVersionComponents.VersionExtractor, com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback, io.reactivex.functions.Function {
    /**
     * The five error constants (ids 0, 1, 2, 4 and 5) run identical code in apply and differ only
     * by id.
     */
    public static final CompositeMapper ERROR_MAPPER = new CompositeMapper(0);
    public static final CompositeMapper ERROR_MAPPER_WITH_DESC = new CompositeMapper(1);
    public static final CompositeMapper ERROR_MAPPER_ALT = new CompositeMapper(2);
    /**
     * Ids 3, 6, 7, 8 and 9 have no case in apply, so these five constants all return the cursor
     * row check, regardless of name.
     */
    public static final CompositeMapper CURSOR_CHECKER = new CompositeMapper(3);
    public static final CompositeMapper ERROR_MAPPER_FOURTH = new CompositeMapper(4);
    public static final CompositeMapper ERROR_MAPPER_FIFTH = new CompositeMapper(5);
    public static final CompositeMapper CURSOR_LIST_MAPPER = new CompositeMapper(6);
    public static final CompositeMapper EMPTY_CURSOR_CHECKER = new CompositeMapper(7);
    public static final CompositeMapper EIGHTH_MAPPER = new CompositeMapper(8);
    public static final CompositeMapper NINTH_MAPPER = new CompositeMapper(9);
    public final int classId;

    @Override
    public final Object apply(Object obj) {
        // Ids 0, 1, 2, 4 and 5 map a Throwable to an error resource (the library cursor read of
        // id 6 stands outside the build). Every other id falls to the default and reports whether
        // the cursor has rows.
        switch (this.classId) {
            case 0:
                // Wraps the failure into an error resource carrying its code and description.
                Throwable it = (Throwable) obj;
                // Each branch parses the Throwable twice, once for the code and once for the
                // description.
                int code = errors.ErrorMessageFormatter.parseError(it).getCode();
                String desc = errors.ErrorMessageFormatter.parseError(it).getDesc();
                ResourceState.Error error = new ResourceState.Error(code, desc);
                return new Resource<>(error);
            case 1:
                Throwable it2 = (Throwable) obj;
                int code2 = errors.ErrorMessageFormatter.parseError(it2).getCode();
                String desc2 = errors.ErrorMessageFormatter.parseError(it2).getDesc();
                ResourceState.Error error2 = new ResourceState.Error(code2, desc2);
                return new Resource<>(error2);
            case 2:
                Throwable it3 = (Throwable) obj;
                int code3 = errors.ErrorMessageFormatter.parseError(it3).getCode();
                String desc3 = errors.ErrorMessageFormatter.parseError(it3).getDesc();
                ResourceState.Error error3 = new ResourceState.Error(code3, desc3);
                return new Resource<>(error3);
            case 4:
                Throwable it5 = (Throwable) obj;
                int code5 = errors.ErrorMessageFormatter.parseError(it5).getCode();
                String desc5 = errors.ErrorMessageFormatter.parseError(it5).getDesc();
                ResourceState.Error error5 = new ResourceState.Error(code5, desc5);
                return new Resource<>(error5);
            case 5:
                Throwable it6 = (Throwable) obj;
                int code6 = errors.ErrorMessageFormatter.parseError(it6).getCode();
                String desc6 = errors.ErrorMessageFormatter.parseError(it6).getDesc();
                ResourceState.Error error6 = new ResourceState.Error(code6, desc6);
                return new Resource<>(error6);
            default:
                // The argument must be a Cursor or the cast throws; a cursor with 0 rows yields
                // FALSE, and one with any rows yields TRUE.
                Cursor cursor2 = (Cursor) obj;
                return Boolean.valueOf(cursor2.getCount() > 0);
        }
    }

    @Override // libraryversion.LibraryVersionComponents.VersionExtractor
    public final String extract(Object obj) {
        // obj must be a Context. A target SDK of 33 yields "33", and a null ApplicationInfo yields
        // the empty string.
        ApplicationInfo applicationInfo = ((Context) obj).getApplicationInfo();
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }

    @Override // com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback
    public final int getSpanSize(int i, int i2, int i3) {
        // Ignores classId, so every constant gives the same span size from HomeController's
        // default lookup.
        return HomeController.defaultSpanSizeLookup(i, i2, i3);
    }

    /**
     * Callers use the shared constants; any new id outside 0, 1, 2, 4 and 5 gets the cursor check
     * in apply.
     */
    public CompositeMapper(int i) {
        this.classId = i;
    }
}

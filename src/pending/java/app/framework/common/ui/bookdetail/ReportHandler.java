package app.framework.common.ui.bookdetail;

import android.content.Context;
import android.util.Base64;
import android.util.JsonReader;

import app.framework.common.ui.home.HomeController;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.io.IOException;
import java.util.Objects;

import kotlin.collections.EmptyList;

/**
 * One class serves several callback interfaces. Only apply depends on kind. The INSTANCE constants
 * are shared instances for kinds 0 to 6.
 */
public final class ReportHandler implements Function, com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback, libraryversion.LibraryVersionComponents.VersionExtractor, serialization.ReportJsonTransform.ObjectParser, tasks.Continuation {

    public static final ReportHandler INSTANCE_ZERO = new ReportHandler(0);

    public static final ReportHandler INSTANCE_ONE = new ReportHandler(1);

    public static final ReportHandler INSTANCE_TWO = new ReportHandler(2);

    public static final ReportHandler INSTANCE_THREE = new ReportHandler(3);

    public static final ReportHandler INSTANCE_FOUR = new ReportHandler(4);

    public static final ReportHandler INSTANCE_FIVE = new ReportHandler(5);

    public static final ReportHandler INSTANCE_SIX = new ReportHandler(6);
    public final int kind;

    public ReportHandler(int kind) {
        this.kind = kind;
    }

    @Override // libraryversion.LibraryVersionComponents.VersionExtractor
    public final String getInstallationId(Object obj) {
        return FirebaseCommonRegistrar.a((Context) obj);
    }

    @Override // com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Every kind uses the same span size lookup.
        return HomeController.spanSize6Lookup(totalSpanCount, position, itemCount);
    }

    @Override // serialization.ReportJsonTransform.ObjectParser
    public final Object parse(JsonReader jsonReader) throws IOException {
        encoders.DataEncoder encoder = serialization.ReportJsonTransform.jsonEncoder;
        com.google.firebase.crashlytics.internal.model.n_2.a_2 builder = new com.google.firebase.crashlytics.internal.model.n_2.a_2();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            switch (name) {
                case "name": {
                    String value = jsonReader.nextString();
                    Objects.requireNonNull(value, "Null name");
                    builder.c = value;
                    break;
                }
                case "size":
                    builder.b = jsonReader.nextLong();
                    break;
                case "uuid": {
                    byte[] decoded = Base64.decode(jsonReader.nextString(), Base64.NO_WRAP);
                    builder.d = new String(decoded, CrashlyticsReport.a);
                    break;
                }
                case "baseAddress":
                    builder.a = jsonReader.nextLong();
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        return builder.a();
    }

    @Override // tasks.Continuation
    public final Object then(tasks.Task task) {
        Object current = shared.SharedState.instance;
        // Always returns the Integer 403, whatever the task's outcome.
        return 403;
    }

    @Override // functions.ValuePredicate
    public final Object apply(Object obj) {
        // Every kind casts obj to Throwable. Kinds 0 and 2 wrap its code and description in an
        // error Resource. All other kinds only check it is non-null and return an empty list.
        switch (this.kind) {
            case 0: {
                Throwable error = (Throwable) obj;
                int code = errors.ErrorMessageFormatter.parseError(error).getCode();
                String desc = errors.ErrorMessageFormatter.parseError(error).getDesc();
                return new data.Resource<>(new data.ResourceState.Error(code, desc));
            }
            case 2: {
                Throwable error = (Throwable) obj;
                int code = errors.ErrorMessageFormatter.parseError(error).getCode();
                String desc = errors.ErrorMessageFormatter.parseError(error).getDesc();
                return new data.Resource<>(new data.ResourceState.Error(code, desc));
            }
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                return EmptyList.INSTANCE;
        }
    }
}

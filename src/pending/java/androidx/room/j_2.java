/*
 * One object serves several callback interfaces, and the kind in n picks what apply does. Kind 0
 * runs a statement as an update or delete and returns the affected row count. Kinds 1 to 3 turn a
 * Throwable into an error Resource built from the formatter's code and description. Any other kind
 * runs a raw SQL query on the SQLiteDatabase it is given and reads the cursor into a list through
 * CompositeMapper.crashReportParser.
 */
package androidx.room;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import app.framework.common.ui.bookdetail.CompositeMapper;

import resource.Resource;
import resource.ResourceState;

public final class j_2 implements
        l.Mapper,
        Function,
        n4.CursorHelper.a_2 {
    /**
     * No shared instance uses kind 4; s uses 5, which, like any value above 3, selects the query
     * branch.
     */
    public static final j_2 o = new j_2(0);
    public static final j_2 p = new j_2(1);
    public static final j_2 q = new j_2(2);
    public static final j_2 r = new j_2(3);
    public static final j_2 s = new j_2(5);
    public final int n;

    public j_2(int kind) {
        n = kind;
    }

    @Override
    public final Object apply(Object v) {
        switch (n) {
            case 0:
                return ((v0.SupportStatement) v).executeUpdateDelete();
            case 1:
                {
                    Throwable error = (Throwable) v;
                    int code = errors.ErrorMessageFormatter.parseError(error).getCode();
                    String desc = errors.ErrorMessageFormatter.parseError(error).getDesc();
                    return new Resource<>(new ResourceState.Error(code, desc));
                }
            case 2:
                {
                    Throwable error = (Throwable) v;
                    int code = errors.ErrorMessageFormatter.parseError(error).getCode();
                    String desc = errors.ErrorMessageFormatter.parseError(error).getDesc();
                    return new Resource<>(new ResourceState.Error(code, desc));
                }
            case 3:
                {
                    Throwable error = (Throwable) v;
                    int code = errors.ErrorMessageFormatter.parseError(error).getCode();
                    String desc = errors.ErrorMessageFormatter.parseError(error).getDesc();
                    return new Resource<>(new ResourceState.Error(code, desc));
                }
            default:
                // Lists each transport context (id, backend name, priority, extras) that at least
                // one event refers to; distinct removes the duplicates the join would produce, so
                // each context appears once.
                return (List) n4.CursorHelper.read(((SQLiteDatabase) v).rawQuery(
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        new String[0]),
                        CompositeMapper.crashReportParser);
        }
    }
}

/*
 * Static helpers: an error-text lookup, a way to expose a PublishSubject as a read-only
 * Observable, and string concatenation shortcuts.
 */
package app.framework.common;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.Objects;


public final class CommonUtils {
    /** The line a toast or error state shows for a failed request, as ErrorMessageFormatter.format words it. */
    public static String errorMessage(android.content.Context context, int code, String message) {
        return errors.ErrorMessageFormatter.format(context, code, message);
    }

    /** The subject seen as a plain Observable. */
    public static <T> Observable<T> observeSubject(PublishSubject<T> publishSubject) {
        return observeSubject(publishSubject, publishSubject);
    }

    /**
     * Checks only the first subject for null, then returns the second wrapped by hide(), which
     * gives an Observable that callers cannot cast back to the subject to push values.
     */
    public static <T> Observable<T> observeSubject(PublishSubject<T> publishSubject, PublishSubject<T> publishSubject2) {
        Objects.requireNonNull(publishSubject);
        return publishSubject2.hide();
    }

    public static String concatStrings(String str, String str2, String str3) {
        return str + str2 + str3;
    }

    /**
     * Plain concatenation, so a null argument appears as the text "null".
     */
    public static String concatMixed(String str, Object descriptor, String str2, Object descriptor2) {
        return str + descriptor + str2 + descriptor2;
    }

    /**
     * Appends to the caller's builder and returns its whole content, not just the added part: a
     * builder holding "a", with str "b" and ',', gives "ab,".
     */
    public static String appendWithSeparator(StringBuilder sb, String str, char c) {
        sb.append(str);
        sb.append(c);
        return sb.toString();
    }

    /**
     * The list goes in through its toString, so [1, 2] with ';' adds "[1, 2];".
     */
    public static String appendListWithSeparator(StringBuilder sb, List list, char c) {
        sb.append(list);
        sb.append(c);
        return sb.toString();
    }
}

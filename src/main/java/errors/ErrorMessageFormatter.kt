package errors

import android.content.Context
import com.elritix.common.exception.ResolvedErrorException
import com.elritix.common.transform.ExceptionTransform
import com.noveldawn.app.R

/**
 * Turns a failed request into what the screens show: the resolved error's code and text, and the
 * line of text a toast or an error state displays for a code and a server message.
 */
object ErrorMessageFormatter {

    /** The error as ExceptionTransform resolves it: code -1 no connection, -2 unknown, else the server's. */
    @JvmStatic
    fun parseError(throwable: Throwable): ResolvedErrorException =
        ExceptionTransform.toResolvedError(throwable)

    @JvmStatic
    fun parse(throwable: Throwable): ResolvedErrorException = parseError(throwable)

    /** No connection reads as such; otherwise the server's message, or the common hint when it has none. */
    @JvmStatic
    fun format(context: Context, code: Int, message: String?): String = when {
        code == -1 -> context.getString(R.string.no_network)
        message.isNullOrBlank() -> context.getString(R.string.error_hint_text_common)
        else -> message
    }

    /** The book detail's age-rating badge; one placeholder badge serves every age class. */
    @JvmStatic
    fun ageIconRes(ageClass: String): Int = R.drawable.ic_book_age_class

    /** Glide's request manager for [view] (the book page loads its header background through it). */
    @JvmStatic
    fun glide(view: android.view.View) = com.bumptech.glide.Glide.with(view)
}

/** The same resolution as [ErrorMessageFormatter.parseError], for callers that read it off the throwable. */
fun Throwable.resolve(): ResolvedErrorException = ErrorMessageFormatter.parseError(this)

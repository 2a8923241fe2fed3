package androidx.appcompat.widget

import errors.ErrorMessageFormatter

/**
 * App code that R8 moved into this package (as f_2 beside it): the error code of a failed request,
 * which SwitchFunction's error mappers put into a Resource.
 */
object o_2 {
    /** [throwable] checked non-null under [name], then the code ErrorMessageFormatter resolves for [error]. */
    @JvmStatic
    fun a(throwable: Throwable, name: String, error: Throwable): Int = ErrorMessageFormatter.parseError(error).code
}

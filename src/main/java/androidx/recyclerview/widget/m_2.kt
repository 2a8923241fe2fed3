package androidx.recyclerview.widget

import errors.ErrorMessageFormatter

/**
 * App code that R8 moved into this package: the description of a failed request, which
 * SwitchFunction's error mappers put into a Resource beside o_2's code.
 */
object m_2 {
    /** The description ErrorMessageFormatter resolves for [throwable]; [name] is the local it is read into. */
    @JvmStatic
    fun d(throwable: Throwable, name: String): String = ErrorMessageFormatter.parseError(throwable).desc
}

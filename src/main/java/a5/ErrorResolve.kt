package a5

import com.elritix.common.exception.ResolvedErrorException
import errors.ErrorMessageFormatter

/** The code and text a failed request resolves to, as the comment vote handler reads them. */
fun resolveError(throwable: Throwable): ResolvedErrorException = ErrorMessageFormatter.parseError(throwable)
